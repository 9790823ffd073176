package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tip view configuration. When bound, it sets the tip's top margin to 6 dp and its width to 212
 * dp, both converted to pixels with the stored activity.
 */
public class SaveStepTipConfig extends GuideTipView {
    private final Activity activity;
    public SaveStepTipConfig(int layoutId, int align, int margin, Activity activity){
        super(layoutId,align,margin);
        this.activity = activity;
    }

    @Override
    public void bindView(Params rootView, ViewGroup viewGroup, View view) {
        rootView.topMargin = DimenUtils.dp2px(activity,6.0F);
        rootView.width = DimenUtils.dp2px(activity,212.0F);
    }
}
