// Stand-in for the cloning engine's module set-up: nothing to load here.
package unnamed;

import android.content.Context;

public class ModuleInitializer {
    private static final ModuleInitializer sInstance = new ModuleInitializer();

    public static ModuleInitializer getInstance() {
        return sInstance;
    }

    public void init(Context context) {
    }
}
