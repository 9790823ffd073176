/*
 * Shows a non-cancelable dialog with two buttons and passes the answer to listener as 1 (continue)
 * or 2 (cancel).
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Asks before a launch whose state is DIALOG; the answer goes to listener (1 go on, 2 decline). */
public class DirectDialog {
    public DialogListener listener;
    public AlertDialog dialog;
    private final Activity activity;
    private final Context context;

    public DirectDialog(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void show(int code) {
        // The dialog is built on the activity when there is one, and on the context otherwise.
        // Because it cannot be cancelled, it closes only through a button, and with a listener set
        // each close reports 1 or 2.
        dialog = new AlertDialog.Builder(activity != null ? activity : context)
                .setMessage(R.string.cloning_direct_message)
                .setPositiveButton(R.string.cloning_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) listener.onResult(1);
                    }
                })
                .setNegativeButton(R.string.cloning_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) listener.onResult(2);
                    }
                })
                .setCancelable(false)
                .create();
        // Kept in the dialog field so callers can dismiss it later.
        dialog.show();
    }
}
