/*
 * Compiles a shader pair in setup() and caches its attribute and sampler locations. draw() then
 * feeds the QuadGeometry buffers, binds the texture to unit 0, runs the onDraw() hook, draws a
 * triangle strip and unbinds. setup() needs a current GL context and must come before draw().
 * release() deletes the program.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * Draws a texture over the whole viewport. Subclasses change the shaders or add to onDraw().
 */
public class GlDrawable {
    public static final String DEFAULT_VERTEX_SHADER =
            "attribute highp vec4 aPosition;\n"
                    + "attribute highp vec4 aTextureCoord;\n"
                    + "varying highp vec2 vTextureCoord;\n"
                    + "void main() {\n"
                    + "gl_Position = aPosition;\n"
                    + "vTextureCoord = aTextureCoord.xy;\n"
                    + "}\n";
    public static final String DEFAULT_FRAGMENT_SHADER =
            "precision mediump float;\n"
                    + "varying highp vec2 vTextureCoord;\n"
                    + "uniform lowp sampler2D sTexture;\n"
                    + "void main() {\n"
                    + "gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
                    + "}\n";

    private final String vertexShaderSource;
    private final String fragmentShaderSource;
    public int program;
    public final QuadGeometry geometry = new QuadGeometry();
    public int positionLocation;
    public int texCoordLocation;
    public int samplerLocation;
    /**
     * draw() binds and unbinds texName on this target, so a subclass that samples another texture
     * type sets it before drawing.
     */
    public int texTarget = GLES20.GL_TEXTURE_2D;

    public GlDrawable() {
        this(DEFAULT_VERTEX_SHADER, DEFAULT_FRAGMENT_SHADER);
    }

    public GlDrawable(String vertexShader, String fragmentShader) {
        this.vertexShaderSource = vertexShader;
        this.fragmentShaderSource = fragmentShader;
    }

    public void setup() {
        // Deleting any existing program first lets setup() run again, for example after a context
        // change, without keeping the old program.
        release();
        program = Constants2.createProgram(vertexShaderSource, fragmentShaderSource);
        positionLocation = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordLocation = GLES20.glGetAttribLocation(program, "aTextureCoord");
        samplerLocation = GLES20.glGetUniformLocation(program, "sTexture");
    }

    /**
     * This is an empty hook. Subclasses that depend on the output size override it.
     */
    public void setFrameSize(int width, int height) {
    }

    public float[] getClearColor() {
        // A new array is returned on each call (opaque black), so callers may modify it.
        return new float[]{0f, 0f, 0f, 1f};
    }

    /**
     * Draws texture texName into whatever framebuffer is bound; target is the one the caller bound.
     */
    public void draw(int texName, FrameBuffer target) {
        GLES20.glUseProgram(program);
        FloatBuffer vertices = geometry.getVertexBuffer();
        FloatBuffer texCoords = geometry.getTexCoordBuffer();
        GLES20.glEnableVertexAttribArray(positionLocation);
        // The stride of 8 bytes equals 2 floats of 4 bytes, which matches Geometry's 2 floats per
        // vertex.
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 8, vertices);
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 8, texCoords);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(texTarget, texName);
        // Unit 0 matches the glActiveTexture(GL_TEXTURE0) call above.
        GLES20.glUniform1i(samplerLocation, 0);
        // This runs after the program, attributes and texture are bound but before the draw call,
        // so a subclass can set extra uniforms here.
        onDraw();
        // As a strip, 4 vertices give two triangles, which is enough to cover the full quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, geometry.getVertexCount());
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);
        GLES20.glBindTexture(texTarget, 0);
    }

    protected void onDraw() {
    }

    public void release() {
        // The check skips deletion when setup() never ran.
        if (program > 0) {
            GLES20.glDeleteProgram(program);
        }
        program = 0;
    }
}
