/*
 * Two Robolectric tests of drafts. The first saves a beauty module under ticker 777 for a real
 * file, picks that draft by its file name in ActionMenu, and reopens a BeautyModuleIds session
 * with the picked draft's ticker and path to check that the value comes back. The second saves the
 * same ticker twice through DraftManager and reads the list back.
 */
package com.weltanix.lib.beautybiz.draft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionMenu;
import unnamed.BeautyFilter;
import unnamed.BeautyModuleIds;
import unnamed.ConfigEntry;

import unnamed.AppGlobals;

@RunWith(RobolectricTestRunner.class)
public class DraftManagerTest {

    @Before
    public void setUp() {
        // Both tests reach drafts through AppGlobals.appContext (the second passes it to
        // GetDraftDataList), so it must point at Robolectric's application before each test.
        AppGlobals.appContext = RuntimeEnvironment.getApplication();
    }

    // Saving a module in the editor stores a draft; the import menu lists it by its file, and the
    // session opened with the picked draft's ticker has the saved value.
    @Test
    public void editorDraftIsListedByTheImportMenuAndReopensWithItsValues() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BeautyFilter filter = new BeautyFilter.Builder(activity).build();
        // The video is written with 32 bytes so that a real file exists in the app's files
        // directory at the path given to init.
        File video = new File(activity.getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[32]);
        }
        BeautyModuleIds.init(777L, video.getPath(), filter);
        BeautyModuleIds.instance.applyValue(6003, 60);
        BeautyModuleIds.instance.saveModule(5);

        // The listener fills this list, so its size later counts how many rows fired
        // onDraftSelected.
        List<DraftData> picked = new ArrayList<>();
        ActionMenu menu = new ActionMenu(activity, new ActionMenu.ActionListener() {
            @Override
            public void onVipClick() {
            }

            @Override
            public void onDraftSelected(DraftData draftData) {
                picked.add(draftData);
            }

            @Override
            public void onMineClick() {
            }

            @Override
            public void onConfigSelected(ConfigEntry item) {
            }
        });
        // Rows show only the file name, not the full path, so the match is on "clip.mp4"; each
        // matching TextView row is clicked.
        for (int i = 0; i < menu.contentLayout.getChildCount(); i++) {
            View row = menu.contentLayout.getChildAt(i);
            if (row instanceof TextView && "clip.mp4".equals(((TextView) row).getText().toString())) {
                row.performClick();
            }
        }
        // Exactly one pick: no matching row, or two rows for the same draft, fails here.
        assertEquals(1, picked.size());
        assertEquals(777L, picked.get(0).ticker);
        // The session is rebuilt only from what the menu handed back, so 60 for 6003 must come
        // from the stored draft.
        BeautyModuleIds.init(picked.get(0).ticker, picked.get(0).filepath, filter);
        assertEquals(60, BeautyModuleIds.instance.getDefaultValue(6003));
    }

    @Test
    public void savingADraftAgainUpdatesItsTime() {
        DraftManager manager = new DraftManager();
        manager.SaveDraft(1001L, "/sdcard/a.mp4", "md5-a");
        // The second save uses the same ticker, path and md5, and the list must still hold one
        // entry.
        manager.SaveDraft(1001L, "/sdcard/a.mp4", "md5-a");

        List<DraftData> drafts = DraftManager.GetDraftDataList(AppGlobals.appContext);
        assertEquals(1, drafts.size());
        assertTrue(drafts.get(0).updatetime > 1001L);
    }
}
