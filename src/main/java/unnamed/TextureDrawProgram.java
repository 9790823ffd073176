/*
 * GLES 2.0 program that draws a texture onto quad geometry. getLocations stores two attribute
 * locations and two uniform locations from the program. draw binds the texture to unit 0, uploads
 * the texture matrix and the MVP matrix, feeds positions and texture coordinates from the
 * geometry, and draws a triangle strip. getLocations must run before draw so that the location
 * fields are filled in. Each GL step is followed by a checkGlError call.
 */
package unnamed;

import android.opengl.GLES20;

import com.weltanix.lib.beautybiz.draft.DraftManager;

public class TextureDrawProgram extends TextureRendererBase {
    public static final String FRAGMENT_SOURCE = "";
    public static final String VERTEX_SOURCE = "";
    public int mvpMatrixLocation;
    public int positionLocation;
    public int texCoordLocation;
    public int textureMatrixLocation;

    public TextureDrawProgram() {
        super("",
                "");
    }

    @Override
    public Geometry createGeometry() {
        return new QuadGeometry();
    }

    @Override
    public void draw(int textureId, float[] mvpMatrix, float[] textureMatrix) {
        Constants2.checkGlError(DraftManager.xorDecode(""));
        // Every uniform and attribute call below applies to the program made current here.
        GLES20.glUseProgram(program);
        Constants2.checkGlError(DraftManager.xorDecode(""));
        // Unit 0 is activated before binding, so the texture lands on the first texture unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Passing 1 and false uploads one 4×4 matrix read from index 0 without transposing it.
        GLES20.glUniformMatrix4fv(textureMatrixLocation, 1, false, textureMatrix, 0);
        Constants2.checkGlError(DraftManager.xorDecode(""));
        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0);
        Constants2.checkGlError(DraftManager.xorDecode(""));
        GLES20.glEnableVertexAttribArray(positionLocation);
        Constants2.checkGlError(DraftManager.xorDecode(""));
        // Two floats per vertex, tightly packed: a stride of 8 bytes equals 2 × 4-byte floats. The
        // texture-coordinate buffer below uses the same layout.
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 8, geometry.getVertexBuffer());
        Constants2.checkGlError(DraftManager.xorDecode(""));
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        Constants2.checkGlError(DraftManager.xorDecode(""));
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 8, geometry.getTexCoordBuffer());
        Constants2.checkGlError(DraftManager.xorDecode(""));
        // The strip uses as many vertices as the geometry reports, starting from vertex 0.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, geometry.getVertexCount());
        Constants2.checkGlError(DraftManager.xorDecode(""));
        // Undoes the state set above so later GL work does not inherit enabled arrays, the bound
        // texture or the active program.
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
    }

    @Override
    public void getLocations() {
        int i;
        // The position location is passed to checkLocation before it is stored; the other three
        // locations are stored as returned.
        Constants2.checkLocation(i = GLES20.glGetAttribLocation(program, DraftManager.xorDecode("")), DraftManager.xorDecode(""));
        positionLocation = i;
        texCoordLocation = GLES20.glGetAttribLocation(program, DraftManager.xorDecode(""));
        DraftManager.xorDecode("");
        textureMatrixLocation = GLES20.glGetUniformLocation(program, DraftManager.xorDecode(""));
        DraftManager.xorDecode("");
        mvpMatrixLocation = GLES20.glGetUniformLocation(program, DraftManager.xorDecode(""));
        DraftManager.xorDecode("");
    }
}
