// Stand-in for the cloning engine's NotificationCenter: a binder the server manager hands out; holds its context.
package unnamed;

import android.content.Context;
import android.os.Binder;

public class NotificationCenter extends Binder {
    private static final NotificationCenter sInstance = new NotificationCenter();
    public Context context;

    public static NotificationCenter getInstance() {
        return sInstance;
    }

    public void attachContext(Context context) {
        this.context = context;
    }
}
