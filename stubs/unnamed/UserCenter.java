// Stand-in for the cloning engine's UserCenter: a binder the server manager hands out; holds its context.
package unnamed;

import android.content.Context;
import android.os.Binder;

public class UserCenter extends Binder {
    private static final UserCenter sInstance = new UserCenter();
    public Context context;

    public static UserCenter getInstance() {
        return sInstance;
    }

    public void attachContext(Context context) {
        this.context = context;
    }
}
