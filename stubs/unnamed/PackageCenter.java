// Stand-in for the cloning engine's package center: answers records, application info and launch
// intents of the packages the app center copied.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

public class PackageCenter extends Binder {
    private static final PackageCenter sInstance = new PackageCenter();
    private Context context;

    public static PackageCenter getInstance() {
        return sInstance;
    }

    public void attachContext(Context context) {
        this.context = context;
        PluginInstaller.getInstance().attachContext(context);
    }

    public PluginPackage findPackage(String packageName) {
        return PluginInstaller.getInstance().getPackage(packageName);
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags, int userId) {
        if (findPackage(packageName) == null) {
            return null;
        }
        try {
            return context.getPackageManager().getApplicationInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The copied package's launcher intent, or null when it was not copied or has none. */
    public Intent getLaunchIntent(String packageName, int userId) {
        if (findPackage(packageName) == null || context == null) {
            return null;
        }
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }
}
