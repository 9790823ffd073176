/*
 * Robolectric tests that drive the app's video, slider, popup and guide widgets inside a plain
 * Activity that setUp builds again for each test. Each test either feeds synthetic MotionEvents
 * through touch() or calls a widget's listener directly, then checks what the widget's callbacks
 * report, what it stores, or what it shows. The video duration comes from
 * ShadowMediaMetadataRetriever, and time moves only when the test idles the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.weltanix.app.widget.seekbar.BeautyDoubleSeekBar;
import com.weltanix.app.widget.seekbar.IndicatorSeekBar;
import com.weltanix.app.widget.seekbar.RangeSeekBar;
import com.weltanix.app.widget.videoview.VideoCutBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoWidgetsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // Runs before each test, ahead of building the activity and any widget.
        ScreenUtils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Sends the event straight to the view's onTouchEvent, skipping dispatch and any parent
     * interception. Down and event times are 0, and y is fixed at 10, which lies inside the 100 px
     * height used below.
     */
    private static void touch(View view, int action, float x) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
    }

    // A 40 s video starts with the free 15 s cap; dragging the start thumb reports the new range.
    @Test
    public void cutBarReportsTheChosenRange() throws Exception {
        String path = "/sdcard/forty.mp4";
        // Registers a duration of 40000 ms for this path, so a retriever given the path reads 40 s
        // without any real file.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "40000");
        VideoCutBar bar = new VideoCutBar(activity);
        activity.setContentView(bar);
        List<Long> selected = new ArrayList<>();
        bar.initialize(path, new VideoCutBar.CutCallback() {
            public void onStart() {}
            public void onComplete() {}
            public void onProgress(long pos) {}
            public void onTotalDuration(long totalDuration) {}
            public void onSelectedDuration(long length) { selected.add(length); }
        });
        // Polls at most 300 times, about 3 s of sleep plus looper idling, until rangeSeekBar
        // exists and has a laid-out width. Idling runs posted main-thread work, and the sleep
        // gives time to work off the main looper.
        for (int i = 0; i < 300 && (bar.rangeSeekBar == null || bar.rangeSeekBar.getWidth() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Before any drag there must be exactly one onSelectedDuration call, and it carries 15000
        // ms.
        assertEquals(List.of(15000L), selected);
        RangeSeekBar range = bar.rangeSeekBar;
        touch(range, MotionEvent.ACTION_DOWN, 0);
        // Drags the start thumb from x 0 to one eighth of the width. The start must rise above 0
        // while the end stays at 15000.
        touch(range, MotionEvent.ACTION_MOVE, range.getWidth() / 8f);
        touch(range, MotionEvent.ACTION_UP, range.getWidth() / 8f);
        long[] chosen = bar.getRangeValue();
        assertTrue(chosen[0] > 0);
        assertEquals(15000L, chosen[1]);
        // The last callback value must equal end minus start. For example, a start of 5000 would
        // give 10000.
        assertEquals((Long) (chosen[1] - chosen[0]), selected.get(selected.size() - 1));
    }

    // The editor's two-way slider (-50..50, as the layout sets it) shows an item's value as value - 50
    // and reports a drag back as progress + 50.
    @Test
    public void doubleSliderReportsTheDraggedValue() {
        BeautyDoubleSeekBar bar = new BeautyDoubleSeekBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bsb_min, "-50").addAttribute(R.attr.bsb_max, "50").build());
        activity.setContentView(bar);
        // Measures and lays out to 400×100 by hand. Without this the width is 0, and the touch x
        // positions below would not map onto the track.
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 400, 100);
        BeautyItem item = new BeautyItem(2001);
        item.value = 30;
        bar.setBeautyItem(item);
        // The item's value 30 is shown as 30 - 50 = -20.
        assertEquals(-20, bar.getProgress());
        List<Integer> values = new ArrayList<>();
        bar.setBeautySeekListener((changed, value) -> values.add(value));
        // Presses at the middle (x 200) and drags to the right edge (x 400). Two listener calls
        // are expected, both carrying the max 50 + 50 = 100.
        touch(bar, MotionEvent.ACTION_DOWN, 200);
        touch(bar, MotionEvent.ACTION_MOVE, 400);
        touch(bar, MotionEvent.ACTION_UP, 400);
        assertEquals(List.of(100, 100), values);
    }

    // Playback progress that comes before the video's duration is read is ignored (it threw).
    @Test
    public void cutBarIgnoresProgressBeforeTheVideoIsRead() {
        // The bar is never initialised, so no duration has been read. setProgress(0) must return
        // normally and leave the seek bar at 0.
        VideoCutBar bar = new VideoCutBar(activity);
        bar.setProgress(0);
        assertEquals(0, bar.seekBar.getProgress());
    }

    // Releasing a settings slider snaps it to the nearest stop and stores that choice.
    @Test
    public void settingsPopupStoresResolutionAndFrameRate() {
        VideoSettingPopup popup = new VideoSettingPopup(activity);
        // Resolution slider at 95 is expected to give index 2. Frame-rate slider at 10 is expected
        // to give index 0. Each index is paired with the text the popup shows for it.
        release(popup.contentView.findViewById(R.id.skb_fbl), 95);
        release(popup.contentView.findViewById(R.id.skb_zl), 10);
        assertEquals(2, DisplayUtils.getResolutionIndex(activity));
        assertEquals("高清视频，观感更好", popup.resolutionText.getText().toString());
        assertEquals(0, DisplayUtils.getFrameRateIndex(activity));
        assertEquals("电影标准", popup.frameRateText.getText().toString());
    }

    // The export bar's quality popup passes the tapped row's level (720 -> 1) on.
    @Test
    public void qualityPopupPassesTheTappedLevel() {
        List<Integer> levels = new ArrayList<>();
        QualityPopupWindow popup = new QualityPopupWindow(activity, levels::add);
        // performClick fires the row's click listener, which passes the level on to levels::add.
        popup.popupView.findViewById(R.id.tv_720).performClick();
        assertEquals(List.of(1), levels);
    }

    /**
     * setProgress alone does not call onStopTrackingTouch, where the snapping and storing happen.
     * So the helper reads the listener from SeekBar's private field by reflection and calls it
     * itself.
     */
    private static void release(IndicatorSeekBar bar, int progress) {
        bar.setProgress(progress);
        SeekBar.OnSeekBarChangeListener listener = ReflectionHelpers.getField(bar, "mOnSeekBarChangeListener");
        listener.onStopTrackingTouch(bar);
    }

    // A tip guide shows its text over the screen and goes away by itself after two seconds.
    @Test
    public void tipGuideShowsAndDismissesItself() {
        View anchor = new View(activity);
        activity.setContentView(anchor);
        // Expected to add a view tagged "GaoguaiGuide" to the window's decor view; the lookup
        // below depends on that tag.
        GuideHelper.showGaoguaiGuide(activity, anchor);
        View decor = activity.getWindow().getDecorView();
        TextView tip = decor.findViewWithTag("GaoguaiGuide").findViewById(R.id.tv_tip);
        assertEquals("天黑请闭眼，猜猜Ta是谁~", tip.getText().toString());
        // Advances the main looper's clock by 2000 ms, which runs the delayed dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(decor.findViewWithTag("GaoguaiGuide"));
    }
}
