package unnamed;

/**
 * Offscreen EGL surface of a fixed size; setup() creates it and makes it current.
 */
public class RenderTarget extends EglWindowSurface {
    private final int targetWidth;
    private final int targetHeight;

    public RenderTarget(EglCore eglCore, int width, int height) {
        super(eglCore);
        this.targetWidth = width;
        this.targetHeight = height;
    }

    public void setup() {
        createOffscreenSurface(targetWidth, targetHeight);
        makeCurrent();
    }
}
