/*
 * Runs ExportActivity as the editor would start it, with an extractor shadow serving a one-second
 * AVC-plus-AAC clip. Each test polls the real export thread with sleeps and main-looper idles
 * until the page finishes. The tests check the failure path, the encoder format chosen from the
 * settings popup, and cancelling by the cancel view or by destroying the page.
 */
package com.weltanix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Surface;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.BeautyFilter;
import unnamed.BeautyModuleIds;
import unnamed.R;
import unnamed.VideoSettingPopup;

/**
 * ExportActivity as the editor starts it. The export runs extractor, decoders, encoders and
 * muxer under Robolectric's shadows up to the first decoded frame, which never reaches the
 * renderer's SurfaceTexture here (README: "Export").
 */
@RunWith(RobolectricTestRunner.class)
public class ExportActivityTest {

    /**
     * Writes 64 zero bytes so the path is a real file. The extractor shadow, keyed on that path,
     * then reports a 64x48 AVC track of 1 000 000 µs and a 44.1 kHz stereo AAC track, each with
     * 2048 bytes of sample data.
     */
    private static String makeVideo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        DataSource source = DataSource.toDataSource(file.getAbsolutePath());
        MediaFormat video = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 64, 48);
        video.setLong(MediaFormat.KEY_DURATION, 1_000_000L);
        ShadowMediaExtractor.addTrack(source, video, new byte[2048]);
        ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2), new byte[2048]);
        return file.getAbsolutePath();
    }

    /**
     * The ticker 7 given to the session and the one in the intent are the same value. mintime 0 to
     * maxtime 1000 spans the clip's one second.
     */
    private static ActivityController<ExportActivity> start(String path) {
        // The editor's session is open when it starts the export.
        BeautyModuleIds.init(7L, path, new BeautyFilter.Builder(RuntimeEnvironment.getApplication()).build());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExportActivity.class)
                .putExtra("videopath", path)
                .putExtra("ticker", 7L)
                .putExtra("mintime", 0L)
                .putExtra("maxtime", 1000L);
        return Robolectric.buildActivity(ExportActivity.class, intent).setup();
    }

    /**
     * Waits at most 300 × 100 ms = 30 s. The sleep gives the export thread time to run, and idling
     * the main looper delivers what it posted there, such as the toast and finish().
     */
    private static void waitForFinish(ExportActivity activity) throws InterruptedException {
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The run is expected to end on the failure toast with no next page started.
     */
    @Test
    public void exportRunsToTheFrameWaitThenReportsFailure() throws Exception {
        ExportActivity activity = start(makeVideo()).get();
        waitForFinish(activity);
        assertTrue(activity.isFinishing());
        assertEquals("导出失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // The resolution and frame rate chosen in the settings popup set up the encoder: 1080 on the
    // 64x48 clip's short side, its aspect kept, at 24 fps.
    @Test
    public void theEncoderTakesTheChosenResolutionAndFrameRate() throws Exception {
        // An AtomicReference carries the format across threads, because the encoder is configured
        // on the export thread while this test thread polls it.
        AtomicReference<MediaFormat> encoder = new AtomicReference<>();
        // The registered AVC encoder uses 2048-byte input and output buffers and discards its
        // data. Only the format passed at configure time is kept.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(2048, 2048,
                new ShadowMediaCodec.CodecConfig.Codec() {
                    @Override
                    public void process(ByteBuffer in, ByteBuffer out) {
                    }

                    @Override
                    public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
                        encoder.set(format);
                    }
                }));
        VideoSettingPopup popup = new VideoSettingPopup(RuntimeEnvironment.getApplication());
        // The resolution bar (skb_fbl) goes to 100 and the frame-rate bar (skb_zl) to 0.
        // onStopTrackingTouch is called by hand because setProgress alone does not call it, and it
        // is the listener step that the tests rely on for the choice.
        for (int[] choice : new int[][]{{R.id.skb_fbl, 100}, {R.id.skb_zl, 0}}) {
            SeekBar bar = popup.contentView.findViewById(choice[0]);
            bar.setProgress(choice[1]);
            shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        }
        ExportActivity activity = start(makeVideo()).get();
        // Polls at most 100 × 50 ms = 5 s for the encoder to be configured.
        for (int i = 0; i < 100 && encoder.get() == null; i++) {
            Thread.sleep(50);
        }
        // Cancelling after configuration ends the export, so waitForFinish returns quickly.
        activity.cancelView.performClick();
        waitForFinish(activity);
        // 64x48 is 4:3. The short side 48 becomes 1080, and the long side becomes 64 × 1080 / 48 =
        // 1440.
        assertEquals(1440, encoder.get().getInteger(MediaFormat.KEY_WIDTH));
        assertEquals(1080, encoder.get().getInteger(MediaFormat.KEY_HEIGHT));
        assertEquals(24, encoder.get().getInteger(MediaFormat.KEY_FRAME_RATE));
    }

    @Test
    public void cancelStopsTheExportAndClosesThePage() throws Exception {
        // The cancel is clicked at once after setup, before the export has gone far. It must still
        // clear exportTask and finish the page without starting another activity.
        ExportActivity activity = start(makeVideo()).get();
        activity.cancelView.performClick();
        waitForFinish(activity);
        assertTrue(activity.isFinishing());
        assertNull(activity.exportTask);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // Leaving the page mid-export stops the export; a page opened without a video takes back
    // without a crash.
    @Test
    public void leavingThePageStopsTheExport() throws Exception {
        ActivityController<ExportActivity> page = start(makeVideo());
        ExportActivity activity = page.get();
        // Destroying the page from its running state must clear exportTask even though no cancel
        // was clicked. The wait afterwards lets the export thread wind down before the next
        // activity is built.
        page.pause().stop().destroy();
        assertNull(activity.exportTask);
        waitForFinish(activity);
        // Built with no intent extras, so there is no videopath. Back must still be handled and
        // return true.
        ExportActivity bare = Robolectric.buildActivity(ExportActivity.class).setup().get();
        assertTrue(bare.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }
}
