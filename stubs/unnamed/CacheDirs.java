// Stand-in for the cloning engine's data directories: kept under the host's files directory.
package unnamed;

import java.io.File;

public class CacheDirs {
    public static File getBaseDir() {
        File dir = new File(PluginInstaller.getInstance().getContext().getFilesDir(), "mult");
        dir.mkdirs();
        return dir;
    }
}
