/*
 * Shows a dialog that can't be dismissed, with a title, a message and confirm and cancel buttons;
 * it is built through Builder or the constructor. With no message, it shows a fixed Chinese
 * consent text instead, in which the two bracketed agreement titles are colored, tappable spans
 * that open WebViewActivity. Clicks on the buttons are forwarded to the two listener interfaces.
 * Views are bound in onCreate, so every text must be supplied before the dialog is shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weltanix.app.ui.WebViewActivity;

public class PrivacyDialog extends Dialog {

    public final Context context;
    /**
     * A null or empty text leaves the layout's own text in place. A null or empty message selects
     * the built-in consent text instead.
     */
    public final String title, message, confirmText, cancelText;
    public final CancelListener cancelListener;
    public final ConfirmListener confirmListener;

    public PrivacyDialog(@NonNull Context context, String title, String message,
                         String confirmText, String cancelText,
                         ConfirmListener confirmListener, CancelListener cancelListener) {
        super(context, R.style.MyUsualDialog);
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.context = context;
    }

    public interface ConfirmListener {
        void onClick(View view);
    }

    public interface CancelListener {
        void onClick(View view);
    }

    /**
     * The setters only collect values and nothing is checked in build. A button left unset keeps a
     * null listener, which throws when that button is clicked.
     */
    public static class Builder {
        public Context context;
        public String confirmText;
        public String cancelText;
        public String title;
        public String message;
        public CancelListener cancelListener;
        public ConfirmListener confirmListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public PrivacyDialog.Builder setConfirmButton(String confirmText, ConfirmListener listener) {
            this.confirmText = confirmText;
            this.confirmListener = listener;
            return this;
        }

        public PrivacyDialog.Builder setCancelButton(String cancelText, CancelListener listener) {
            this.cancelText = cancelText;
            this.cancelListener = listener;
            return this;
        }

        public PrivacyDialog build() {
            return new PrivacyDialog(context, title, message, confirmText, cancelText, confirmListener, cancelListener);
        }

    }

    public static PrivacyDialog.Builder builder(Context context) {
        return new Builder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.yinsixieyi_dialog);
        // Touches outside the dialog and the back key are both ignored, and nothing here dismisses
        // the dialog, so closing it is left to the listeners.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        bindViews();
    }

    public final void bindViews() {
        TextView confirmView = findViewById(R.id.btnOk);
        TextView cancelView = findViewById(R.id.btnCancel);
        TextView viewTitle = findViewById(R.id.tvTitle);
        TextView messageView = findViewById(R.id.tvMessage);

        if (!TextUtils.isEmpty(title)) {
            viewTitle.setText(title);
        }

        if (!TextUtils.isEmpty(message)) {
            // message is parsed as HTML, so tags in it are rendered rather than shown as text.
            messageView.setText(Html.fromHtml(message));
        } else {
            //隐私政策
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append("我们非常尊重并重视您的隐私和个人信息保护，请充分阅读并理解《用户服务协议》和《隐私保护政策》。");
            sb.append("点击“同意并继续”代表您已知悉并同意前述协议及以下约定：");
            // Both agreement URLs are built by UrlBuilder from the app name.
            final String appName = TextHelper.orDefault(context.getResources().getString(R.string.app_name), "");
            final String privacy = UrlBuilder.build("", appName);
            final String uaUrl = UrlBuilder.build("", appName);

            ClickSpan registerAgreement = new ClickSpan(0) {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.launch(PrivacyDialog.this.context, "用户服务协议", uaUrl);
                }
            };

            ClickSpan privacyAgreement = new ClickSpan(0) {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.launch(PrivacyDialog.this.context, "", privacy);
                }
            };
            // The offsets are counted in the first appended sentence: 29 to 37 covers 《用户服务协议》
            // with its brackets, and 38 to 46 covers 《隐私保护政策》. End indexes are exclusive, so any
            // edit to that sentence means recounting these offsets and the color offsets below.
            sb.setSpan(registerAgreement, 29, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(privacyAgreement, 38, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置颜色
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor(""));
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor(""));
            sb.setSpan(colorSpan1, 29, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(colorSpan2, 38, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod makes the TextView handle taps on link spans in its text. The
            // transparent highlight color keeps a tapped span from being shaded.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            messageView.setText(sb);
            messageView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        }

        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }


        confirmView.setOnClickListener(v -> {
            onConfirmClick(v);
        });

        cancelView.setOnClickListener(v -> {
            onCancelClick(v);
        });
    }

    /**
     * With no confirm listener set, a click throws NullPointerException rather than being ignored.
     * onCancelClick follows the same rule.
     */
    public final void onConfirmClick(View v) {
        if (confirmListener != null) {
            confirmListener.onClick(v);
        } else {
            throw new NullPointerException("clicklistener is not null");
        }
    }

    public final void onCancelClick(View v) {
        if (cancelListener != null) {
            cancelListener.onClick(v);
        } else {
            throw new NullPointerException("clicklistener is not null");
        }
    }

    /**
     * Shows the dialog and returns it, so display can be chained right after build().
     */
    public PrivacyDialog showDialog() {
        show();
        return this;
    }
}
