// Stand-in for the cloning engine's JobCenter: a binder the server manager hands out; holds its context.
package unnamed;

import android.content.Context;
import android.os.Binder;

public class JobCenter extends Binder {
    private static final JobCenter sInstance = new JobCenter();
    public Context context;

    public static JobCenter getInstance() {
        return sInstance;
    }

    public void attachContext(Context context) {
        this.context = context;
    }
}
