package com.solrolor.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.StubServer;
import unnamed.ActivityManagerProxy;
import unnamed.AdState;
import unnamed.CopyPathResolver;
import unnamed.DataSyncThread;
import unnamed.AppContext;
import unnamed.AppGlobals;
import unnamed.AppResources;
import unnamed.PackageCenter;
import unnamed.PluginManagerProxy;

@RunWith(RobolectricTestRunner.class)
public class NewDoubleOpenActivityTest {
    Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppGlobals.appContext = app;
        AppContext.getInstance().setActivity(null);
        PackageCenter.getInstance().attachContext(app);
        ActivityManagerProxy.getInstance().launches.clear();
        ShadowSettings.setCanDrawOverlays(true); // else each launch first asks (DirectDialog)
    }

    // A device package with an APK at sourceDir; withLauncher gives it a launcher activity.
    private String installOnDevice(String PKG, boolean withLauncher) throws Exception {
        return installOnDevice(PKG, withLauncher, true);
    }

    // arm64: the APK carries 64-bit native libraries (this runtime is 64-bit).
    private String installOnDevice(String PKG, boolean withLauncher, boolean arm64) throws Exception {
        File apk = new File(app.getFilesDir(), PKG + ".apk");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
            out.putNextEntry(new ZipEntry(arm64 ? "lib/arm64-v8a/libmain.so" : "lib/armeabi-v7a/libmain.so"));
            out.write(new byte[]{1, 2, 3});
            out.closeEntry();
        }
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.versionCode = 5;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
        if (withLauncher) {
            ComponentName main = new ComponentName(PKG, PKG + ".Main");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        }
        return apk.getPath();
    }

    private ActivityController<NewDoubleOpenActivity> controller(String pkg) {
        Intent intent = new Intent(app, NewDoubleOpenActivity.class).putExtra("pkg", pkg);
        return Robolectric.buildActivity(NewDoubleOpenActivity.class, intent);
    }

    private void settle(NewDoubleOpenActivity activity, int expectedLaunches) throws Exception {
        for (int i = 0; i < 200 && ActivityManagerProxy.getInstance().launches.size() < expectedLaunches
                && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Not yet copied: the engine copies the device package, then its launch is recorded.
    @Test
    public void aPackageNotYetCopiedIsCopiedAndLaunched() throws Exception {
        String PKG = "com.example.notes";
        installOnDevice(PKG, true);
        assertNull(PluginManagerProxy.getInstance().getPackageInfo(PKG));
        NewDoubleOpenActivity activity = controller(PKG).setup().get();
        settle(activity, 1);
        assertEquals(5, PluginManagerProxy.getInstance().getPackageInfo(PKG).versionCode);
        assertEquals(1, ActivityManagerProxy.getInstance().launches.size());
        assertEquals(PKG, ActivityManagerProxy.getInstance().launches.get(0).getComponent().getPackageName());
        assertTrue(activity.isFinishing());
    }

    // Copied and current, its libraries matching the runtime: launched at once, not updated
    // (the bitness check reads the package's APK, not its name).
    @Test
    public void aCopiedCurrentPackageIsLaunchedDirectly() throws Exception {
        String apk = installOnDevice("com.example.maps", true);
        assertEquals(0, PluginManagerProxy.getInstance().installPackage(apk, 2));
        NewDoubleOpenActivity activity = controller("com.example.maps").setup().get();
        assertEquals(1, ActivityManagerProxy.getInstance().launches.size());
        settle(activity, 2);
        assertEquals(1, ActivityManagerProxy.getInstance().launches.size());
        assertEquals("", activity.mainText.getText().toString());
        assertTrue(activity.isFinishing());
    }

    // Without the overlay permission the launch screen first asks, with DirectDialog shown on the
    // launch screen itself; going on launches the copy.
    @Test
    public void withoutTheOverlayPermissionTheLaunchScreenAsksFirst() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        String apk = installOnDevice("com.example.maps", true);
        PluginManagerProxy.getInstance().installPackage(apk, 2);
        NewDoubleOpenActivity activity = controller("com.example.maps").setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertSame(activity, ((ContextWrapper) dialog.getContext()).getBaseContext());
        assertEquals(0, ActivityManagerProxy.getInstance().launches.size());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(activity, 1);
        assertEquals(1, ActivityManagerProxy.getInstance().launches.size());
    }

    // A copy with no launch intent shows the error view. The view's last step stops on a hidden
    // string: PrefsUtil.isRunningEx reads a boolean through StringDecryptor's undecoded type names,
    // gets null and throws (see README).
    @Test
    public void aFailedLaunchShowsTheErrorView() throws Exception {
        String apk = installOnDevice("com.example.mail", false);
        PluginManagerProxy.getInstance().installPackage(apk, 2);
        ActivityController<NewDoubleOpenActivity> c = controller("com.example.mail");
        try {
            c.setup();
        } catch (NullPointerException stop) {
            assertTrue(String.valueOf(stop.getMessage()).contains("PrefsUtil.getPref"));
        }
        NewDoubleOpenActivity activity = c.get();
        assertEquals(0, ActivityManagerProxy.getInstance().launches.size());
        assertEquals(View.VISIBLE, activity.findViewById(AppResources.Id.ll_error).getVisibility());
        assertEquals("启动应用失败，请检查该应用是否有效",
                ((TextView) activity.findViewById(AppResources.Id.tv_error)).getText().toString());
    }

    // The messaging app whose APK lacks the 64-bit libraries this runtime wants (armType 1): the
    // download dialog makes the local copy for 64-bit mode, and the engine installs and launches it.
    @Test
    public void aBitnessMismatchGoesThroughTheLocalCopy() throws Exception {
        String pkg = NewDoubleOpenActivity.wechatPackage;
        installOnDevice(pkg, true, false);
        AdState.armType = 1;
        AdState.useDownloadDialog = true;
        NewDoubleOpenActivity activity = controller(pkg).setup().get();
        settle(activity, 1);
        assertTrue(new File(CopyPathResolver.getCopyPath(activity, pkg, 1)).length() > 0);
        assertEquals(1, ActivityManagerProxy.getInstance().launches.size());
        assertEquals(pkg, ActivityManagerProxy.getInstance().launches.get(0).getComponent().getPackageName());
        assertTrue(activity.isFinishing());
    }

    // The order flags come from the server through the app's sync: armtype 1 and ishh 1 make the
    // local copy with InstallLauncher, without the download dialog.
    @Test
    public void theServersLaunchFlagsReachTheLaunchScreen() throws Exception {
        StubServer server = new StubServer(0);
        server.start();
        System.setProperty("api.host", server.getHost());
        server.setLaunchFlag("", "armtype", 1);
        server.setLaunchFlag("", "ishh", 1);
        DataSyncThread.lastOrderSync = 0;
        new DataSyncThread(app, new Handler(Looper.getMainLooper()), true).run();
        DataSyncThread.lastOrderSync = 0; // the sync's clock is static: leave it as found
        DataSyncThread.lastConfigSync = 0;
        server.stop();
        System.clearProperty("api.host");
        String pkg = NewDoubleOpenActivity.wechatPackage;
        installOnDevice(pkg, true, false);
        AdState.armType = 2;
        AdState.useDownloadDialog = true;
        NewDoubleOpenActivity activity = controller(pkg).setup().get();
        settle(activity, 1);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(new File(CopyPathResolver.getCopyPath(activity, pkg, 1)).length() > 0);
        assertEquals(1, ActivityManagerProxy.getInstance().launches.size());
    }
}
