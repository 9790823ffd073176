package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tip view configuration. When bound, it sets only the tip's width, 12 dp converted to pixels. The
 * activity is held solely for that conversion.
 */
public class WxTipConfig extends GuideTipView {
    private final Activity activity;
    public WxTipConfig(int layoutId, int align, int margin, Activity activity){
        super(layoutId,align,margin);
        this.activity = activity;
    }

    @Override
    public void bindView(Params rootView, ViewGroup viewGroup, View view) {
        rootView.width = DimenUtils.dp2px(activity,12.0F);
    }
}
