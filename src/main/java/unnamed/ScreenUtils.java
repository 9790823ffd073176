/*
 * Static helpers for dp and pixel conversion, display size, status bar height and capturing an
 * activity window as a bitmap. Methods without a Context parameter read everything through the
 * Application stored by init, so init must run first, or they throw NullPointerException. The
 * capture methods draw the decor view into its drawing cache and crop that to the size from
 * getScreenWidth and getScreenHeight.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class ScreenUtils {
    public static Application app;

    public ScreenUtils() {
        // Throwing here keeps the class usable only through its static methods.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 初始化
     */
    public static void init(Application app) {
        ScreenUtils.app = app;
    }

    /**
     * dp转pixel
     */
    public static int dp2px(float dp) {
        final float scale = app.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 获取屏幕真实高度
     */
    public static int getRealHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getRealSize reports the full display size, which can be larger than the metrics used by
        // getScreenWidth and getScreenHeight.
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    public static int getRealWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /**
     * px转dp
     */
    public static int px2dp(float px) {
        final float scale = app.getResources().getDisplayMetrics().density;
        // Example: 100 px at density 3 is 33.33, and 33.33 + 0.5 truncates to 33.
        return (int) (px / scale + 0.5f);
    }

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getStatusBarHeight() {
        // Stays -1 when the reflective lookup fails, so callers must treat a negative result as
        // unknown.
        int statusBarHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            // The field holds a resource id; it is read as text, parsed, and then resolved to
            // pixels for the current density.
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusBarHeight = app.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static Bitmap captureScreen(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bmp = view.getDrawingCache();
        int width = getScreenWidth();
        int height = getScreenHeight();
        // createBitmap throws IllegalArgumentException if the screen size exceeds the cached
        // bitmap, so this relies on the decor view covering the reported display size.
        Bitmap temp = Bitmap.createBitmap(bmp, 0, 0, width, height);
        // The crop is created before the cache is released.
        view.destroyDrawingCache();
        return temp;
    }

    public static Bitmap captureWithoutStatusBar(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bmp = view.getDrawingCache();
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is used as the status bar height. Example: with a height of
        // 2340 and a top of 80, rows 80 to 2339 are kept, 2260 rows tall.
        int statusBarHeight = frame.top;
        int width = getScreenWidth();
        int height = getScreenHeight();
        Bitmap temp = Bitmap.createBitmap(bmp, 0, statusBarHeight, width, height - statusBarHeight);
        view.destroyDrawingCache();
        return temp;
    }

}
