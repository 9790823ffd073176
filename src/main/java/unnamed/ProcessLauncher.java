/*
 * Installs the package's source APK into the engine on a background thread. Then, on the UI
 * thread, it starts the engine's launch intent for the package and finishes the calling activity.
 * When installing returned a negative code or no launch intent exists, it shows a toast instead.
 * cancel() only skips that UI-thread step; the install itself still runs to the end.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.solrolor.app.ui.NewDoubleOpenActivity;

/**
 * Copies the device's package into the engine in the given bitness mode (1: 64-bit, 2: 32-bit)
 * and launches it; the launch screen closes when it started.
 */
public class ProcessLauncher {
    private final Activity activity;
    private final String pkg;
    private final int mode;
    /**
     * Volatile, so a cancel() made on another thread is seen by the check in the UI-thread
     * runnable.
     */
    private volatile boolean cancelled = false;

    public ProcessLauncher(Activity activity, String pkg, int mode) {
        this.activity = activity;
        this.pkg = pkg;
        this.mode = mode;
    }

    public void launch(int code) {
        new Thread("ProcessLauncher") {
            @Override
            public void run() {
                final int ret = PluginManagerProxy.getInstance()
                        .installPackage(NewDoubleOpenActivity.getSourceDir(activity, pkg), mode);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (cancelled) {
                            return;
                        }
                        // A negative install result skips the lookup, so failed installs end in
                        // the toast below.
                        Intent launch = ret < 0 ? null : AppContext.getInstance().getLaunchIntent(pkg, 0);
                        if (launch != null) {
                            ActivityManagerProxy.getInstance().startActivity(launch, 0);
                            activity.finish();
                        } else {
                            Toast.makeText(activity, R.string.cloning_launch_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }.start();
    }

    public void cancel() {
        cancelled = true;
    }
}
