// Stand-in for the cloning engine's package-info cache: nothing cached here.
package unnamed;

public class PackageInfoUtils {
    private static final PackageInfoUtils sInstance = new PackageInfoUtils();

    public static PackageInfoUtils getInstance() {
        return sInstance;
    }

    public void release() {
    }
}
