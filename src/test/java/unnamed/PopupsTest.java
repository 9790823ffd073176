/*
 * Two popup tests. A tap on the 50 fps row of PlaybackSpeedPopup must reach the listener as an
 * index into SPEEDS, and the agree button of VipDialog must call its listener and dismiss the
 * dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    // The popup's layout comes from aapt's R, pinned to the first commit's ids: a click on the
    // 50 fps row reaches the listener with its index in SPEEDS.
    @Test
    public void speedPopupReportsTheTappedRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> picked = new ArrayList<>();
        // picked::add collects every index the popup reports.
        PlaybackSpeedPopup popup = new PlaybackSpeedPopup(activity, picked::add);
        TextView row = popup.getContentView().findViewById(AppResources.Id.tv_50);
        assertEquals("50fps", row.getText().toString());
        row.performClick();
        // The listener receives the row's index (3), not a frame rate; SPEEDS maps that index to
        // 50.
        assertEquals(List.of(3), picked);
        assertEquals(50, PlaybackSpeedPopup.SPEEDS[picked.get(0)]);
    }

    @Test
    public void vipDialogAgreeCallsTheListenerAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda set a flag that the test can read back.
        boolean[] agreed = {false};
        VipDialog dialog = new VipDialog(activity, () -> agreed[0] = true);
        // The dialog is shown first, so the later isShowing check proves the click dismissed it.
        dialog.show();
        dialog.findViewById(AppResources.Id.tv_agree).performClick();
        assertTrue(agreed[0]);
        assertFalse(dialog.isShowing());
    }
}
