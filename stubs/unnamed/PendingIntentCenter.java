// Stand-in for the cloning engine's PendingIntentCenter: a binder the server manager hands out; holds its context.
package unnamed;

import android.content.Context;
import android.os.Binder;

public class PendingIntentCenter extends Binder {
    private static final PendingIntentCenter sInstance = new PendingIntentCenter();
    public Context context;

    public static PendingIntentCenter getInstance() {
        return sInstance;
    }

    public void attachContext(Context context) {
        this.context = context;
    }
}
