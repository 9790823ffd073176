/*
 * Shows a modal wait message while InstallLauncher works on the package for the given type. The
 * launcher reports to a handler on the main looper, which closes the dialog and passes what and
 * obj on to the caller's handler. cancelDownload sets the launcher's cancelled flag and closes the
 * dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;

/** Shows the wait while the APK copy for a bitness type is made; the result goes to handler. */
public class ArmDownloadDialog {
    private final Activity activity;
    private final Handler handler;
    private final String pkg;
    private final int type;
    public AlertDialog dialog;
    public InstallLauncher launcher;

    public ArmDownloadDialog(Activity activity, Handler handler, String pkg, int type) {
        this.activity = activity;
        this.handler = handler;
        this.pkg = pkg;
        this.type = type;
    }

    public void showDialog(int code) {
        // Not cancelable, so only the launcher's message or cancelDownload closes it.
        dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.cloning_download_message)
                .setCancelable(false)
                .create();
        dialog.show();
        // On the main looper, so the dialog is dismissed on the UI thread whatever thread the
        // launcher posts from.
        Handler done = new Handler(activity.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                dialog.dismiss();
                // Only what and obj are copied into the caller's message; arg1, arg2 and data are
                // not.
                handler.sendMessage(handler.obtainMessage(msg.what, msg.obj));
            }
        };
        launcher = new InstallLauncher(activity, done, pkg, type);
        launcher.start();
    }

    public void cancelDownload() {
        if (launcher != null) {
            // Only sets the flag; what the launcher does with it is up to the launcher.
            launcher.cancelled = true;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
