// Stand-in for the guide-overlay library's style of one guided target (com.my.guide, not served
// by any registry).
package unnamed;

import android.view.View;

public class GuideStyle {
    public View target;
    public GuideOptions options;
    public int backgroundColor;
    public boolean cancelable;
    public boolean autoDismiss;
    public boolean showArrow = true;
    public long duration;

    public GuideStyle setTarget(View target, GuideOptions options) {
        this.target = target;
        this.options = options;
        return this;
    }

    public GuideStyle setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    /** A tap on the dimmed background dismisses the guide. */
    public GuideStyle setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** With setDuration, the guide dismisses itself that many ms after showing. */
    public GuideStyle setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public GuideStyle setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
        return this;
    }

    public GuideStyle setDuration(long duration) {
        this.duration = duration;
        return this;
    }
}
