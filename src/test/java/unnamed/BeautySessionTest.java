package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.weltanix.app.widget.beautypannel.GaoguaiBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BeautySessionTest {
    BeautyFilter filter;

    @Before
    public void setUp() {
        AppGlobals.appContext = RuntimeEnvironment.getApplication();
        filter = new BeautyFilter.Builder(AppGlobals.appContext).build();
        BeautyModuleIds.init(42L, "/sdcard/clip.mp4", filter);
    }

    // Closing a module drops what was not saved, in the session and in the filter.
    @Test
    public void closingAModuleDropsItsUnsavedValues() {
        BeautyModuleIds session = BeautyModuleIds.instance;
        session.applyValue(5005, 70);
        assertEquals(0.7f, (Float) filter.params.get("eye_enlarging"), 1e-4);
        session.deleteModule(3);
        assertEquals(0, session.getDefaultValue(5005));
        assertEquals(0f, (Float) filter.params.get("eye_enlarging"), 1e-4);
        assertFalse(session.canPreStep());
    }

    // The draft saved with a module is what a new session of the same ticker opens with.
    @Test
    public void savedModulesReopenUnderTheTicker() {
        BeautyModuleIds.instance.applyValue(6003, 60);
        BeautyModuleIds.instance.saveModule(5);
        BeautyModuleIds.init(42L, "/sdcard/clip.mp4", filter);
        assertEquals(6003, BeautyModuleIds.instance.getSelectedId(5));
        assertEquals(60, BeautyModuleIds.instance.getDefaultValue(6003));
    }

    // The sticker bar's tabs list the catalog items of their group.
    @Test
    public void stickerTabsListTheirGroup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GaoguaiBar bar = new GaoguaiBar(activity);
        bar.refresh();
        assertEquals(16, bar.gaoguaiAdapter.getItemCount());
        TextView anime = bar.findViewById(R.id.tv_dmlj);
        anime.performClick();
        assertEquals(10, bar.gaoguaiAdapter.getItemCount());
        assertTrue(anime.isSelected());
        assertFalse(bar.tabMjView.isSelected());
    }

    // A combined makeup scales copies of its parts, so applying it again gives the same scale.
    @Test
    public void makeupRepeatsDoNotCompound() {
        BeautyExecutor.instance().apply(filter, 3001, 50);
        BeautyExecutor.instance().apply(filter, 3001, 50);
        assertEquals(0.5f, ((MediaItem3) filter.items.get(0)).getScaleY(), 1e-4);
    }
}
