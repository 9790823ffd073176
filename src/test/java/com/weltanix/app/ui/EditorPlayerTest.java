/*
 * Builds the editor activity on a video file known only to Robolectric's metadata and player
 * shadows. It then calls the renderer's surface callbacks by hand and runs the main looper, so the
 * player start, the view sizing and the loop after completion can each be checked.
 */
package com.weltanix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import unnamed.AppGlobals;

@RunWith(RobolectricTestRunner.class)
public class EditorPlayerTest {

    // The editor's player starts once the GL surface is ready, fits the 16:9 video into the
    // portrait view (the view takes that size) and plays it again when it completes.
    @Test
    public void editorPlaysTheVideoFittedAndLoops() {
        // The global context is set before the activity is built, as the editor's setup in
        // HomeActivityTest also does.
        AppGlobals.appContext = RuntimeEnvironment.getApplication();
        String path = "/sdcard/wide.mp4";
        // The retriever shadow answers only for this exact path: 2000 ms long, 640x360, a 16:9
        // frame.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        // The player shadow needs media info for the same data source. MediaInfo(2000, 0) means
        // 2000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(2000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("videopath", path);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();

        // There is no GL context here, so the surface callbacks are called directly with null GL
        // arguments on a 1080x1920 portrait surface.
        activity.renderer.onSurfaceCreated(null, null);
        activity.renderer.onSurfaceChanged(null, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.renderer.mediaPlayer.isPlaying());
        assertEquals(1080, activity.glSurfaceView.viewWidth);
        // 1080 × 360 / 640 = 607.5, and the view reports 608.
        assertEquals(608, activity.glSurfaceView.viewHeight);

        // Running 2500 ms of looper time passes the 2000 ms end, so completion has fired. Still
        // playing means the player was started again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(activity.renderer.mediaPlayer.isPlaying());
    }
}
