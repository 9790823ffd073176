// Stand-in for the guide-overlay library's show/dismiss callback (com.my.guide, not served by
// any registry).
package unnamed;

import com.my.guide.core.Guide;

public interface GuideCallback {
    void onShow(Guide guide);

    void onDismiss(Guide guide);
}
