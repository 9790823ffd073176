/*
 * Plays a video file through a muted, looping MediaPlayer into an external GL texture, draws each
 * frame into an offscreen framebuffer and can read its RGBA pixels back to a listener. GL and
 * player work runs on one background handler thread. initializeOnNewThread creates it and queues
 * EGL setup; setDataSource queues metadata reading, buffer sizing and player preparation; frames
 * arrive through onFrameAvailable on that thread. stop and release post their work there too, so
 * calls execute in the order they were made. initializeOnNewThread must run first, since
 * setDataSource, stop, release and setFlipHorizontalAsync use the handler it creates.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.opengl.EGLContext;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import static android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
import static android.opengl.GLES20.GL_FRAMEBUFFER;
import static android.opengl.GLES20.GL_FRAMEBUFFER_BINDING;
import static android.opengl.GLES20.GL_RGBA;
import static android.opengl.GLES20.GL_UNSIGNED_BYTE;
import static android.opengl.GLES20.GL_VIEWPORT;
import static android.opengl.GLES20.glBindFramebuffer;
import static android.opengl.GLES20.glGetIntegerv;
import static android.opengl.GLES20.glReadPixels;
import static android.opengl.GLES20.glViewport;
import static android.opengl.Matrix.scaleM;
import static android.opengl.Matrix.setIdentityM;

public class VideoDecoder implements SurfaceTexture.OnFrameAvailableListener {

    public static final String TAG = "VideoDecoder";

    public EglCore core;
    public SurfaceTexture surfaceTexture;
    public int textureId;
    public TextureShaderProgram textureRenderer;

    public RenderTarget renderTarget;
    public Handler handler;
    /**
     * Width and height start at 1 and go back to 1 on stop or release, so buffers and targets
     * built before any metadata is read are 1x1.
     */
    public int videoWidth = 1;
    public int videoHeight = 1;
    public final float[] transformMatrix = new float[16];
    public final int[] outputTextures = new int[1];
    public final int[] framebuffers = new int[1];
    public final int[] savedViewport = new int[4];
    public final int[] previousFramebuffer = new int[1];
    /**
     * pixelBuffer and pixelBytes hold width*height*4 RGBA bytes and are resized only in
     * setDataSource; glReadPixels in onFrameAvailable fills exactly that many.
     */
    public ByteBuffer pixelBuffer;
    public byte[] pixelBytes;
    public FrameListener listener;
    public MediaPlayer mediaPlayer;
    public Surface surface;
    /**
     * Mirroring is on by default, so the first matrix built already flips x.
     */
    public boolean flipHorizontal = true;
    /**
     * Makes stop run its work once until setDataSource clears the flag.
     */
    public boolean stopped;
    public String dataSource;
    public boolean readbackEnabled = true;

    @Override
    public void onFrameAvailable(final SurfaceTexture surfaceTexture) {
        // If latching the new frame fails, return before any GL state is saved or changed.
        try {
            surfaceTexture.updateTexImage();
        } catch (Exception ignored) {
            return;
        }
        final int width = videoWidth;
        final int height = videoHeight;
        // The current viewport and framebuffer binding are saved here and restored at the end, so
        // drawing into the offscreen target leaves other rendering on this context undisturbed.
        glGetIntegerv(GL_VIEWPORT, savedViewport, 0);
        glGetIntegerv(GL_FRAMEBUFFER_BINDING, previousFramebuffer, 0);
        glViewport(0, 0, width, height);
        glBindFramebuffer(GL_FRAMEBUFFER, framebuffers[0]);
        if (textureRenderer != null) {
            textureRenderer.draw(textureId, Constants2.IDENTITY_MATRIX, transformMatrix);
        }
        if (readbackEnabled) {
            final ByteBuffer buffer = pixelBuffer;
            // Rewinding before the read puts pixels at position 0; rewinding again lets get copy
            // all width*height*4 bytes into pixelBytes, the same array handed to the listener
            // every frame.
            buffer.rewind();
            glReadPixels(0, 0, width, height, GL_RGBA, GL_UNSIGNED_BYTE, buffer);
            buffer.rewind();
            buffer.get(pixelBytes);
            // Reading the field into a local keeps the null check and the call on the same
            // listener.
            final FrameListener listener = this.listener;
            if (listener != null) {
                listener.onFrame(width, height, pixelBytes);
            }
        }
        glBindFramebuffer(GL_FRAMEBUFFER, previousFramebuffer[0]);
        glViewport(savedViewport[0], savedViewport[1], savedViewport[2], savedViewport[3]);
    }

    public final void updateTransformMatrix() {
        // Starts from identity and scales x by -1 when flipping, so a point at x=0.5 maps to
        // x=-0.5; with flip off the matrix stays identity.
        setIdentityM(transformMatrix, 0);
        final float horizontalScale = flipHorizontal ? -1f : 1f;
        scaleM(transformMatrix, 0, horizontalScale, 1f, 1f);
    }

    public void initializeOnNewThread(final EGLContext context) {
        final HandlerThread thread = new HandlerThread(StringDecoder.decode(";?)3\"\t)3.9)3?"), Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        // initializeGl runs on the new thread so the EGL core, surface texture and frame callbacks
        // belong to the thread that later posted work runs on.
        final Handler h = new Handler(thread.getLooper());
        h.post(new Runnable() {
            @Override
            public void run() {
                initializeGl(context);
            }
        });
        this.handler = h;
        updateTransformMatrix();
    }

    public final void preparePlayer() {
        try {
            // Reset returns an existing player to idle so a new data source can be set; otherwise
            // a fresh player is created.
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            } else {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.setDataSource(dataSource);
            mediaPlayer.setVolume(0, 0);
            mediaPlayer.setLooping(true);
            mediaPlayer.setSurface(surface);
            // Playback starts only once asynchronous preparation finishes, and the listener then
            // gets the output texture frames are drawn into.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    if (listener != null) listener.onPrepared2(outputTextures[0]);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error handled; the player stays reset until the
                    // next setDataSource prepares it again.
                    mp.reset();
                    return true;
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception ignored) {
        }
    }

    public final void setupRenderTarget() {
        // Both targets are sized from videoWidth and videoHeight, so those must be set first;
        // setDataSource rebuilds them when the size changes.
        renderTarget = new RenderTarget(core, videoWidth, videoHeight);
        renderTarget.setup();
        Constants2.createOutputFramebuffer(outputTextures, framebuffers, videoWidth, videoHeight);
    }

    public final void initializeGl(final EGLContext context) {
        // The EGL core must exist before the render target built on it; the Surface wrapping the
        // surface texture is what preparePlayer hands to the player.
        core = new EglCore(context, 0);
        setupRenderTarget();
        textureId = Constants2.createTexture(GL_TEXTURE_EXTERNAL_OES);
        surfaceTexture = new SurfaceTexture(textureId);
        surface = new Surface(surfaceTexture);
        textureRenderer = new TextureShaderProgram();
        // Passing the handler makes frame callbacks run on the decoder thread.
        surfaceTexture.setOnFrameAvailableListener(VideoDecoder.this, handler);
    }

    public void release() {
        // stop queues a player reset and target release ahead of the full teardown posted next.
        stop();
        handler.post(new Runnable() {
            @Override
            public void run() {
                releasePlayer();
                releaseResources();
            }
        });
        // quitSafely still runs messages already queued, so both posted tasks finish before the
        // looper ends.
        handler.getLooper().quitSafely();
    }

    public final void releasePlayer() {
        if (mediaPlayer != null) {
            // Failures from a player in a bad state are ignored so the reference is still cleared.
            try {
                mediaPlayer.stop();
                mediaPlayer.setSurface(null);
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.setOnErrorListener(null);
                mediaPlayer.release();
            } catch (Exception ignored) {
            }
            mediaPlayer = null;
        }
    }

    public final void releaseRenderTargets() {
        Constants2.deleteFramebuffers(framebuffers);
        // Deleted ids become -1, and the saved binding is cleared too, so no stale GL name is
        // reused.
        if (framebuffers[0] > 0) framebuffers[0] = -1;
        Constants2.deleteTextures(outputTextures);
        if (outputTextures[0] > 0) outputTextures[0] = -1;
        previousFramebuffer[0] = -1;
        if (renderTarget != null) {
            renderTarget.release();
            renderTarget = null;
        }
    }

    public final void releaseResources() {
        if (surfaceTexture != null) {
            // The frame listener is detached before release so no callback reaches a released
            // texture.
            surfaceTexture.setOnFrameAvailableListener(null);
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (textureRenderer != null) {
            textureRenderer.release();
            textureRenderer = null;
        }
        if (textureId > 0) {
            Constants2.deleteTextures(new int[]{textureId});
            textureId = -1;
        }
        releaseRenderTargets();
        if (core != null) {
            core.release();
            core = null;
        }
        // Size returns to 1x1, the same as before initialization.
        videoWidth = 1;
        videoHeight = 1;
    }

    public final void readVideoMetadata() {
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(dataSource);
            // Any failure, including a missing key that makes parseInt throw, keeps the previous
            // size; width may already be updated if only height fails.
            videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (Exception ignored) {
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                // A failure releasing the retriever is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
    }

    public void setFlipHorizontalAsync(final boolean flip) {
        // The flag and matrix change on the decoder thread, between frames rather than during a
        // draw.
        handler.post(new Runnable() {
            @Override
            public void run() {
                flipHorizontal = flip;
                updateTransformMatrix();
            }
        });
    }

    public void setListener(FrameListener listener) {
        this.listener = listener;
    }

    public void setReadbackEnabled(final boolean enabled) {
        // Takes effect on the next frame; when off, frames are still drawn offscreen but the pixel
        // copy and listener call are skipped.
        readbackEnabled = enabled;
    }

    public void setDataSource(final String dataSource) {
        // Cleared at once, not on the handler thread, so a stop called right after is not skipped.
        stopped = false;
        this.dataSource = dataSource;
        handler.post(new Runnable() {
            @Override
            public void run() {
                final int previousWidth = videoWidth;
                final int previousHeight = videoHeight;
                readVideoMetadata();
                // Buffers and render targets are built when there are none yet, and rebuilt only
                // when the size changed, e.g. from the 1x1 left by stop().
                if (pixelBuffer == null || previousWidth != videoWidth || previousHeight != videoHeight) {
                    // Four bytes per RGBA pixel, e.g. 1920x1080 gives 8,294,400 bytes.
                    final int buffersize = videoWidth * videoHeight * 4;
                    final ByteBuffer buffer = ByteBuffer.allocateDirect(buffersize);
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    pixelBuffer = buffer;
                    pixelBytes = new byte[buffersize];

                    // Old targets are released before new ones are built at the new size.
                    releaseRenderTargets();
                    setupRenderTarget();
                }
                preparePlayer();
            }
        });
    }

    public void stop() {
        if (stopped) return;
        stopped = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Reset halts playback but keeps the player for preparePlayer to reuse.
                if (mediaPlayer != null) mediaPlayer.reset();
                releaseRenderTargets();
                videoWidth = 1;
                videoHeight = 1;
            }
        });
    }

    /**
     * onFrame gets the same array each time, rows ordered from the bottom as glReadPixels returns
     * them; onPrepared2 gets the output texture id, valid until render targets are released.
     */
    public interface FrameListener {
        void onFrame(int width, int height, byte[] data);

        void onPrepared2(int textureId);
    }
}
