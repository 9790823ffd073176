// Stand-in for the cloning engine's client of its app center (same process here).
package unnamed;

public class PluginManagerProxy {
    private static final PluginManagerProxy sInstance = new PluginManagerProxy();

    public static PluginManagerProxy getInstance() {
        return sInstance;
    }

    public PackageRecord getPackageInfo(String packageName) {
        PluginPackage pkg = PluginInstaller.getInstance().getPackage(packageName);
        return pkg != null ? pkg.installInfo : null;
    }

    public int installPackage(String path, int flags) {
        return PluginInstaller.getInstance().installPackage(path, flags);
    }
}
