/*
 * Tip view configuration. When bound, it sets only the tip's width, 162 dp converted to pixels.
 * The activity is held solely for that conversion.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class FloatBallTipConfig extends GuideTipView {
    private final Activity activity;
    public FloatBallTipConfig(int layoutId,int align,int margin,Activity activity){
        super(layoutId,align,margin);
        this.activity = activity;

    }

    @Override
    public void bindView(Params rootView, ViewGroup viewGroup, View view) {
        rootView.width = DimenUtils.dp2px(activity,162.0F);
    }
}
