package unnamed;

import android.content.Context;

/** The application context, set by the Application class at start. */
public class AppGlobals {
    public static Context appContext;
    public static Context context;

    public static Context getContext() {
        return appContext != null ? appContext : context;
    }
}
