// Stand-in for the cloning engine's service center: a binder the server manager hands out; told when
// a process is gone.
package unnamed;

import android.content.Context;
import android.os.Binder;

public class ProcessServiceProxy extends Binder {
    private static final ProcessServiceProxy sInstance = new ProcessServiceProxy();
    public Context context;

    public static ProcessServiceProxy getInstance() {
        return sInstance;
    }

    public void attachContext(Context context) {
        this.context = context;
    }

    public void setCallback(ProcessRecord record) {
    }
}
