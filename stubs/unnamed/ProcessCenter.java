// Stand-in for the cloning engine's process-center binder interface: the calls its server side
// (the project's AppProcessManager) implements.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ProcessCenter extends IInterface {
    String DESCRIPTOR = "com.welnovia.lib.interfaces.IProcessCenter";

    void startProcess(String processName, String packageName, int userId);

    int getState();

    void stopProcess(String packageName, int userId);

    int bindProcess(String processName, String packageName, int userId);

    ProcessInfo getProcessInfo(int pid);

    void killProcess(String processName, int uid);

    int getProcessId(int pid);

    abstract class ProcessCenterStub extends Binder implements ProcessCenter {
        public ProcessCenterStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
