/*
 * Contract for getting a device identifier string from a Context.
 */
package unnamed;

import android.content.Context;

public interface DeviceIdProvider2 {
    String getDeviceId(Context context);
}
