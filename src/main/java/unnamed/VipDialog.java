/*
 * A dialog with agree and close controls that back presses and outside touches cannot dismiss.
 * Agree calls the listener and then closes; close only dismisses.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

public class VipDialog extends Dialog {
    public Context context;
    public AgreeListener listener;

    public interface AgreeListener {
        void onAgree();
    }

    public VipDialog(@NonNull Context context, AgreeListener listener) {
        super(context, AppResources.Style.MyUsualDialog);
        this.context = context;
        this.listener = listener;
    }

    public VipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.dialog_vip);
        // After this, only the two buttons can close the dialog.
        setCancelable(false);

        // Must follow setContentView, since findViewById looks in that layout.
        bindButtons();
    }

    public final void bindButtons() {
        findViewById(AppResources.Id.tv_agree).setOnClickListener(this::onAgreeClicked);
        findViewById(AppResources.Id.iv_close).setOnClickListener(this::onCloseClicked);
    }

    public final void onAgreeClicked(View view) {
        // The listener runs before dismiss, while the dialog is still showing.
        listener.onAgree();
        dismiss();
    }

    public final void onCloseClicked(View view) {
        dismiss();
    }
}
