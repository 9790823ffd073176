// Stand-in for the cloning engine's hooks of the system service binders (API 26+): wraps a binder
// as the interface the process record keeps.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class ServiceBinderHooks {
    public static class InterfaceMethod {
        public IInterface asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            return new IInterface() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }

    public static class ServiceInterfaceHolder {
        public static final InterfaceMethod interfaceMethod = new InterfaceMethod();
    }
}
