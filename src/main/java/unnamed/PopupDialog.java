/*
 * Builds and shows a two-button AlertDialog whose message is a string resource followed by
 * labelSuffix, and passes the chosen button to the listener as a code: 1 for the positive button,
 * 2 for the negative one.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The notice shown before opening the copied app (labelSuffix names the app on some devices);
 * 1 opens it, 2 turns direct mode off.
 */
public class PopupDialog {
    /**
     * Set by the caller before a button is pressed; while it is still null, a press only closes
     * the dialog.
     */
    public DialogListener listener;
    public AlertDialog dialog;
    private final Activity activity;
    private final Context context;
    private final String labelSuffix;

    public PopupDialog(Activity activity, Context context, String labelSuffix) {
        this.activity = activity;
        this.context = context;
        this.labelSuffix = labelSuffix;
    }

    public void show(int code) {
        // The activity is preferred as the dialog's context; the plain context is used only when
        // no activity was given.
        Context c = activity != null ? activity : context;
        dialog = new AlertDialog.Builder(c)
                .setMessage(c.getString(R.string.cloning_popup_message) + labelSuffix)
                .setPositiveButton(R.string.cloning_open, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) listener.onResult(1);
                    }
                })
                .setNegativeButton(R.string.cloning_direct_off, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) listener.onResult(2);
                    }
                })
                .create();
        dialog.show();
    }
}
