/*
 * Static facade for device identifiers; getAaid and getOaid pass the Context to DeviceIdHelper and
 * return its result unchanged.
 */
package unnamed;

import android.content.Context;

public class DeviceIdUtil {
    @Deprecated
    public static String getAaid(Context context) {
        return DeviceIdHelper.getAaid(context);
    }

    @Deprecated
    public static String getLegacyId(String str, String str2, Context context) {
        return "";
    }

    public static String getOaid(Context context) {
        return DeviceIdHelper.getOaid(context);
    }

    @Deprecated
    public static void reportLegacyId(String str, String str2, Context context, DeviceIdCallback deviceIdCallback) {
    }
}
