package unnamed;

import android.content.Context;

/** Direct mode: the shortcut opens the copied app straight away (kept as the running-ex setting). */
public class DirectMode {
    public static boolean isDirectMode(Context context) {
        return PrefsUtil.isRunningEx(context);
    }

    public static void disable(Context context) {
        PrefsUtil.setRunningEx(context, false);
    }
}
