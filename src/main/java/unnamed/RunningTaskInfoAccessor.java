package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;

public final class RunningTaskInfoAccessor {

    /**
     * Sets the top activity of a {@link ActivityManager.RunningTaskInfo}.
     * <p/>
     * @param runningTaskInfo The {@link ActivityManager.RunningTaskInfo} to use
     * @param topActivity The top activity
     */
    public static void setTopActivity(ActivityManager.RunningTaskInfo runningTaskInfo, ComponentName topActivity) {
        // Writes the public field in place on the given object.
        runningTaskInfo.topActivity = topActivity;
    }
}
