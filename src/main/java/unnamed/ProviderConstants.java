package unnamed;

import android.os.Process;

/**
 * The cloning engine's provider authority and process slots. Every copied process runs in the
 * host process here, so a slot's pid is the host's.
 */
public class ProviderConstants {
    public static final String AUTHORITY = "com.weltanix.app.mult.provider";
    public static final int MAX_PROCESS_COUNT = 10;

    public static int getSlotPid(int slot) {
        return Process.myPid();
    }
}
