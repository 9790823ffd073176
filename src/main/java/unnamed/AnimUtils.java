package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Small view animations.
 */
public class AnimUtils {
    /**
     * Makes a view float: it rises by scale times 6 dp and sinks back, once per 1.5 s. The caller
     * sets the repeat count and starts it.
     */
    public static ObjectAnimator createFloatAnimator(View view, float scale) {
        float rise = 6 * scale * view.getResources().getDisplayMetrics().density;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -rise, 0f);
        animator.setDuration(1500);
        return animator;
    }
}
