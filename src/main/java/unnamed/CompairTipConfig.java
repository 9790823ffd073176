/*
 * Tip view configuration. When bound, it sets the tip's left margin, padding and width in pixels,
 * each converted from dp for the stored activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class CompairTipConfig extends GuideTipView {
    private final Activity activity;
    /**
     * layoutId, align and margin go straight to the base class. The activity is kept only for the
     * dp conversions in bindView.
     */
    public CompairTipConfig(int layoutId, int align, int margin, Activity activity){
        super(layoutId,align,margin);
        this.activity = activity;
    }

    @Override
    public void bindView(Params rootView, ViewGroup viewGroup, View view) {
        rootView.leftMargin = DimenUtils.dp2px(activity,6.0F);
        rootView.padding = DimenUtils.dp2px(activity,16.0F);
        rootView.width = DimenUtils.dp2px(activity,146.0F);
    }
}
