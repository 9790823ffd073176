package com.weltanix.lib.beautybiz.draft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.AppGlobals;

@RunWith(RobolectricTestRunner.class)
public class DraftManagerTest {

    @Before
    public void setUp() {
        AppGlobals.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void savedDraftIsListedAndFoundAgainByItsFile() {
        DraftManager manager = new DraftManager();
        manager.SaveDraft(1001L, "/sdcard/a.mp4", "md5-a");
        manager.SaveDraft(1002L, "/sdcard/b.mp4", "md5-b");

        List<DraftData> drafts = DraftManager.GetDraftDataList(AppGlobals.appContext);
        assertEquals(2, drafts.size());
        assertEquals(1001L, drafts.get(0).ticker);
        assertEquals("/sdcard/a.mp4", drafts.get(0).filepath);
        assertEquals(1002L, manager.GetDraft(-1L, "/sdcard/b.mp4", "md5-b"));
        assertEquals(-1L, manager.GetDraft(-1L, "/sdcard/b.mp4", "other"));
    }

    @Test
    public void savingADraftAgainUpdatesItsTime() {
        DraftManager manager = new DraftManager();
        manager.SaveDraft(1001L, "/sdcard/a.mp4", "md5-a");
        manager.SaveDraft(1001L, "/sdcard/a.mp4", "md5-a");

        List<DraftData> drafts = DraftManager.GetDraftDataList(AppGlobals.appContext);
        assertEquals(1, drafts.size());
        assertTrue(drafts.get(0).updatetime > 1001L);
    }
}
