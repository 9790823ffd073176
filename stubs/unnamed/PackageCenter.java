// Stand-in for the cloning engine's package center: answers records, application info and launch
// intents of the packages the app center copied.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;
import android.os.Binder;

public class PackageCenter extends Binder {
    private static final PackageCenter sInstance = new PackageCenter();
    private Context context;

    public static PackageCenter getInstance() {
        return sInstance;
    }

    public static PackageCenter get() {
        return sInstance;
    }

    /** The services of copied packages that answer the intent. */
    public List<ResolveInfo> queryIntentServices(Intent intent, String resolvedType, int flags, int userId) {
        List<ResolveInfo> found = new ArrayList<>();
        if (context == null) {
            return found;
        }
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(intent, flags)) {
            if (info.serviceInfo != null && findPackage(info.serviceInfo.packageName) != null) {
                found.add(info);
            }
        }
        return found;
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
