package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Offers to unlock video beauty by sharing the app: the share button opens the system share
 * sheet and tells the listener; the close button just closes.
 */
public class ShareUnlockDialog extends Dialog {
    public final Context context;
    public final OnShareListener listener;

    public interface OnShareListener {
        void onShare();
    }

    public ShareUnlockDialog(Context context, OnShareListener listener) {
        super(context, R.style.MyUsualDialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_weltanix_unlock);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.rl_wxshare).setOnClickListener(v -> share());
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    public final void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name));
        context.startActivity(Intent.createChooser(send, null));
        listener.onShare();
        dismiss();
    }
}
