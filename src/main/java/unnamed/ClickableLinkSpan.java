/*
 * A clickable text span that hands taps to a listener set through setListener and draws its text
 * in the paint's link color with no underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickableLinkSpan extends ClickableSpan {
    public OnLinkClickListener listener;

    public interface OnLinkClickListener {
        void onClick2();
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        // setListener must run before the first tap, because the field is used without a null
        // check.
        this.listener.onClick2();
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(textPaint.linkColor);
        textPaint.setUnderlineText(false);
    }

    public void setListener(OnLinkClickListener onLinkClickListener) {
        this.listener = onLinkClickListener;
    }
}
