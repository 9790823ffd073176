/*
 * Holds the logging switches and entry points. ApiClient2 reads debugEnabled to decide whether to
 * print caught stack traces.
 */
package unnamed;

import android.util.Log;

/**
 * The log methods are no-ops; only the stack trace helper does any work.
 */
public class Logger2 {
    public static boolean debugEnabled = true;
    public static String tag = "welnovia";

    public static void verbose(String tag, String message, Object... args) {
    }

    public static void debug(String tag, String message, Object... args) {
    }

    public static void info(String tag, String message, Object... args) {
    }

    public static void warn(String tag, String message, Object... args) {
    }

    public static void error(String tag, String message, Object... args) {
    }

    public static void error(String tag, Throwable throwable) {
    }

    /**
     * Delegates to android.util.Log, which renders the throwable and its causes as a string.
     */
    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

}
