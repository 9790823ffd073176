package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.opengl.GLES20;

/**
 * GL helpers: the GLES version for the previews' GLSurfaceViews and texture sampler setup for the
 * render pipeline.
 */
public class GlUtils {
    /** The OpenGL ES major version to ask a GLSurfaceView for: 3 where the device has it, else 2. */
    public static int getGlesVersion(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = manager == null ? null : manager.getDeviceConfigurationInfo();
        return info != null && info.reqGlEsVersion >= 0x30000 ? 3 : 2;
    }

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
