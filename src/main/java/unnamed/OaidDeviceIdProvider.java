/*
 * Fetches the OAID through OaidSdkHelper, which it initializes on the first call with a non-null
 * Context. It logs the support flag on each call and returns null for a null Context or when
 * support is reported false.
 */
package unnamed;

import android.content.Context;

public class OaidDeviceIdProvider implements DeviceIdProvider2 {
    public boolean initialized = false;

    @Override
    public String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        if (!this.initialized) {
            OaidSdkHelper.init(context);
            this.initialized = true;
        }
        String str = "isSupported";
        boolean supported = OaidSdkHelper.isSupported();
        Object[] objArr = {str, Boolean.valueOf(supported)};
        DeviceIdLog.log("getOAID", objArr);
        if (!supported) {
            return null;
        }
        return OaidSdkHelper.getOaid(context);
    }
}
