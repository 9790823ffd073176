package unnamed;

import android.content.Context;

/**
 * First step of the startup, once the privacy terms are agreed: the OAID saved on an earlier run
 * goes back into the fields the server requests carry.
 */
public class StartupHelper {
    public static void prepare(Context context) {
        ReportKeys.oaid = AppDataCache.getOaid(context);
    }
}
