// Stand-in for the cloning engine's stub-process start: here every copied process runs in the host
// process, so the key carries in-process binders for its thread and services.
package unnamed;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class ProcessKeyFactory {
    public static class ProcessKey {
        public int pid;
        public IBinder serviceBinder;
        public IBinder threadBinder;
    }

    public static ProcessKey createKey(int uid, int pid) {
        ProcessKey key = new ProcessKey();
        key.pid = pid;
        key.serviceBinder = new Binder();
        key.threadBinder = new ApplicationThread.ApplicationThreadStub() {
            @Override
            public void notifyEvent(AppEvent event) {
            }

            @Override
            public void setClientToken(IBinder clientToken) {
            }

            @Override
            public void startService(String packageName, IBinder conn, Intent service) {
            }
        };
        return key;
    }
}
