package unnamed;

import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * EGL 渲染 Surface (在一个 View Surface 上渲染)
 */
public class EglWindowSurface {
    public static final String TAG = Constants2.LOG_TAG;
    public EglCore eglCore;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    public int width = -1;
    public int height = -1;

    public EglWindowSurface(EglCore eglCore) {
        this.eglCore = eglCore;
    }

    /**
     *  创建离屏Surface
     * @param width The width of the surface
     * @param height The height of the surface
     */
    public void createOffscreenSurface(int width, int height) {
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            throw new IllegalStateException(AnimFullDialog.decodeXorString(""));
        }
        eglSurface = eglCore.createOffscreenSurface(width, height);
        this.width = width;
        this.height = height;
    }

    /**
     * 创建在屏Surface
     * @param surface 目标 Surface 对象
     */
    public void createWindowSurface(Object surface) {
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            throw new IllegalStateException(NameProvider.decode(""));
        }
        eglSurface = eglCore.createWindowSurface(surface);
    }

    /**
     * Returns the surface's width, in pixels.
     */
    public int getWidth() {
        if (width < 0) {
            return eglCore.querySurface(eglSurface, EGL14.EGL_WIDTH);
        } else {
            return width;
        }
    }

    /**
     * Returns the surface's height, in pixels.
     */
    public int getHeight() {
        if (height < 0) {
            return eglCore.querySurface(eglSurface, EGL14.EGL_HEIGHT);
        } else {
            return height;
        }
    }

    /**
     * Makes our EGL context and surface current.
     */
    public void makeCurrent() {
        eglCore.makeCurrent(eglSurface);
    }

    /**
     * Makes our EGL context and surface current for drawing, using the supplied surface
     * for reading.
     */
    public void makeCurrentReadFrom(EglWindowSurface readSurface) {
        eglCore.makeCurrentReadFrom(eglSurface, readSurface.eglSurface);
    }

    /**
     * Releases any resources associated with the EGL surface.
     */
    public void release() {
        eglCore.destroySurface(eglSurface);
        eglSurface = EGL14.EGL_NO_SURFACE;
        width = height = -1;
    }

    public void saveFrame(File file) throws IOException {
        if (!eglCore.isCurrent(eglSurface)) {
            throw new RuntimeException(AnimFullDialog.decodeXorString(""));
        }

        // 将图像保存到png文件中
        String filename = file.toString();
        int width = getWidth();
        int height = getHeight();
        ByteBuffer buf = ByteBuffer.allocateDirect(width * height * 4);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        GLES20.glReadPixels(0,0,width,height,
                GLES20.GL_RGBA,GLES20.GL_UNSIGNED_BYTE,buf);
        Constants2.log(NameProvider.decode(""));

        ((Buffer) buf).rewind();
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(filename));
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bmp.copyPixelsFromBuffer(buf);
            bmp.compress(Bitmap.CompressFormat.PNG,90,os);
            bmp.recycle();
        } finally {
            if (os != null) os.close();
        }
    }

    /**
     * Sets the presentation time stamp in nanoseconds.
     */
    public void setPresentationTime(long nsecs) {
        eglCore.setPresentationTime(eglSurface, nsecs);
    }

    /**
     *  调用 eglSwapBuffers 交换 前后缓冲区.
     * @return false on failure
     */
    public boolean swapBuffers() {
        return EGL14.eglSwapBuffers(eglCore.display, eglSurface);
    }

}
