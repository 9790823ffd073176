// Stand-in for the cloning engine's uid arithmetic (per-user ranges as on Android).
package unnamed;

public class UidUtil {
    public static final int PER_USER_RANGE = 100000;

    public static int getUid(int userId, int appId) {
        return userId * PER_USER_RANGE + (appId % PER_USER_RANGE);
    }

    public static int getUserId(int uid) {
        return uid / PER_USER_RANGE;
    }
}
