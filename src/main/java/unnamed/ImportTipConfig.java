/*
 * Tip view configuration. When bound, it sets only the tip's top margin, 6 dp converted to pixels.
 * The activity is kept for that conversion.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class ImportTipConfig extends GuideTipView {
    private final Activity activity;
    public ImportTipConfig(int layoutId, int align, int margin, Activity activity){
        super(layoutId,align,margin);
        this.activity = activity;
    }

    @Override
    public void bindView(Params rootView, ViewGroup viewGroup, View view) {
        rootView.topMargin = DimenUtils.dp2px(activity,6.0F);
    }
}
