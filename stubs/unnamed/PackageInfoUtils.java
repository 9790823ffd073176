// Stand-in for the cloning engine's package-info cache: nothing cached here. Its static decode /
// xorDecode are hidden-string decoders the first commit lacks: they decode nothing (return their
// argument).
package unnamed;

public class PackageInfoUtils {
    private static final PackageInfoUtils sInstance = new PackageInfoUtils();

    public static String decode(String s) {
        return s;
    }

    public static String xorDecode(String s) {
        return s;
    }

    public static PackageInfoUtils getInstance() {
        return sInstance;
    }

    public void release() {
    }
}
