package unnamed;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

/**
 * Whether a launch of the copied app may go ahead at once. The floating beauty ball is drawn over
 * the copied app, so without the overlay permission the launch first asks (DIALOG).
 */
public class LaunchState {
    public enum State {
        READY, DIALOG
    }

    public static State getState() {
        Activity activity = AppContext.getInstance().getActivity();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity != null && !Settings.canDrawOverlays(activity)) {
            return State.DIALOG;
        }
        return State.READY;
    }

    /** The user declined: the launch screen closes. */
    public static void reject(Activity activity) {
        activity.finish();
    }
}
