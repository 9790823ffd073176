// Stand-in for the guide-overlay library's tip (com.my.guide, not served by any registry): a
// layout shown above (Gravity.TOP) or below (Gravity.BOTTOM) the target, margin px away; bindView
// fills it and sets its Params.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract class GuideTipView {
    public final int layoutId;
    public final int align;
    public final int margin;

    public GuideTipView(int layoutId, int align, int margin) {
        this.layoutId = layoutId;
        this.align = align;
        this.margin = margin;
    }

    public abstract void bindView(Params rootView, ViewGroup viewGroup, View view);

    /** Placement of the tip, in px: offsets from the target's edge, padding, and width (0 = wrap). */
    public static class Params {
        public int leftMargin;
        public int topMargin;
        public int padding;
        public int width;
    }
}
