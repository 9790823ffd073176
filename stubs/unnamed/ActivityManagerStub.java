// Stand-in for the cloning engine's activity center: a binder the server manager hands out; forgets
// the activities of a process that is gone.
package unnamed;

import android.content.Context;
import android.os.Binder;

public class ActivityManagerStub extends Binder {
    private static final ActivityManagerStub sInstance = new ActivityManagerStub();
    public Context context;

    public static ActivityManagerStub getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void removeProcess(ProcessRecord record) {
    }
}
