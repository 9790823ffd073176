/*
 * The constructor reads the video's size and rotation from metadata and registers for surface
 * destruction. On the GL thread, onSurfaceCreated builds an external texture, two shader programs
 * and a Surface, and opens the MediaPlayer there unless a UI call opened it first. Each decoded
 * frame triggers requestRender, and onDrawFrame latches the frame and draws either it or the
 * listener's texture. Losing the surface frees the GL objects and detaches the player, and they
 * are rebuilt when a surface returns. openPlayer is synchronized because the UI and GL threads may
 * race to open it.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Plays a video file into the GLSurfaceView it renders for. A MediaPlayer decodes the video into
 * a SurfaceTexture bound to an external texture; each frame is handed to the PlayerListener,
 * whose returned texture (the filtered frame, or the same texture) is drawn fitted into the view.
 * Playback reports progress every 50 ms, completion and errors to the PlaybackCallback.
 */
public class PlayerController implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    /** When set, the caller reads the filter's per-frame data and passes it in with updateSamples. */
    public static boolean needPixels;
    /** When set, the caller passes the filter's face landmarks in with setLandmarks. */
    public static boolean needLandmarks;

    /**
     * Progress period in milliseconds, which gives 20 reports per second while playing.
     */
    public static final long PROGRESS_INTERVAL = 50L;

    /** Render callbacks; all run on the GL thread. */
    public interface PlayerListener {
        void onSurfaceReady();

        void onSurfaceLost();

        int onFrame(int texture, int width, int height, float[] matrix, long timestamp);

        void onViewportChanged(int left, int top, int width, int height, int rawDegree, boolean mirror);
    }

    /** Playback callbacks; they may come from any thread. */
    public interface PlaybackCallback {
        void onCompletion();

        void onProgress(long progress);

        void onError(String message);
    }

    /**
     * Shared vertex shader. It passes positions through unchanged and maps texture coordinates by
     * uTexMatrix, which is the SurfaceTexture transform for raw frames and the identity for the
     * listener's textures.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uTexMatrix;\n"
                    + "attribute vec4 aPosition;\n"
                    + "attribute vec4 aTexCoord;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  gl_Position = aPosition;\n"
                    + "  vTexCoord = (uTexMatrix * aTexCoord).xy;\n"
                    + "}\n";
    /**
     * A SurfaceTexture's image can only be sampled through an external OES sampler, hence this
     * separate fragment shader.
     */
    private static final String FRAGMENT_OES =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "uniform samplerExternalOES sTexture;\n"
                    + "void main() { gl_FragColor = texture2D(sTexture, vTexCoord); }\n";
    private static final String FRAGMENT_2D =
            "precision mediump float;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "uniform sampler2D sTexture;\n"
                    + "void main() { gl_FragColor = texture2D(sTexture, vTexCoord); }\n";
    /**
     * Quad drawn as a triangle strip, with corners bottom-left, bottom-right, top-left, top-right;
     * the viewport then shrinks it to the fitted rectangle.
     */
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * Texture coordinates in the same corner order, so texel (0,0) lands on the bottom-left
     * corner.
     */
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    public final String videoPath;
    public final GLSurfaceView surfaceView;
    public final PlayerListener listener;
    /**
     * Can be null; every call site checks it first.
     */
    public PlaybackCallback callback;

    public MediaPlayer mediaPlayer;
    /**
     * True only after prepare succeeded; calls that need a prepared player check it.
     */
    public boolean prepared;
    public boolean audioEnabled = true;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    /**
     * Makes loseSurface run once per surface and tells onSurfaceChanged whether onSurfaceCreated
     * must run again.
     */
    public boolean surfaceReady;
    public int textureId;
    public int oesProgram;
    public int texProgram;
    /**
     * Refilled from the SurfaceTexture on each frame; identity stays fixed for drawing 2D
     * textures.
     */
    public final float[] texMatrix = new float[16];
    public final float[] identity = new float[16];
    public int videoWidth;
    public int videoHeight;
    public int rotation;
    public float[] samples;
    public List landmarks;

    private final FloatBuffer vertexBuffer = floatBuffer(VERTICES);
    private final FloatBuffer texBuffer = floatBuffer(TEX_COORDS);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper and reposts itself only while playing. After pause or completion it
     * therefore reports one last position and stops, and it stops silently once the player is
     * released or was never prepared.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            MediaPlayer player = mediaPlayer;
            if (player == null || !prepared) {
                return;
            }
            if (callback != null) {
                callback.onProgress(player.getCurrentPosition());
            }
            if (player.isPlaying()) {
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    /**
     * The size is read here, before any player exists, so onSurfaceChanged can fit the view early.
     * surfaceDestroyed queues loseSurface onto the GL thread, because GL objects can only be
     * deleted there.
     */
    public PlayerController(String videoPath, GLSurfaceView surfaceView, PlayerListener listener) {
        this.videoPath = videoPath;
        this.surfaceView = surfaceView;
        this.listener = listener;
        Matrix.setIdentityM(identity, 0);
        Matrix.setIdentityM(texMatrix, 0);
        readVideoSize();
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                PlayerController.this.surfaceView.queueEvent(PlayerController.this::loseSurface);
            }
        });
    }

    public void setCallback(PlaybackCallback callback) {
        this.callback = callback;
    }

    /**
     * Missing keys parse as 0, and a 0 size makes onSurfaceChanged fill the whole view until
     * onVideoSizeChanged supplies real values.
     */
    private void readVideoSize() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            videoWidth = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        } catch (RuntimeException e) {
            // An unreadable file shows up as an error once the player opens it.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * A null value becomes 0; a non-numeric string throws NumberFormatException, which the
     * RuntimeException catch in readVideoSize absorbs.
     */
    private static int parse(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }

    /**
     * Opens the file in the player on first use (from the GL thread or the UI thread, whichever
     * comes first); on failure the callback hears the error.
     */
    private synchronized boolean openPlayer() {
        // Once a player exists, this only returns whether prepare succeeded. After a failed open
        // mediaPlayer stays non-null, so the open is not tried again.
        if (mediaPlayer != null) {
            return prepared;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progressTask);
            if (callback != null) {
                callback.onCompletion();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            handler.removeCallbacks(progressTask);
            reportError("play error " + what + "/" + extra);
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            // Zero sizes come from a player that does not yet know the size and would spoil the
            // fitting, so they are ignored.
            if (width > 0 && height > 0) {
                videoWidth = width;
                videoHeight = height;
            }
        });
        // Requests a redraw after each seek, so the view also shows the new position while paused.
        mediaPlayer.setOnSeekCompleteListener(mp -> surfaceView.requestRender());
        try {
            mediaPlayer.setDataSource(videoPath);
            // surface exists only if the GL thread got there first; otherwise onSurfaceCreated
            // attaches it later.
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            // prepare is synchronous, so it blocks whichever thread opened the player (GL or UI)
            // until the file is ready.
            mediaPlayer.prepare();
            prepared = true;
            applyVolume();
        } catch (Exception e) {
            reportError("cannot play " + videoPath + ": " + e.getMessage());
        }
        return prepared;
    }

    private void reportError(String message) {
        if (callback != null) {
            callback.onError(message);
        }
    }

    private void applyVolume() {
        float volume = audioEnabled ? 1f : 0f;
        mediaPlayer.setVolume(volume, volume);
    }

    /** Starts playing from where the video stands, opening it first if needed. */
    public void startPlayback() {
        // Removing before posting keeps a single progress loop even when startPlayback is called
        // while already playing.
        if (openPlayer()) {
            mediaPlayer.start();
            handler.removeCallbacks(progressTask);
            handler.post(progressTask);
        }
    }

    public void play() {
        startPlayback();
    }

    public void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        handler.removeCallbacks(progressTask);
    }

    /** Halts playback where it stands; a later startPlayback goes on from there. */
    public void stop() {
        pause();
    }

    /** Pauses playback and the GL thread; the surface is given up until resume. */
    public void suspend() {
        // pause runs first so progress reports end. loseSurface is queued before onPause, so it is
        // pending on the GL thread as the view pauses.
        pause();
        surfaceView.queueEvent(this::loseSurface);
        surfaceView.onPause();
    }

    public void resume() {
        surfaceView.onResume();
    }

    public void seekTo(long position) {
        if (openPlayer()) {
            // MediaPlayer takes an int of milliseconds, so position is narrowed.
            mediaPlayer.seekTo((int) position);
        }
    }

    public void setAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
        // Before prepare the flag is only stored; openPlayer applies it once prepare succeeds.
        if (mediaPlayer != null && prepared) {
            applyVolume();
        }
    }

    public void updateSamples(float[] samples) {
        this.samples = samples;
    }

    public void setLandmarks(List landmarks) {
        this.landmarks = landmarks;
    }

    /** Frees the player; the controller plays nothing afterwards. */
    public void release() {
        // Only the player and Surface are freed here; the texture, programs and SurfaceTexture
        // belong to the GL thread and go in loseSurface.
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs on the GL thread for each new EGL context. Names from an earlier context are gone,
        // so the texture, programs and SurfaceTexture are all made anew.
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        oesProgram = createProgram(VERTEX_SHADER, FRAGMENT_OES);
        texProgram = createProgram(VERTEX_SHADER, FRAGMENT_2D);
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        surface = new Surface(surfaceTexture);
        // The first surface opens the player with the new Surface attached; a player already
        // opened from the UI thread is only pointed at it.
        if (mediaPlayer == null) {
            openPlayer();
        } else {
            mediaPlayer.setSurface(surface);
        }
        surfaceReady = true;
        listener.onSurfaceReady();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        if (!surfaceReady) {
            // The surface came back in a surviving context, so onSurfaceCreated was not called.
            onSurfaceCreated(gl, null);
        }
        // Rotation 90 or 270 shows the frame sideways, so width and height swap before fitting.
        // Example: 1280x720 unrotated in a 1080x1920 view gives scale min(0.84375, 2.67) =
        // 0.84375, a 1080x608 fit (607.5 rounded) and top (1920-608)/2 = 656.
        boolean sideways = rotation == 90 || rotation == 270;
        int shownWidth = sideways ? videoHeight : videoWidth;
        int shownHeight = sideways ? videoWidth : videoHeight;
        int fitWidth = width;
        int fitHeight = height;
        // With an unknown size (0) the whole view stays the viewport.
        if (shownWidth > 0 && shownHeight > 0) {
            float scale = Math.min((float) width / shownWidth, (float) height / shownHeight);
            fitWidth = Math.round(shownWidth * scale);
            fitHeight = Math.round(shownHeight * scale);
        }
        int left = (width - fitWidth) / 2;
        int top = (height - fitHeight) / 2;
        GLES20.glViewport(left, top, fitWidth, fitHeight);
        listener.onViewportChanged(left, top, fitWidth, fitHeight, rotation, false);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Clearing first leaves the view blank whenever there is no SurfaceTexture, such as
        // between suspend and resume.
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (surfaceTexture == null) {
            return;
        }
        // Latches the newest decoded frame into the OES texture. This must run on the GL thread,
        // and the transform read after it belongs to that frame.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(texMatrix);
        int texture = listener.onFrame(textureId, videoWidth, videoHeight, texMatrix, surfaceTexture.getTimestamp());
        // Getting the same id back means the listener kept the raw frame, which is drawn through
        // the OES program with the SurfaceTexture transform. Any other id is a plain 2D texture,
        // drawn with the identity matrix.
        if (texture == textureId) {
            draw(oesProgram, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture, texMatrix);
        } else {
            draw(texProgram, GLES20.GL_TEXTURE_2D, texture, identity);
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        // May be called on any thread; requestRender only schedules onDrawFrame, which does the
        // actual latch.
        surfaceView.requestRender();
    }

    /** Gives up the GL objects (on the GL thread) and tells the listener, once per surface. */
    public void loseSurface() {
        if (!surfaceReady) {
            return;
        }
        surfaceReady = false;
        listener.onSurfaceLost();
        // The player is detached before the SurfaceTexture is released, so it does not decode into
        // a dead surface; its playback position is kept for the next surface.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Deleting needs the current GL context, which is why both callers queue this method onto
        // the GL thread.
        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        GLES20.glDeleteProgram(oesProgram);
        GLES20.glDeleteProgram(texProgram);
    }

    /**
     * Locations are looked up on every draw. The quad is read from client-side buffers through
     * texture unit 0, and the texture is unbound afterwards.
     */
    private void draw(int program, int target, int texture, float[] matrix) {
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, matrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(target, texture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, texBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
        GLES20.glBindTexture(target, 0);
    }

    /**
     * Returns the linked program id; the shader ids are not kept, so loseSurface deletes only the
     * program.
     */
    private static int createProgram(String vertexSource, String fragmentSource) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertexSource));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /**
     * Direct buffer in native byte order, 4 bytes per float, because GL reads client memory
     * directly. The position is reset to 0 so reading starts at the first vertex.
     */
    private static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
