/*
 * Converts dp to pixels, using either a context's display density or the system's, and gives a
 * view's position on screen.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

public class DimenUtils {

    public static int dpToPx(Context context, float dp) {
        // The +0.5 rounds to the nearest pixel for positive values: 10dp at density 2.75 is 27.5 +
        // 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPxInt(float dp) {
        // Uses the system's display metrics, so it needs no context.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** The view's position on screen, {x, y}. */
    public static int[] getLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }
}
