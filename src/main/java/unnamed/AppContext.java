/*
 * Single process-wide holder of the current screen and a random token. The application context
 * comes from AppGlobals.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * The app's runtime: its application context (AppGlobals), the screen in front (set by
 * BaseActivity when it is created and when it resumes) and this process's token.
 */
public class AppContext {
    public static final int STATE_NOT_READY = 0;
    public static final int STATE_READY = 1;

    /**
     * Created when the class loads, so one token lasts for the life of the process.
     */
    private static final AppContext INSTANCE = new AppContext();

    private final String token = UUID.randomUUID().toString();
    private Activity activity;

    public static AppContext getInstance() {
        return INSTANCE;
    }

    /**
     * Ready only once AppGlobals holds a context; getPackageManager and getPackageName need that
     * context and would fail on null before then.
     */
    public boolean isReady() {
        return getContext() != null;
    }

    public int getState() {
        return isReady() ? STATE_READY : STATE_NOT_READY;
    }

    public Context getContext() {
        return AppGlobals.getContext();
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Holds a plain reference to the screen; it changes only when a caller sets another one.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public PackageManager getPackageManager() {
        return getContext().getPackageManager();
    }

    public String getPackageName() {
        return getContext().getPackageName();
    }

    public String getToken() {
        return token;
    }

    public Intent getLaunchIntent(String packageName, int userId) {
        return getPackageManager().getLaunchIntentForPackage(packageName);
    }
}
