/*
 * Holds the app's fixed names and a log helper that writes only when DEBUG is on.
 */
package unnamed;

import android.os.Environment;
import android.util.Log;

/** App-wide constants and the debug log switch. */
public class AppConstants {
    public static final String PACKAGE_NAME = "com.weltanix.app";
    public static final String LOG_TAG = "weltanix";
    public static final String TAG = "weltanix";
    public static final boolean DEBUG = false;
    public static final String BASE_DIR = Environment.DIRECTORY_MOVIES;

    public static void log(String tag, String msg) {
        // DEBUG is a false constant, so as written log and logDebug write nothing.
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void logDebug(String tag, String msg) {
        log(tag, msg);
    }
}
