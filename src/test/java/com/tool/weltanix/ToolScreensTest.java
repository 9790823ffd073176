package com.tool.weltanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaFormat;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.weltanix.app.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.BeautyFilter;
import unnamed.BeautyModuleIds;
import unnamed.PickerActivity;
import unnamed.R;
import unnamed.VideoToolsTest;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    /** Taps the button, picks MediaStore's one video in the picker and hands the pick back. */
    private static MainActivity pickWith(int button, int requestCode) {
        Robolectric.setupContentProvider(VideoToolsTest.OneVideoStore.class, MediaStore.AUTHORITY);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, request.intent).setup().get();
        shadowOf(picker.listView).performItemClick(0);
        picker.confirmButton.performClick();
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return main;
    }

    // The second button's pick opens the editor on that video (the path went in as "videoPath").
    @Test
    public void editButtonOpensTheEditorOnThePickedVideo() {
        MainActivity main = pickWith(R.id.btnTest2, 2222);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/sdcard/Movies/clip.mp4", next.getStringExtra("videopath"));
    }

    // The first button's pick starts the export: its button waits until the export ends. The
    // picked file is not there, so the export fails, says so and gives the button back.
    @Test
    public void exportButtonStartsExportingThePickedVideo() throws Exception {
        MainActivity main = pickWith(R.id.btnTest, 1111);
        View button = main.findViewById(R.id.btnTest);
        assertFalse(button.isEnabled());
        for (int i = 0; i < 100 && !button.isEnabled(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(button.isEnabled());
        assertEquals("export failed", ShadowToast.getTextOfLatestToast());
    }

    // Started with a video and a session, the test export runs up to the step README names
    // (the renderer waits for a frame Robolectric's decoder never draws) and reports its failure.
    @Test
    public void testExportRunsTheBeautyExport() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        MediaFormat video = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 64, 48);
        video.setLong(MediaFormat.KEY_DURATION, 1_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getAbsolutePath()), video, new byte[2048]);
        // The export's makeup step reloads the open editor session's filter model (README).
        BeautyModuleIds.init(7L, file.getAbsolutePath(), new BeautyFilter.Builder(RuntimeEnvironment.getApplication()).build());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestExportActivity.class)
                .putExtra("videopath", file.getAbsolutePath()).putExtra("ticker", 7L).putExtra("havevoice", false);
        Robolectric.buildActivity(TestExportActivity.class, intent).setup();
        boolean failed = false;
        for (int i = 0; i < 150 && !failed; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            failed = ShadowLog.getLogsForTag("KKK").stream().anyMatch(l -> l.msg.startsWith("export onFailed"));
        }
        assertTrue(failed);
        assertNull(ShadowToast.getLatestToast());
    }

    // Without a session key the test export stops before exporting and says so.
    @Test
    public void testExportWithoutTickerOnlyShowsTheError() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestExportActivity.class)
                .putExtra("videopath", "/sdcard/clip.mp4");
        Robolectric.buildActivity(TestExportActivity.class, intent).setup();
        assertEquals("出问题了，哈哈啊", ShadowToast.getTextOfLatestToast());
    }
}
