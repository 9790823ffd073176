/*
 * Takes camera or video frames written to getSurface(), latches them into an external texture,
 * runs that texture through a BeautyFilter, and draws the result with flip, scale and rotation
 * into an offscreen FrameBuffer that is then copied to the default framebuffer. The SurfaceTexture
 * listener and awaitFrame hand frames over through mFrameAvailable under mFrameSyncObject, so each
 * frame must be consumed before the next one arrives. The constructor (through setupGl) needs a
 * current GL context. The sizes and rotation must be set before onSizeChanged, which must run
 * before drawFrame, and release ends the renderer's life.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.weltanix.lib.beautybiz.model.BeautyModelList;
import com.weltanix.lib.netwokbiz.bean.ConfigInfoRequest;

public class BeautyFrameRenderer implements SurfaceTexture.OnFrameAvailableListener {
    public static final boolean DEBUG = false;
    public BeautyFilter beautyFilter;

    public GlDrawable overlay;
    public FrameBuffer overlayBuffer;
    public final Logger logger;

    public TextureDrawProgram outputFrame;

    public BeautyModelList modelList;
    public static final String EMPTY_TEXT = "";
    /**
     * Counts drawFrame calls. While it is still zero, the filter pass is run a second time.
     */
    public int drawCount = 0;

    /**
     * overlay is used without a null check in setupGl, so it must be non-null here even though
     * later code tolerates it becoming null.
     */
    public BeautyFrameRenderer(@NonNull GlDrawable overlay, @NonNull Logger logger) {
        this.overlay = overlay;
        this.logger = logger;
        setupGl();
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // A second frame arriving before awaitFrame has consumed the first throws instead of being
        // queued or dropped.
        synchronized (this.mFrameSyncObject) {
            if (this.mFrameAvailable) {
                throw new RuntimeException(ConfigInfoRequest.decodeString(""));
            }
            this.mFrameAvailable = true;
            this.mFrameSyncObject.notifyAll();
        }
    }

    /**
     * Blocks the caller until a frame arrives, then latches it and copies its transform into
     * textureMatrix for drawFrame. The flag is cleared under the lock, but the texture update
     * happens after the lock is released, on the calling thread.
     */
    public void awaitFrame() {
        synchronized (this.mFrameSyncObject) {
            while (!this.mFrameAvailable) {
                try {
                    // Waits at most 10000 ms. Any return from wait with the flag still false,
                    // whether a timeout or an early wakeup, throws rather than waiting again.
                    this.mFrameSyncObject.wait(10000);
                    if (!this.mFrameAvailable) {
                        throw new RuntimeException(TextResources.decode(""));
                    }
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            // Reset here so the next onFrameAvailable is accepted rather than treated as an
            // unconsumed frame.
            this.mFrameAvailable = false;
        }
        this.mTextureSurface.updateTexImage();
        this.mTextureSurface.getTransformMatrix(this.textureMatrix);
    }

    /**
     * Resizes every buffer and drawable to viewSize, so viewSize must be set first. It rebuilds
     * the filter and outputFrame on each call. The frustum's near plane of 5 matches the eye at z
     * = 5 set in setupGl: the plane z = 0 sits exactly at the near distance, so x and y in [-1, 1]
     * fill the viewport.
     */
    public void onSizeChanged() {
        int width = this.viewSize.getWidth();
        int height = this.viewSize.getHeight();
        this.mInputBuffer.setup(width, height);
        this.mScreenDrawable.setFrameSize(width, height);
        this.overlayBuffer.setup(width, height);
        this.mInputSurfaceDrawable.setFrameSize(width, height);
        Matrix.frustumM(this.projectionMatrix, 0, -1.0f, 1.0f, -1.0f, 1.0f, 5.0f, 7.0f);
        Matrix.setIdentityM(this.mModelMatrix, 0);
        if (this.overlay != null) {
            this.overlay.setFrameSize(width, height);
        }
        // Reads rotation, so setRotation must be called before this method for the filter to get
        // the right input orientation.
        initBeautyFilter();
        this.outputFrame = new TextureDrawProgram();
    }

    /**
     * Renders one frame that awaitFrame has already latched. The final mvp is projection × view ×
     * model, with one adjustment chosen by scaleType.
     */
    public void drawFrame() {
        this.mInputBuffer.enable();
        GLES20.glViewport(0, 0, this.mInputBuffer.getWidth(), this.mInputBuffer.getHeight());
        // With an overlay present, the filtered image is drawn into overlayBuffer and cleared with
        // the overlay's colour. Without one, it goes straight into mInputBuffer with whatever
        // clear colour is current.
        if (this.overlay != null) {
            this.overlayBuffer.enable();
            GLES20.glViewport(0, 0, this.overlayBuffer.getWidth(), this.overlayBuffer.getHeight());
            GLES20.glClearColor(this.overlay.getClearColor()[0], this.overlay.getClearColor()[1], this.overlay.getClearColor()[2], this.overlay.getClearColor()[3]);
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        Matrix.multiplyMM(this.mvpMatrix, 0, this.viewMatrix, 0, this.mModelMatrix, 0);
        Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.mvpMatrix, 0);
        // Flips are applied by negating the matching scale factor, for example flipX with an x
        // scale of 0.8 gives -0.8.
        float ySign = this.flipY ? -1.0f : 1.0f;
        float xSign = this.flipX ? -1.0f : 1.0f;
        float[] scaleResult;
        switch (this.scaleType) {
            case FIT:
                scaleResult = ScaleType.fitScale(this.rotation.degrees, this.frameSize.getWidth(), this.frameSize.getHeight(), this.viewSize.getWidth(), this.viewSize.getHeight());
                Matrix.scaleM(this.mvpMatrix, 0, scaleResult[0] * xSign, scaleResult[1] * ySign, 1.0f);
                if (this.rotation != Rotation.NORMAL) {
                    Matrix.rotateM(this.mvpMatrix, 0, -this.rotation.degrees, 0.0f, 0.0f, 1.0f);
                }
                break;
            case CROP:
                scaleResult = ScaleType.cropScale(this.rotation.degrees, this.frameSize.getWidth(), this.frameSize.getHeight(), this.viewSize.getWidth(), this.viewSize.getHeight());
                Matrix.scaleM(this.mvpMatrix, 0, scaleResult[0] * xSign, scaleResult[1] * ySign, 1.0f);
                if (this.rotation != Rotation.NORMAL) {
                    Matrix.rotateM(this.mvpMatrix, 0, -this.rotation.degrees, 0.0f, 0.0f, 1.0f);
                }
                break;
            // If filterConfig is null, CUSTOM leaves the mvp as projection × view only, with no
            // fitting to the frame.
            case CUSTOM:
                if (this.filterConfig != null) {
                    // The Y translation is negated before use, while X is taken as given.
                    Matrix.translateM(this.mvpMatrix, 0, this.filterConfig.getTranslateX(), -this.filterConfig.getTranslateY(), 0.0f);
                    scaleResult = ScaleType.cropScale(this.rotation.degrees, this.frameSize.getWidth(), this.frameSize.getHeight(), this.viewSize.getWidth(), this.viewSize.getHeight());
                    // At 0° or 180° the crop scale is multiplied by the config scale only. At
                    // other angles the axes are rescaled by the video aspect ratio: for a
                    // 1920×1080 video, x gets ×1080/1920 = 0.5625 and y gets ×1920/1080 ≈ 1.778.
                    if (this.filterConfig.getRotate() == 0.0f || this.filterConfig.getRotate() == 180.0f) {
                        Matrix.scaleM(this.mvpMatrix, 0, this.filterConfig.getScale() * scaleResult[0] * xSign, this.filterConfig.getScale() * scaleResult[1] * ySign, 1.0f);
                    } else {
                        Matrix.scaleM(this.mvpMatrix, 0, this.filterConfig.getScale() * scaleResult[0] * (1.0f / this.filterConfig.getVideoWidth()) * this.filterConfig.getVideoHeight() * xSign, this.filterConfig.getScale() * scaleResult[1] * (this.filterConfig.getVideoWidth() / this.filterConfig.getVideoHeight()) * ySign, 1.0f);
                    }
                    // The rotation is the sum of the config's angle and the frame rotation, for
                    // example 90 + 90 rotates by -180 about z.
                    Matrix.rotateM(this.mvpMatrix, 0, -(this.filterConfig.getRotate() + this.rotation.degrees), 0.0f, 0.0f, 1.0f);
                    break;
                }
                break;
        }
        int filteredTextureId;
        // Quarter-turn rotations swap the frame's width and height
        if (this.rotation.degrees != Rotation.ROTATION_90.degrees && this.rotation.degrees != Rotation.ROTATION_270.degrees) {
            filteredTextureId = this.beautyFilter.onDrawFrame(this.textureId, this.viewSize.getWidth(), this.viewSize.getHeight());
        } else {
            filteredTextureId = this.beautyFilter.onDrawFrame(this.textureId, this.viewSize.getHeight(), this.viewSize.getWidth());
        }
        // On the very first draw the filter runs twice and only the second output is kept.
        if (this.drawCount == 0) {
            if (this.rotation.degrees != Rotation.ROTATION_90.degrees && this.rotation.degrees != Rotation.ROTATION_270.degrees) {
                filteredTextureId = this.beautyFilter.onDrawFrame(this.textureId, this.viewSize.getWidth(), this.viewSize.getHeight());
            } else {
                filteredTextureId = this.beautyFilter.onDrawFrame(this.textureId, this.viewSize.getHeight(), this.viewSize.getWidth());
            }
        }
        this.drawCount++;
        // Draws into whichever framebuffer is bound: overlayBuffer when there is an overlay,
        // otherwise mInputBuffer.
        this.outputFrame.draw(filteredTextureId, this.mvpMatrix, this.textureMatrix);
        if (this.overlay != null) {
            // The overlay composites overlayBuffer's texture into a freshly cleared mInputBuffer,
            // so mInputBuffer always ends up holding the final image.
            this.mInputBuffer.enable();
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            this.overlay.draw(this.overlayBuffer.getTexName(), this.mInputBuffer);
        }
        // Binding framebuffer 0 switches to the on-screen target, and mScreenDrawable copies
        // mInputBuffer's texture there.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, this.mInputBuffer.getWidth(), this.mInputBuffer.getHeight());
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        this.mScreenDrawable.draw(this.mInputBuffer.getTexName(), null);
    }

    public Surface getSurface() {
        return this.mSurface;
    }

    /**
     * Creates the GL objects, so it must run on the thread whose context is current. The generated
     * texture name backs the TextureSurface, whose frames raise onFrameAvailable on this renderer,
     * and the Surface wraps it for producers. The framebuffers are sized later by onSizeChanged.
     */
    public final void setupGl() {
        this.overlay.setup();
        this.mInputBuffer = new FrameBuffer(0);
        this.mScreenDrawable = new GlDrawable();
        this.mScreenDrawable.setup();
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        this.textureId = textures[0];
        this.mTextureSurface = new TextureSurface(this.textureId);
        this.mTextureSurface.setOnFrameAvailableListener(this);
        this.mSurface = new Surface(this.mTextureSurface.getSurfaceTexture());
        GLES20.glBindTexture(this.mTextureSurface.getTextureTarget(), this.textureId);
        GlUtils.setupSampler(this.mTextureSurface.getTextureTarget(), GLES20.GL_LINEAR, GLES20.GL_NEAREST);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        this.mInputSurfaceDrawable = new ExternalTextureDrawer(this.mTextureSurface.getTextureTarget());
        this.mInputSurfaceDrawable.setup();
        this.overlayBuffer = new FrameBuffer(0);
        // The eye is at (0, 0, 5) looking at the origin with +Y up, which pairs with the frustum
        // in onSizeChanged.
        Matrix.setLookAtM(this.viewMatrix, 0, 0.0f, 0.0f, 5.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
        int[] maxTextureSize = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
    }

    /**
     * Builds a new filter tracking at most one face with beauty, filter, makeup and sticker
     * features on, then hands it to modelList, if one is set, so the stored beauty settings are
     * applied again to the new instance.
     */
    public final void initBeautyFilter() {
        float density = DisplayUtils.getDensity(AppGlobals.getContext());
        int screenWidth = DisplayUtils.getScreenWidth(AppGlobals.getContext());
        BeautyFilter.Builder builder = new BeautyFilter.Builder(AppGlobals.getContext());
        builder.createEglContext = false;
        builder.screenWidth = screenWidth;
        builder.inputOrientation = this.rotation.degrees;
        builder.maxFaces = 1;
        builder.beautyEnabled = true;
        builder.filterEnabled = true;
        builder.makeupEnabled = true;
        builder.stickerEnabled = true;
        this.beautyFilter = builder.build();
        this.beautyFilter.setDensity(density);
        this.beautyFilter.onSurfaceCreated();
        if (this.modelList != null) {
            this.modelList.setFuRenderer(this.beautyFilter);
            this.modelList.ReloadBeauty();
        }
    }

    /**
     * Must be called only once, and only after onSizeChanged: beautyFilter is dereferenced without
     * a check, and mSurface is nulled here, so a second call would throw. The EGL teardown runs
     * only when eglDisplay holds a display.
     */
    public void release() {
        if (this.eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglDestroySurface(this.eglDisplay, this.eglSurface);
            EGL14.eglDestroyContext(this.eglDisplay, this.eglContext);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(this.eglDisplay);
        }
        this.mSurface.release();
        this.mTextureSurface.release();
        this.eglDisplay = EGL14.EGL_NO_DISPLAY;
        this.eglContext = EGL14.EGL_NO_CONTEXT;
        this.eglSurface = EGL14.EGL_NO_SURFACE;
        if (this.overlay != null) {
            this.overlay.release();
        }
        this.overlay = null;
        this.mSurface = null;
        this.mTextureSurface = null;
        this.beautyFilter.onSurfaceDestroyed();
    }

    /**
     * Takes effect at the next initBeautyFilter, which means the next onSizeChanged.
     */
    public void setModelList(BeautyModelList modelList) {
        this.modelList = modelList;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setFilterConfig(FilterParams filterParams) {
        this.filterConfig = filterParams;
    }

    public void setFlipY(boolean flipY) {
        this.flipY = flipY;
    }

    public void setFlipX(boolean flipX) {
        this.flipX = flipX;
    }

    /**
     * Read only in drawFrame, by the FIT, CROP and CUSTOM scale computations.
     */
    public void setFrameSize(Size frameSize) {
        this.frameSize = frameSize;
    }

    public void setViewSize(Size viewSize) {
        this.viewSize = viewSize;
    }

    /**
     * Read both by drawFrame and by initBeautyFilter, so a change reaches the filter only after
     * onSizeChanged.
     */
    public void setRotation(Rotation rotation) {
        this.rotation = rotation;
    }

    /**
     * These hold the EGL_NO_* values until assigned, and release resets them to those values.
     */
    public EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    public EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    /**
     * Guarded by mFrameSyncObject. It is set by onFrameAvailable and cleared by awaitFrame.
     */
    public boolean mFrameAvailable;

    public TextureSurface mTextureSurface;

    public Surface mSurface;

    public int textureId;

    public FrameBuffer mInputBuffer;

    public ExternalTextureDrawer mInputSurfaceDrawable;

    public GlDrawable mScreenDrawable;
    public Object mFrameSyncObject = new Object();

    /**
     * 4×4 matrices in the column-major layout that android.opengl.Matrix expects. textureMatrix is
     * refilled by each awaitFrame.
     */
    public float[] mvpMatrix = new float[16];
    public Size frameSize;
    public Size viewSize;
    public float[] projectionMatrix = new float[16];
    public float[] mModelMatrix = new float[16];
    public float[] viewMatrix = new float[16];
    public float[] textureMatrix = new float[16];
    public Rotation rotation = Rotation.NORMAL;
    public ScaleType scaleType = ScaleType.FIT;
    public FilterParams filterConfig;
    public boolean flipX = false;
    public boolean flipY = false;
}
