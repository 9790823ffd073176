// Stand-in for the cloning engine's AccountCenter: a binder the server manager hands out; holds its context.
package unnamed;

import android.content.Context;
import android.os.Binder;

public class AccountCenter extends Binder {
    private static final AccountCenter sInstance = new AccountCenter();
    public Context context;

    public static AccountCenter getInstance() {
        return sInstance;
    }

    public void attachContext(Context context) {
        this.context = context;
    }
}
