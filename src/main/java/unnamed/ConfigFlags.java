package unnamed;

import android.content.Context;

import java.io.File;

/** Where downloaded beauty bundles are kept, and the default renderer key (none is shipped here). */
public class ConfigFlags {
    public static final String defaultModelKey = "";

    public static String getBundlePath(Context context, int id) {
        return new File(context.getFilesDir(), "bundle/" + id + ".bundle").getPath();
    }
}
