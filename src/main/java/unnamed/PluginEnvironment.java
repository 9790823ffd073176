package unnamed;

import android.content.Context;

/** The context and mode the beauty plugin runs with (mode 1: frames beautified through FaceBeautifier). */
public class PluginEnvironment {
    public static Context context;
    public static int mode;

    public static void init(Context context, int mode) {
        PluginEnvironment.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        PluginEnvironment.mode = mode;
    }
}
