/*
 * Dialog that explains why the app needs the listed permissions and reports the user's answer
 * through Listener. Each permission is a triple: the first value is matched against Android
 * permission names, and the second is shown as a coloured label. onCreate inflates the layout and
 * then calls refreshContent. refreshContent builds the HTML sentence and reveals the storage or
 * device explanation rows only when the matching permission is listed. Both buttons report to the
 * listener first and then dismiss.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

public class PermissionDialog extends Dialog {
    public Context context;
    public Listener listener;
    public List<Triple<String, String, String>> permissions;

    public interface Listener {
        void onResult(boolean agreed);
    }

    /**
     * This constructor leaves context, listener and permissions null, so refreshContent needs them
     * set before onCreate runs.
     */
    public PermissionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
    public PermissionDialog(Context context, List<Triple<String, String, String>> permissions, Listener listener) {
        super(context, AppResources.Style.MyUsualDialog);
        this.context = context;
        this.listener = listener;
        this.permissions = permissions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.dialog_permission2);
        setCancelable(true);
        // The back key cancels the dialog but outside touches do not; this class calls no listener
        // on cancel.
        setCanceledOnTouchOutside(false);
        refreshContent();
    }

    public final void refreshContent() {
        // All four explanation rows start hidden so that only rows for listed permissions become
        // visible.
        findViewById(AppResources.Id.tv_cunchu_1).setVisibility(View.GONE);
        findViewById(AppResources.Id.tv_cunchu_2).setVisibility(View.GONE);
        findViewById(AppResources.Id.tv_shebei_1).setVisibility(View.GONE);
        findViewById(AppResources.Id.tv_shebei_2).setVisibility(View.GONE);
        String content = "正常使用" + context.getString(AppResources.StringRes.app_name) + "的完整功能需要获取 ";
        for (int i = 0; i < permissions.size(); i++) {
            content = HtmlFormatter.join(TextAppender.append(content, "<font color=\"#48AEF9\">("), permissions.get(i).second, ")</font>");
            // The separator is skipped after the last label, so two labels are joined by a single
            // 、.
            if (i < permissions.size() - 1) {
                content = StringAppender.append(content, "、");
            }

            if ("android.permission.READ_PHONE_STATE".equals(permissions.get(i).first)) {
                findViewById(AppResources.Id.tv_shebei_1).setVisibility(View.VISIBLE);
                findViewById(AppResources.Id.tv_shebei_2).setVisibility(View.VISIBLE);
            } else if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(permissions.get(i).first)) {
                findViewById(AppResources.Id.tv_cunchu_1).setVisibility(View.VISIBLE);
                findViewById(AppResources.Id.tv_cunchu_2).setVisibility(View.VISIBLE);
            }
        }
        // Html.fromHtml turns the font tags into coloured spans; an empty list leaves only the
        // lead-in text and the full stop.
        final Spanned html = Html.fromHtml(content + " 。");
        final TextView tv = findViewById(AppResources.Id.tv_content);
        tv.setText(html);
        findViewById(AppResources.Id.tv_agree).setOnClickListener((v) -> onAgreeClicked(v));
        findViewById(AppResources.Id.tv_cancel).setOnClickListener((v) -> onCancelClicked(v));
    }

    public final void onAgreeClicked(View v) {
        // The listener receives the result before the dialog is dismissed, and listener must be
        // non-null here.
        listener.onResult(true);
        dismiss();
    }

    public final void onCancelClicked(View v) {
        listener.onResult(false);
        dismiss();
    }
}
