// Stand-in for the download of a package's APK built for the other bitness (ArmDownloadDialog
// shows its wait): the download's address is not in the code, so the "download" copies the
// device's own APK of the package.
package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.solrolor.app.ui.NewDoubleOpenActivity;

import java.io.File;

/**
 * Makes the local copy of the package's APK for the given bitness type (from the device's own
 * APK), then tells handler: what 1 with the copy's path, or what 2 when no whole copy was made.
 */
public class InstallLauncher extends Thread {
    private final Activity activity;
    private final Handler handler;
    private final String pkg;
    private final int type;
    public volatile boolean cancelled = false;

    public InstallLauncher(Activity activity, Handler handler, String pkg, int type) {
        super("InstallLauncher");
        this.activity = activity;
        this.handler = handler;
        this.pkg = pkg;
        this.type = type;
    }

    @Override
    public void run() {
        String copyPath = CopyPathResolver.getCopyPath(activity, pkg, type);
        try {
            String srcPath = NewDoubleOpenActivity.getSourceDir(activity, pkg);
            File copy = new File(copyPath);
            copy.getParentFile().mkdirs();
            FileCopier.copyFile(srcPath, copyPath);
            if (!cancelled && copy.length() > 0
                    && FileHashUtil.getFileHash(new File(srcPath)).equals(FileHashUtil.getFileHash(copy))) {
                handler.obtainMessage(1, copyPath).sendToTarget();
                return;
            }
            copy.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!cancelled) {
            handler.obtainMessage(2).sendToTarget();
        }
    }
}
