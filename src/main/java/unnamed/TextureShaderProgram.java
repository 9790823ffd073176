/*
 * Draws an external OES texture through a GLES 2 program built from the two shader constants.
 * getLocations must fill the four attribute and uniform locations before draw uses them. draw
 * reads vertex and texture-coordinate buffers from the geometry returned by createGeometry. Each
 * GL step in draw is followed by a Constants2.checkGlError call. The attribute arrays, texture
 * binding and program are all reset after drawing.
 */
package unnamed;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

public class TextureShaderProgram extends TextureRendererBase {
    public static final String FRAGMENT_SHADER = "";
    public static final String VERTEX_SHADER = "";
    public int aPositionLocation;
    public int aTexCoordLocation;
    public int uMvpMatrixLocation;
    public int uTexMatrixLocation;

    public TextureShaderProgram() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override // unnamed.TextureRendererBase
    public void getLocations() {
        // Only the position attribute's location is passed to checkLocation; the other three
        // results are stored unchecked.
        this.aPositionLocation = GLES20.glGetAttribLocation(this.program, GlCallLabels.label(""));
        Constants2.checkLocation(this.aPositionLocation, MediaItem3.xorDecode(""));
        this.aTexCoordLocation = GLES20.glGetAttribLocation(this.program, GlCallLabels.label(""));
        MediaItem3.xorDecode("");
        this.uMvpMatrixLocation = GLES20.glGetUniformLocation(this.program, GlCallLabels.label(""));
        MediaItem3.xorDecode("");
        this.uTexMatrixLocation = GLES20.glGetUniformLocation(this.program, GlCallLabels.label(""));
        MediaItem3.xorDecode("");
    }

    @Override // unnamed.TextureRendererBase
    public Geometry createGeometry() {
        return new QuadGeometry();
    }

    @Override // unnamed.TextureRendererBase
    public void draw(int textureId, float[] texMatrix, float[] mvpMatrix) {
        Constants2.checkGlError(GlCallLabels.label(""));
        GLES20.glUseProgram(this.program);
        Constants2.checkGlError(MediaItem3.xorDecode(""));
        // The texture is bound on unit 0 with the external-OES target, not GL_TEXTURE_2D.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniformMatrix4fv(this.uMvpMatrixLocation, 1, false, mvpMatrix, 0);
        Constants2.checkGlError(GlCallLabels.label(""));
        GLES20.glUniformMatrix4fv(this.uTexMatrixLocation, 1, false, texMatrix, 0);
        Constants2.checkGlError(MediaItem3.xorDecode(""));
        GLES20.glEnableVertexAttribArray(this.aPositionLocation);
        Constants2.checkGlError(GlCallLabels.label(""));
        // Each vertex has two floats, so the stride is 2 × 4 = 8 bytes; the texture coordinates
        // below use the same layout.
        GLES20.glVertexAttribPointer(this.aPositionLocation, 2, GLES20.GL_FLOAT, false, 8, this.geometry.getVertexBuffer());
        Constants2.checkGlError(MediaItem3.xorDecode(""));
        GLES20.glEnableVertexAttribArray(this.aTexCoordLocation);
        Constants2.checkGlError(GlCallLabels.label(""));
        GLES20.glVertexAttribPointer(this.aTexCoordLocation, 2, GLES20.GL_FLOAT, false, 8, this.geometry.getTexCoordBuffer());
        Constants2.checkGlError(MediaItem3.xorDecode(""));
        // The vertex count comes from the geometry and is drawn as one triangle strip.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, this.geometry.getVertexCount());
        Constants2.checkGlError(GlCallLabels.label(""));
        // Disabling the arrays, unbinding the texture and clearing the program keep this draw from
        // leaking state into later GL calls on the same context.
        GLES20.glDisableVertexAttribArray(this.aPositionLocation);
        GLES20.glDisableVertexAttribArray(this.aTexCoordLocation);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        GLES20.glUseProgram(0);
    }
}
