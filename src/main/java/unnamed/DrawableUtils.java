package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Drawables built in code. */
public class DrawableUtils {
    /** A label background of the given colour ("#RRGGBB") with 4dp rounded bottom corners. */
    public static Drawable createColorDrawable(Context context, String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(color));
        float r = 4 * context.getResources().getDisplayMetrics().density;
        drawable.setCornerRadii(new float[]{0, 0, 0, 0, r, r, r, r});
        return drawable;
    }
}
