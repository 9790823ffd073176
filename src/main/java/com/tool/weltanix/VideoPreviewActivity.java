/*
 * Plays the video named by the "videoPath" extra on an OpenGL surface, applies a beauty filter to
 * each frame, and keeps playback in step with a trimmer view. The trimmer drives the player by
 * starting, seeking and stopping it, and the player reports its position back to the trimmer on
 * the UI thread. The filter is initialized when the surface becomes ready and applied in onFrame.
 * It is released together with the player when the surface is lost. Playback pauses and resumes
 * with the activity.
 */
package com.tool.weltanix;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.weltanix.app.widget.videoview.VideoPreviewTrimmer;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppGlobals;
import unnamed.BeautyFilter;
import unnamed.BeautyStyle;
import unnamed.BeautyStyles;
import unnamed.GlUtils;
import unnamed.PlayerController;
import unnamed.R;

/**
 * Just preview with beauty style
 */
public class VideoPreviewActivity extends AppCompatActivity implements PlayerController.PlayerListener {

    private GLSurfaceView surfaceView;
    private String videoPath;
    private VideoPreviewTrimmer trimmer;
    private PlayerController player;
    private BeautyFilter editor;
    /**
     * A reused 150-float buffer that receives the filter's transform whenever the player needs
     * pixels. It is allocated once in initPlayer.
     */
    private float[] matrix;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        Log.e("KKK","begin onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videopreview);
        videoPath = getIntent().getStringExtra("videoPath");
        Log.e("KKK","go onCreate");
        // initTrimmer must run first because it looks up surfaceView, which initPlayer then
        // configures.
        initTrimmer();
        initPlayer();
        Log.e("KKK","end onCreate");
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.resume();
    }

    @Override
    public void onSurfaceReady() {
        // Runs when the player reports its surface ready, so filter setup happens only after the
        // surface exists.
        editor.init();
    }

    @Override
    public void onSurfaceLost() {
        // The filter is released before the player.
        editor.release();
        player.release();
    }

    @Override
    public void onViewportChanged(int left, int top, int width, int height, int rawDegree, boolean mirror) {
        // Only rawDegree and mirror are forwarded to the filter; the other frame parameters are not
        // used.
        editor.setOrientation(rawDegree, mirror);
    }

    @Override
    public int onFrame(int textureId, int width, int height, float[] matrix, long timestamp) {
        // The filtered texture is returned for display in place of the incoming one.
        int texture = editor.apply(textureId, width, height);
        if (PlayerController.needPixels) {
            // this.matrix is the field buffer; the matrix parameter passed to onFrame is not used.
            editor.getTransform(0, this.matrix);
            player.updateSamples(this.matrix);
        }
        if (PlayerController.needLandmarks) {
            // When needLandmarks is set, the filter's detected landmarks are passed to the player
            // each frame.
            List landmarks = editor.getLandmarks();
            player.setLandmarks(landmarks);
        }
        return texture;
    }

    private void initTrimmer(){
        surfaceView = findViewById(R.id.video_view);
        trimmer = findViewById(R.id.video_trimmer);
        // Trimmer events drive the player: start begins playback, each progress value seeks the
        // player to that time, and completion stops it.
        trimmer.setup(videoPath, new VideoPreviewTrimmer.ProgressListener() {
            @Override
            public void onStart() {
                Log.e("VideoTrimmer", "onStart");
                player.startPlayback();
            }
            @Override
            public void onProgress(long time) {
                Log.e("VideoTrimmer", "onSeek progress:" + time);
                player.seekTo(time);
            }
            @Override
            public void onComplete() {
                Log.e("VideoTrimmer", "onComplete");
                player.stop();
            }
        });
    }
    private void initPlayer() {
        // The GLES version must be set before setRenderer, because GLSurfaceView rejects the call
        // once a renderer is set.
        surfaceView.setEGLContextClientVersion(GlUtils.getGlesVersion(this));
        player = new PlayerController(videoPath, surfaceView, this);

        surfaceView.setRenderer(player);
        // Frames are drawn only when a render is requested, not continuously.
        surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        player.setCallback(new PlayerController.PlaybackCallback() {
            @Override
            public void onCompletion() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("KKK","media play completion");
                    }
                });
            }
            @Override
            public void onProgress(final long time) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        trimmer.setProgress(time);
                    }
                });
            }
            @Override
            public void onError(final String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(VideoPreviewActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        // init beauty
        ArrayList<BeautyStyle> styles = BeautyStyles.load(1);
        // Uses the style at index 1 of style set 1, so that list needs at least two entries.
        // Detection covers up to four faces, with skin level 0, white level 1 and smoothness 0.05.
        BeautyFilter.Builder builder = new BeautyFilter.Builder(AppGlobals.getContext());
        builder.mode = 1;
        builder.style = styles.get(1);
        builder.mirror = false;
        builder.useStyle = true;
        builder.faceCount = 4;
        builder.skinLevel = 0;
        builder.whiteLevel = 1;
        editor = builder.build();
        editor.setSmoothness(0.05F);
        matrix = new float[150];
    }

}
