/*
 * Two video tests. VideoView.formatTime is checked under a UTC+8 default time zone, and the video
 * picker is checked end to end: a ContentProvider registered under MediaStore's authority serves
 * one video, PickerHost's request intent starts PickerActivity, and the selection comes back as a
 * path.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.weltanix.app.widget.videoview.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {

    /** MediaStore holding one video, /sdcard/Movies/clip.mp4. */
    public static class OneVideoStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query returns the same single row, whatever the uri, selection or order.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // MatrixCursor's RowBuilder.add(column, value) fills only columns that are in the
            // projection and ignores the rest.
            cursor.newRow().add(MediaStore.Video.Media._ID, 7L).add(MediaStore.Video.Media.DATA, "/sdcard/Movies/clip.mp4")
                    .add(MediaStore.Video.Media.DISPLAY_NAME, "clip.mp4").add(MediaStore.Video.Media.DURATION, 5000L);
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    // A duration over an hour keeps its hour in any time zone (it was read as a local "hh" time).
    @Test
    public void formatTimeShowsTheDurationsHours() {
        // The default zone is saved and restored in finally, so later tests keep it.
        TimeZone zone = TimeZone.getDefault();
        // Asia/Shanghai is UTC+8: a formatter that treated the duration as a local clock time
        // would shift the hour.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            // ScreenUtils is initialised before the VideoView is constructed.
            ScreenUtils.init(RuntimeEnvironment.getApplication());
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // 7,261,000 ms is 7,261 s, which is 2 h 1 min 1 s, so the expected text is "02:01:01".
            assertEquals("02:01:01", new VideoView(activity).formatTime(7_261_000L));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    // The picker lists MediaStore's videos; the one tapped comes back as PickerHost reads it.
    @Test
    public void pickerReturnsTheChosenMediaStoreVideo() {
        // Registering under MediaStore.AUTHORITY sends the picker's MediaStore queries to
        // OneVideoStore.
        Robolectric.setupContentProvider(OneVideoStore.class, MediaStore.AUTHORITY);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PickerHost.fromActivity(host).selectMimeTypes(MediaTypes.ofVideo()).setMaxCount(9).forResult(1111);
        // Robolectric only records the started intent, so the test takes it and builds
        // PickerActivity from it.
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, request).setup().get();
        // Position 0 is the only row the store returns.
        shadowOf(picker.listView).performItemClick(0);
        picker.confirmButton.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // getSelectionPaths reads the result intent the same way the host would receive it.
        assertEquals(List.of("/sdcard/Movies/clip.mp4"), PickerHost.getSelectionPaths(shadowOf(picker).getResultIntent()));
    }
}
