package unnamed;

import com.my.guide.core.Guide;

/**
 * On show, registers the guide under its tag. On dismiss, it clears and closes every registered
 * guide through dismissAll, not only its own.
 */
public class TsCompairListener implements GuideCallback {
    private final String tag;
    public TsCompairListener(String tag){
        this.tag = tag;
    }

    @Override
    public void onShow(Guide guide) {
        GuideHelper.guides.put(tag,guide);
    }

    @Override
    public void onDismiss(Guide guide) {
        GuideHelper.dismissAll();
    }
}
