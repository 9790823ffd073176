package unnamed;

import android.opengl.GLES20;

/**
 * A GL program drawing a texture over a geometry. Subclasses look up their locations and draw.
 */
public abstract class TextureRendererBase {
    public int program;
    public Geometry geometry;

    public TextureRendererBase(String vertexShader, String fragmentShader) {
        program = Constants2.createProgram(vertexShader, fragmentShader);
        geometry = createGeometry();
        getLocations();
    }

    public abstract Geometry createGeometry();

    public abstract void getLocations();

    public abstract void draw(int textureId, float[] firstMatrix, float[] secondMatrix);

    public void release() {
        GLES20.glDeleteProgram(program);
        program = -1;
    }
}
