package unnamed;

import android.os.Build;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Bitness of this runtime and of an APK's native libraries. */
public class NativeLibraryUtils {
    public static boolean is64BitRuntime() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return android.os.Process.is64Bit();
        }
        return false;
    }

    /** True when the APK at path carries 64-bit native libraries; false for no APK. */
    public static boolean hasNativeLibrary(String path) {
        try (ZipFile zip = new ZipFile(path)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith("lib/arm64-v8a/") || name.startsWith("lib/x86_64/")) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
