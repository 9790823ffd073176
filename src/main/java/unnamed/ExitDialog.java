package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Asked after the privacy terms are declined: agree after all (true) or leave the app (false).
 */
public class ExitDialog extends Dialog {
    public final Listener listener;

    public interface Listener {
        void onResult(boolean agreed);
    }

    public ExitDialog(Context context, Listener listener) {
        super(context, R.style.MyUsualDialog);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yinsixieyi2);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.btnOk).setOnClickListener(v -> {
            dismiss();
            listener.onResult(true);
        });
        findViewById(R.id.btnCancel).setOnClickListener(v -> {
            dismiss();
            listener.onResult(false);
        });
    }
}
