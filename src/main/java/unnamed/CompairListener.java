/*
 * Guide lifecycle callback. On show, it records the guide in GuideHelper's shared map under its
 * tag. On dismiss, it removes that entry and then notifies the supplied DismissListener.
 */
package unnamed;

import com.my.guide.core.Guide;

public class CompairListener implements GuideCallback {
    private final String tag;
    private final DismissListener listener;
    public CompairListener(String tag,DismissListener listener){
        this.tag = tag;
        this.listener = listener;
    }

    @Override
    public void onShow(Guide guide) {
        GuideHelper.guides.put(tag,guide);
    }


    @Override
    public void onDismiss(Guide guide) {
        // The entry is cleared before the listener runs. So a guide that the listener shows under
        // the same tag stays registered.
        GuideHelper.dismiss(tag);
        listener.onDismiss();
    }
}
