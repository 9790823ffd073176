package unnamed;

import com.my.guide.core.Guide;

/**
 * On show, puts the guide into GuideHelper's shared map under its tag. On dismiss, it removes the
 * entry there and notifies no one.
 */
public class SaveStepListener implements GuideCallback {
    private final String tag;
    public SaveStepListener(String tag){
        this.tag = tag;
    }

    @Override
    public void onShow(Guide guide) {
        GuideHelper.guides.put(tag,guide);
    }


    @Override
    public void onDismiss(Guide guide) {
        GuideHelper.dismiss(tag);
    }
}
