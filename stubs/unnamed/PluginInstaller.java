// Stand-in for the cloning engine's app center: keeps the packages it is asked to copy. A copy is
// the record of the device package whose APK is at the given path or has the same bytes (a local
// copy of it), else the APK's own record.
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class PluginInstaller extends Binder {
    private static final PluginInstaller sInstance = new PluginInstaller();
    private final Map<String, PluginPackage> packages = new LinkedHashMap<>();
    private Context context;

    public static PluginInstaller getInstance() {
        return sInstance;
    }

    public void attachContext(Context context) {
        this.context = context;
    }

    public void syncCache() {
    }

    public void refreshCache() {
    }

    /** Returns 0 when the package at path was copied, -1 when nothing installable is there. */
    public synchronized int installPackage(String path, int flags) {
        if (context == null || path == null || path.isEmpty()) {
            return -1;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo found = null;
        String hash = null;
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            String source = info.applicationInfo != null ? info.applicationInfo.sourceDir : null;
            if (path.equals(source)) {
                found = info;
                break;
            }
            if (source != null && new File(source).length() == new File(path).length()) {
                if (hash == null) {
                    hash = FileHashUtil.getFileHash(new File(path));
                }
                if (!hash.isEmpty() && hash.equals(FileHashUtil.getFileHash(new File(source)))) {
                    found = info;
                }
            }
        }
        if (found == null) {
            found = pm.getPackageArchiveInfo(path, 0);
        }
        if (found == null) {
            return -1;
        }
        PluginPackage old = packages.get(found.packageName);
        int appId = old != null ? old.appId : 10000 + packages.size();
        packages.put(found.packageName, new PluginPackage(
                new PackageRecord(found.packageName, found.versionCode, path), appId));
        return 0;
    }

    public synchronized PluginPackage getPackage(String packageName) {
        return packages.get(packageName);
    }

    public Context getContext() {
        return context;
    }
}
