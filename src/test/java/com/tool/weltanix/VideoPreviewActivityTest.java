/*
 * Exercises VideoPreviewActivity with Robolectric's media shadows: a path registered with a 3000
 * ms duration plays, while an unregistered path fails to prepare and shows a toast. The player
 * controller and filter are read from private fields, and the GL callbacks are called by hand
 * because no GL thread draws here. The trimmer's listener then drives play, seek and halt in that
 * order.
 */
package com.tool.weltanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import com.weltanix.app.widget.videoview.VideoPreviewTrimmer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import unnamed.BeautyFilter;
import unnamed.PlayerController;
import unnamed.R;
import unnamed.ScreenUtils;

@RunWith(RobolectricTestRunner.class)
public class VideoPreviewActivityTest {

    // The preview plays the video through the player and the filter; the trimmer's scroll plays,
    // seeks and halts it. (Robolectric's GLSurfaceView gets no surface: the test makes the GL
    // thread's first call itself.)
    @Test
    public void previewPlaysTheVideoThroughTheFilterAndSeeksWithTheTrimmer() {
        String path = "/sdcard/preview.mp4";
        ScreenUtils.init(RuntimeEnvironment.getApplication());
        // Both shadows need the same path: the retriever supplies the duration read through
        // MediaMetadataRetriever, and MediaInfo(3000, 0) tells ShadowMediaPlayer the clip lasts
        // 3000 ms with a 0 ms preparation delay.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPreviewActivity.class)
                .putExtra("videoPath", path);
        VideoPreviewActivity activity = Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup().get();
        PlayerController player = ReflectionHelpers.getField(activity, "player");
        BeautyFilter editor = ReflectionHelpers.getField(activity, "editor");

        // The GL arguments are null; only the filter's readiness and its frame count of one after
        // a single onDrawFrame are checked.
        player.onSurfaceCreated(null, null);
        assertTrue(editor.surfaceReady);
        player.onDrawFrame(null);
        assertEquals(1, editor.frames);

        VideoPreviewTrimmer trimmer = activity.findViewById(R.id.video_trimmer);
        trimmer.listener.onStart();
        // Idling 500 ms of main-looper time lets work posted from onStart run before isPlaying is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(player.mediaPlayer.isPlaying());
        // Seeks to 2000 ms inside the 3000 ms clip; after onComplete halts playback the position
        // stays at 2000, which the last assertion checks.
        trimmer.listener.onProgress(2000);
        trimmer.listener.onComplete();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(2000, player.mediaPlayer.getCurrentPosition());
    }

    // A file the player cannot open is reported to the screen instead of playing.
    @Test
    public void unplayableVideoShowsTheError() {
        // No metadata or MediaInfo is registered for this path, so the player cannot open it and
        // prepared stays false.
        ScreenUtils.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPreviewActivity.class)
                .putExtra("videoPath", "/sdcard/broken.mp4");
        VideoPreviewActivity activity = Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup().get();
        PlayerController player = ReflectionHelpers.getField(activity, "player");
        player.onSurfaceCreated(null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.prepared);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("cannot play /sdcard/broken.mp4"));
    }
}
