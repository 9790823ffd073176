// Stand-in for the guide-overlay library's per-target options (com.my.guide, not served by any
// registry): the tip to show beside the target and what a click on the guide does.
package unnamed;

import android.view.View;

public class GuideOptions {
    public View.OnClickListener clickListener;
    public GuideTipView tipView;

    public static class Builder {
        public final GuideOptions options = new GuideOptions();
    }
}
