/*
 * Drives the editor activity and its WeltaNixView under Robolectric. Tabs and list items are
 * clicked after forcing a layout pass, and the results are read from the session's model set, the
 * beauty filter's params, GuideHelper.guides and the intents started. The export tests also run a
 * local StubServer and sign in through LoginActivityTest.signIn before exporting. The open helper
 * must run first in each test, because the other helpers read activity and view.
 */
package com.weltanix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.app.widget.beautypannel.BaseBeautyBar;
import com.weltanix.app.widget.videoview.WeltaNixView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Set;

import server.StubServer;
import unnamed.AppGlobals;
import unnamed.BeautyModuleIds;
import unnamed.CategoryCatalog;
import unnamed.GuideHelper;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Set by open and read by every helper and assertion that follows it.
     */
    HomeActivity activity;
    WeltaNixView view;
    /**
     * Only the export tests start a server, so this stays null elsewhere and stopServer skips it.
     */
    StubServer server;

    @Before
    public void setUp() {
        AppGlobals.appContext = RuntimeEnvironment.getApplication();
    }

    /**
     * setup() takes the activity through create, start and resume. Idling afterwards runs whatever
     * the editor posted during startup before the view is queried.
     */
    private void open(Intent intent) {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        activity = controller.get();
        view = activity.findViewById(R.id.vb_view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Port 0 lets the server take any free port. The api.host property points the app's requests
     * at it.
     */
    private void startServer() throws Exception {
        server = new StubServer(0);
        server.start();
        System.setProperty("api.host", server.getHost());
    }

    /**
     * It must clear api.host too, or a later test would send requests to a stopped server.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
            System.clearProperty("api.host");
        }
    }

    /**
     * Writes eight bytes so the path exists as a file for the editor to open.
     */
    private String makeVideo() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 8, 'f', 'r', 'e', 'e'});
        }
        return video.getAbsolutePath();
    }

    private void clickTab(int position) {
        clickItem(view.findViewById(R.id.rv_tab), position);
    }

    /**
     * Without a layout pass the list binds no view holders, and the lookup by position returns
     * null. Measuring with zero specs and laying out 4000 px wide gives the list room to bind the
     * holder at the position. The idle then runs work the click posted.
     */
    private void clickItem(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 4000, 200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The down time and event time are the same instant, and the touch is at (1, 1) with no meta
     * state.
     */
    private void touchCompare(int action) {
        View compare = view.findViewById(R.id.iv_compair);
        long now = SystemClock.uptimeMillis();
        compare.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    // With no path extra the bundled demo video is copied out and edited.
    @Test
    public void opensTheDemoVideoWithoutAPath() {
        // The intent has no videopath extra, so the editor falls back to its bundled demo.
        open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        assertTrue(activity.videoPath.endsWith("video/demo.mp4"));
        assertTrue(new File(activity.videoPath).exists());
    }

    // Each beauty tab opens its bar with the catalog's items (the bars match sub-tabs on the
    // items' group) and its own guide; the settings tab opens the settings popup.
    @Test
    public void eachTabOpensItsBarWithTheCatalogItems() throws Exception {
        open(new Intent().putExtra("videopath", makeVideo()));
        // Bars and adapters are listed in tab order, positions 0 to 6, and each bar reports the
        // module id tab + 1.
        BaseBeautyBar[] bars = {view.yjmyBar, view.meifuBar, view.jzwgBar, view.mzmfBar, view.filterBar,
                view.meitiBar, view.gaoguaiBar};
        RecyclerView.Adapter<?>[] lists = {view.yjmyBar.adapter, view.meifuBar.adapter, view.jzwgBar.jzwgAdapter,
                view.mzmfBar.mzAdapter, view.filterBar.filterAdapter, view.meitiBar.adapter,
                view.gaoguaiBar.gaoguaiAdapter};
        // A null entry means no guide is checked for that tab.
        String[] guides = {"YijianmeiyaneGuide", null, "JzwgGuide", "MzmfGuide", null, "MeitiGuide", "GaoguaiGuide"};
        for (int tab = 0; tab < 7; tab++) {
            // Clearing first means only the guide registered by this tab's click can be in the
            // map.
            GuideHelper.guides.clear();
            clickTab(tab);
            if (guides[tab] != null) {
                assertEquals(Set.of(guides[tab]), GuideHelper.guides.keySet());
            }
            assertEquals(View.VISIBLE, bars[tab].getVisibility());
            assertEquals(tab + 1, bars[tab].getBeautyModuleId());
            assertTrue("tab " + (tab + 1), lists[tab].getItemCount() > 0);
            assertTrue(view.isEditing());
            // Closing must leave editing before the next tab is tried.
            view.findViewById(R.id.iv_close).performClick();
            assertFalse(view.isEditing());
        }
        // Position 7 is the settings tab, which shows a popup instead of a bar.
        clickTab(7);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
    }

    // The slider changes the session's value and what the filter was told; saved modules are
    // steps that undo and redo walk; compare turns the filter off while held.
    @Test
    public void sliderSaveUndoRedoAndCompare() throws Exception {
        open(new Intent().putExtra("videopath", makeVideo()));
        clickTab(1);
        RecyclerView items = view.meifuBar.findViewById(R.id.rv_mf);
        // Item 1 in the meifu bar (tab 1, module 2) is the item with id 2002. Selecting it sets
        // color_level to 0.8 in the filter.
        clickItem(items, 1);
        assertEquals(2002, view.beautySeekBar.item.id);
        assertEquals(0.8f, (Float) activity.beautyFilter.params.get("color_level"), 1e-4);
        GuideHelper.guides.clear();
        clickItem(items, 5);
        assertTrue(GuideHelper.guides.containsKey("QhyqGuide"));
        // Item 5 registers its own guide, and the test then goes back to item 1 so the slider acts
        // on 2002 again.
        clickItem(items, 1);

        SeekBar seekBar = view.beautySeekBar.findViewById(R.id.seek_bar);
        seekBar.setProgress(80);
        // A progress of 80 is stored in the skin model for 2002 and reaches the filter as 1.6,
        // double the starting 0.8.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(80, BeautyModuleIds.instance.getModelSet().skinBeautyModel.getProgress(2002));
        assertEquals(1.6f, (Float) activity.beautyFilter.params.get("color_level"), 1e-4);
        // The first save makes step one at 80. The second save, at 20, makes step two, which turns
        // the previous-step view on.
        view.findViewById(R.id.iv_save).performClick();

        clickTab(1);
        clickItem(items, 1);
        seekBar.setProgress(20);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        view.findViewById(R.id.iv_save).performClick();
        assertTrue(view.preStepView.isEnabled());

        // Undo goes back to step one, so both the model and the filter return to 80 and 1.6. The
        // toast names the category with id 2 from the catalog.
        view.findViewById(R.id.iv_pre_step).performClick();
        assertEquals(80, BeautyModuleIds.instance.getModelSet().skinBeautyModel.getProgress(2002));
        assertEquals(1.6f, (Float) activity.beautyFilter.params.get("color_level"), 1e-4);
        assertEquals("后退：" + CategoryCatalog.getInstance().findCategory(2).name, view.toastView.getText().toString());
        // Redo goes forward to step two. It is the last step, so the next-step view turns off.
        view.findViewById(R.id.iv_next_step).performClick();
        assertEquals(20, BeautyModuleIds.instance.getModelSet().skinBeautyModel.getProgress(2002));
        assertFalse(view.nextStepView.isEnabled());

        // The filter's compare flag is false while the compare view is held down and true again
        // after release.
        touchCompare(MotionEvent.ACTION_DOWN);
        assertFalse(activity.beautyFilter.compare);
        touchCompare(MotionEvent.ACTION_UP);
        assertTrue(activity.beautyFilter.compare);
    }

    // A filter chosen in the filter bar reaches FaceUnity by its SDK name (FaceBeautifier.filterNames).
    @Test
    public void aChosenFilterReachesFaceUnityByItsSdkName() throws Exception {
        open(new Intent().putExtra("videopath", makeVideo()));
        // Tab 4 is the filter bar, and its item 0 must reach the filter as "ziran1".
        clickTab(4);
        clickItem(view.filterBar.findViewById(R.id.rv_filter), 0);
        assertEquals("ziran1", activity.beautyFilter.params.get("filter_name"));
    }

    // Export needs a signed-in account: the sign-in it opens signs in through the server; then it
    // opens the export bar, and Back closes the bar before it would leave the editor.
    @Test
    public void exportAsksForLoginThenOpensTheBarThatBackCloses() throws Exception {
        startServer();
        open(new Intent().putExtra("videopath", makeVideo()));
        // Not yet signed in, the first export click opens the sign-in screen. signIn drives that
        // screen against the stub server until it finishes.
        view.findViewById(R.id.tv_export).performClick();
        assertTrue(LoginActivityTest.signIn(shadowOf(activity).getNextStartedActivity()).isFinishing());

        // Signed in now, the same button opens the export bar.
        view.findViewById(R.id.tv_export).performClick();
        assertEquals(View.VISIBLE, view.exportBar.getVisibility());
        assertTrue(view.isEditing());
        // The first Back only closes the bar, returning to the edit layout without finishing the
        // activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(view.isEditing());
        assertEquals(View.VISIBLE, view.editLayout.getVisibility());
        assertFalse(activity.isFinishing());
    }

    // Signed in without VIP: an edit holding a VIP item (a skin value) is sent to VipActivity;
    // a free edit saves from the export bar into ExportActivity with the session's ticker and the
    // bar's choices.
    @Test
    public void savingFromTheExportBarStartsTheExport() throws Exception {
        startServer();
        String path = makeVideo();
        // The storage permissions are granted up front so the save does not stop to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        open(new Intent().putExtra("videopath", path));
        view.findViewById(R.id.tv_export).performClick();
        LoginActivityTest.signIn(shadowOf(activity).getNextStartedActivity());

        clickTab(1);
        clickItem(view.meifuBar.findViewById(R.id.rv_mf), 1);
        SeekBar seekBar = view.beautySeekBar.findViewById(R.id.seek_bar);
        seekBar.setProgress(80);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        // Saving a skin value of 80 puts a VIP item in the edit. The account from the stub server
        // has no VIP, so ll_save starts VipActivity instead of the export.
        view.findViewById(R.id.iv_save).performClick();
        view.findViewById(R.id.tv_export).performClick();
        view.exportBar.findViewById(R.id.ll_save).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Undo removes the skin step and leaves a free edit. Clicking ll_voice turns the voice
        // off, so the export intent carries havevoice false.
        view.findViewById(R.id.iv_pre_step).performClick();
        view.exportBar.findViewById(R.id.ll_voice).performClick();
        view.exportBar.findViewById(R.id.ll_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent export = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExportActivity.class.getName(), export.getComponent().getClassName());
        assertEquals(path, export.getStringExtra("videopath"));
        // The intent must carry the session's current ticker, and the watermark choice arrives as
        // true.
        assertEquals(BeautyModuleIds.instance.getTicker(), export.getLongExtra("ticker", -1));
        assertFalse(export.getBooleanExtra("havevoice", true));
        assertTrue(export.getBooleanExtra("havewatermark", false));
    }
}
