/*
 * Owns one framebuffer and its colour texture through two single-element id arrays that setup()
 * fills and release() deletes and zeroes. Call setup() on a thread with a current GL context
 * before enable() or getTexName(). After release(), the texture name, the size and framebufferName
 * all read 0.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * A framebuffer with an RGBA texture attached; setup() (re)creates both at a size.
 */
public class FrameBuffer {
    private int width;
    private int height;
    /**
     * Kept apart from framebuffers[0], so a name passed to the constructor is bound by enable()
     * but is never deleted by release(), which deletes only the arrays.
     */
    private int framebufferName;
    private final int[] texName = new int[1];
    private final int[] framebuffers = new int[1];

    /**
     * @param framebufferName the framebuffer to start from, 0 for none until setup()
     */
    public FrameBuffer(int framebufferName) {
        this.framebufferName = framebufferName;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getTexName() {
        return texName[0];
    }

    public void setup(int width, int height) {
        // Releasing first means a second setup() deletes the previous texture and framebuffer
        // instead of leaving them allocated.
        release();
        this.width = width;
        this.height = height;
        Constants2.createOutputFramebuffer(texName, framebuffers, width, height);
        // framebufferName takes whatever framebuffers[0] holds after the create call.
        framebufferName = framebuffers[0];
    }

    public void enable() {
        // With framebufferName 0, this binds GL's default framebuffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferName);
    }

    public void release() {
        Constants2.deleteTextures(texName);
        Constants2.deleteFramebuffers(framebuffers);
        texName[0] = 0;
        framebuffers[0] = 0;
        framebufferName = 0;
        width = 0;
        height = 0;
    }
}
