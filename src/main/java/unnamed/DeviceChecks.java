package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

/** Checks of the device the cloning engine runs on. */
public class DeviceChecks {
    /** Makers whose launch popup names the app being opened. */
    private static final String[] LABEL_BRANDS = {"huawei", "honor"};

    public static boolean isApi26OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** Before Android 7, when file uris still passed between apps. */
    public static boolean isLegacyDevice() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
    }

    public static boolean isSpecialBrandAlt() {
        for (String brand : LABEL_BRANDS) {
            if (brand.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }

    /** True when this app runs outside the device's main user (a work profile or second space). */
    public static boolean isMultiUserRestricted(Context context) {
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && userManager != null && !userManager.isSystemUser();
    }
}
