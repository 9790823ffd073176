package unnamed;

import android.content.Context;

import java.io.File;

/** Where the local copy of a package's APK is kept: type 1 for 64-bit, 2 for 32-bit. */
public class CopyPathResolver {
    public static String getCopyPath(Context context, String pkg, int type) {
        return new File(context.getFilesDir(), "copies/" + type + "/" + pkg + ".apk").getPath();
    }
}
