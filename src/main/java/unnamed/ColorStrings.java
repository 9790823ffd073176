package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Hidden-string decoder (decode/get/selectedColor): the first commit lacks it and it decodes
 * nothing, each returns its argument. Also the screen-opening and toast helpers its callers use.
 */
public class ColorStrings {

    public static String decode(String s) {
        return s;
    }

    public static String get(String s) {
        return s;
    }

    public static String selectedColor(String s) {
        return s;
    }

    public static void launchActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void navigate(Context context, Class<?> cls) {
        launchActivity(context, cls);
    }

    public static void startActivity(Context context, Class<?> cls) {
        launchActivity(context, cls);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Closes every screen of the app's task. */
    public static void exitApp(Activity activity) {
        activity.finishAffinity();
    }
}
