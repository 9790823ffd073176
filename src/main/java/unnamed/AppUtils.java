/*
 * Helpers for starting a screen, showing a short toast, and formatting times.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.Locale;

public class AppUtils {

    public static void launchActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Milliseconds as mm:ss. */
    public static String formatTimestamp(long ms) {
        // Minutes are not wrapped at an hour: 125000 ms gives "02:05", and 3725000 ms gives
        // "62:05".
        long seconds = ms / 1000L;
        return String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L);
    }
}
