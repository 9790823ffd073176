/*
 * Drives PermissionRequester's camera flow with ASKED and answers it by calling the headless
 * RxPermissions fragment's result method directly, as the system would. It checks the callback
 * events for a full grant and for a camera refusal, and checks the rationale dialog shown after
 * the refusal.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartPermissionsTest {
    /**
     * The grant array in askAndAnswer is index-aligned with this array: storage first, then
     * camera.
     */
    static final String[] ASKED = PermissionRequester2.STORAGE_CAMERA_PERMISSIONS;

    // The hub's camera flow: PermissionRequester asks through PermissionRequester2 and RxPermissions,
    // and the system's answers come back to the headless fragment.
    private List<String> askAndAnswer(int storage, int camera) {
        // AppCompatActivity is required because the fragment is looked up through
        // getSupportFragmentManager.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        new PermissionRequester(activity, ASKED, new PermissionRequester.PermissionCallback() {
            public void onStart() { events.add("start"); }
            public void onComplete() { events.add("complete"); }
            public void onDenied() { events.add("denied"); }
        }).requestPermissions();
        // The fragment exists only once requestPermissions has added it under FRAGMENT_TAG;
        // otherwise the lookup returns null.
        RxPermissions.ResultFragment fragment = (RxPermissions.ResultFragment) activity
                .getSupportFragmentManager().findFragmentByTag(RxPermissions.FRAGMENT_TAG);
        // The request code must equal RxPermissions.REQUEST_CODE for the answer to be matched to
        // the request.
        fragment.onRequestPermissionsResult(RxPermissions.REQUEST_CODE, ASKED, new int[]{storage, camera});
        return events;
    }

    @Test
    public void grantingEveryPermissionCompletes() {
        assertEquals(List.of("start", "complete"),
                askAndAnswer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED));
    }

    @Test
    public void aRefusalIsReportedAndNamedInTheRationaleDialog() {
        // Storage granted and camera denied must yield denied, never complete.
        assertEquals(List.of("start", "denied"),
                askAndAnswer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionRationaleDialog);
        String text = ((TextView) dialog.findViewById(AppResources.Id.tv_content)).getText().toString();
        // The content text is compared exactly, so any change to the dialog's wording for a camera
        // refusal fails this test.
        assertEquals("我们需要获取摄像头权限，以保证软件正常使用，请前往开启。", text);
    }
}
