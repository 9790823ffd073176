/*
 * Wraps a SurfaceTexture built on the given external texture name and registers itself as that
 * texture's frame listener. Each frame-available event is passed on to a listener set later, and
 * events that arrive before one is set are dropped. updateTexImage, getTransformMatrix and release
 * pass straight through to the wrapped texture.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;

/**
 * The decoder's SurfaceTexture on an external texture.
 */
public class TextureSurface implements SurfaceTexture.OnFrameAvailableListener {
    private final SurfaceTexture surfaceTexture;
    private SurfaceTexture.OnFrameAvailableListener listener;

    public TextureSurface(int texName) {
        surfaceTexture = new SurfaceTexture(texName);
        surfaceTexture.setOnFrameAvailableListener(this);
    }

    public void setOnFrameAvailableListener(SurfaceTexture.OnFrameAvailableListener listener) {
        this.listener = listener;
    }

    public int getTextureTarget() {
        return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public void updateTexImage() {
        surfaceTexture.updateTexImage();
    }

    public void getTransformMatrix(float[] matrix) {
        surfaceTexture.getTransformMatrix(matrix);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (listener != null) {
            // Passes the wrapped texture, which is the one this object registered on in the
            // constructor.
            listener.onFrameAvailable(this.surfaceTexture);
        }
    }

    public void release() {
        surfaceTexture.release();
    }
}
