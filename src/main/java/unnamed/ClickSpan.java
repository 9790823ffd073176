package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable stretch of text; the subclass says what a click does. It keeps the paint's colour
 * and draws no underline (the caller colours the text with its own span).
 */
public abstract class ClickSpan extends ClickableSpan {
    public ClickSpan(int flags) {
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(false);
    }
}
