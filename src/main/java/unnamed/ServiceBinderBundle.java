package unnamed;

import android.os.Bundle;
import android.os.IBinder;

/** Carries the server manager's binder in a provider call's answer, under the key the client reads. */
public class ServiceBinderBundle {
    public static final String KEY = "mult_servermanager";

    public static Bundle toBundle(IBinder binder) {
        Bundle bundle = new Bundle();
        bundle.putBinder(KEY, binder);
        return bundle;
    }
}
