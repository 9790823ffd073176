package unnamed;

import android.opengl.GLES20;

/**
 * Texture sampler setup for the render pipeline.
 */
public class GlUtils {
    /**
     * Sets the bound texture's magnification and minification filters and clamps it at the edges.
     */
    public static void setupSampler(int target, int mag, int min) {
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, mag);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, min);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }
}
