package unnamed;

import android.app.ActivityManager;
import android.content.Intent;

public final class RecentTaskInfoAccessor {

    /**
     * Sets the base intent of a {@link ActivityManager.RecentTaskInfo}.
     * <p/>
     * @param recentTaskInfo The {@link ActivityManager.RecentTaskInfo} to use
     * @param baseIntent The base Intent
     */
    public static void setBaseIntent(ActivityManager.RecentTaskInfo recentTaskInfo, Intent baseIntent) {
        // Writes the public field in place on the given object.
        recentTaskInfo.baseIntent = baseIntent;
    }
}
