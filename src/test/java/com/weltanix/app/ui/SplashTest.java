package com.weltanix.app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solrolor.app.ui.NewMainActivity;
import com.tencent.bugly.Bugly;
import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.StubServer;
import tools.StartApp;
import unnamed.AppDataCache;
import unnamed.DataSyncThread;
import unnamed.ExitDialog;
import unnamed.PermissionDialog;
import unnamed.R;
import unnamed.ScreenUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    static final int GRANTED = PackageManager.PERMISSION_GRANTED, DENIED = PackageManager.PERMISSION_DENIED;
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0);
        server.start();
        System.setProperty("api.host", server.getHost());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.host");
        DataSyncThread.lastOrderSync = 0; // the sync's clock is static: leave it as found
        DataSyncThread.lastConfigSync = 0;
    }

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // The sync runs on its own thread; once it is done, its messages reach the splash.
    private static Intent hubAfterSync(SplashActivity splash) throws InterruptedException {
        splash.splashTimer.join(10000);
        idle(3);
        return shadowOf(splash).getNextStartedActivity();
    }

    // First run: the privacy dialog is due after 1 s, but its message colours come from
    // Color.parseColor("") (hidden strings), so showing it stops there; "agree" is called.
    private static SplashActivity firstRunAgreed() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertThrows(StringIndexOutOfBoundsException.class, () -> idle(2));
        assertFalse(AppDataCache.hasReadyInSi(splash));
        splash.onAgreeClicked(null);
        return splash;
    }

    // The system's answers to the splash's open permission request, delivered as the system
    // delivers them (a grant stays granted); gives the permissions asked for.
    private static String[] answer(SplashActivity splash, int... results) {
        ShadowActivity shadow = shadowOf(splash);
        String[] asked = shadow.getLastRequestedPermission().requestedPermissions;
        for (int i = 0; i < results.length; i++) {
            if (results[i] == GRANTED) {
                shadowOf(splash.getApplication()).grantPermissions(asked[i]);
            }
        }
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        return asked;
    }

    // With the permissions granted, agreeing stores the consent, sets up Umeng and Bugly, asks
    // for nothing, syncs with the server and opens the hub.
    @Test
    public void firstRunAgreeingWithThePermissionsGrantedRunsTheStartup() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE, STORAGE);
        SplashActivity splash = firstRunAgreed();
        assertTrue(AppDataCache.hasReadyInSi(splash));
        assertTrue(UMConfigure.initialized && Bugly.initialized);
        assertEquals(NewMainActivity.class.getName(), hubAfterSync(splash).getComponent().getClassName());
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertTrue(splash.isFinishing());
    }

    // Permissions missing: 1 s after "agree" the splash asks for both; a refusal (storage) shows
    // PermissionDialog naming what is still missing.
    private static PermissionDialog storageRefused(SplashActivity splash) {
        idle(1);
        assertArrayEquals(new String[]{PHONE, STORAGE}, answer(splash, GRANTED, DENIED));
        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(text, text.endsWith("(存储空间权限) 。"));
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_shebei_1).getVisibility());
        return dialog;
    }

    // The dialog's "agree" asks once more, without the dialog; refused again, the start goes on.
    @Test
    public void aRefusalShowsPermissionDialogWhoseAgreeAsksOnceMore() throws Exception {
        SplashActivity splash = firstRunAgreed();
        storageRefused(splash).findViewById(R.id.tv_agree).performClick();
        assertArrayEquals(new String[]{STORAGE}, answer(splash, DENIED));
        assertEquals(NewMainActivity.class.getName(), hubAfterSync(splash).getComponent().getClassName());
    }

    @Test
    public void aRefusalShowsPermissionDialogWhoseCancelGoesOn() throws Exception {
        SplashActivity splash = firstRunAgreed();
        storageRefused(splash).findViewById(R.id.tv_cancel).performClick();
        assertEquals(NewMainActivity.class.getName(), hubAfterSync(splash).getComponent().getClassName());
    }

    // Declining asks once more (ExitDialog); leaving there closes the splash.
    @Test
    public void decliningTwiceLeaves() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onDisagreeClicked(null);
        ExitDialog dialog = (ExitDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnCancel).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(AppDataCache.hasReadyInSi(splash));
    }

    // Later run: the consent is stored, so the startup runs at once and opens the hub.
    @Test
    public void laterRunSyncsAndOpensTheHub() throws Exception {
        AppDataCache.setHadReadyInSi(RuntimeEnvironment.getApplication());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(NewMainActivity.class.getName(), hubAfterSync(splash).getComponent().getClassName());
        assertTrue(AppDataCache.getOrderInfo(splash) != null);
        assertEquals(splash.getApplication(), ScreenUtils.app); // the Application sets it up
    }

    // Sent to the background during the start, the splash opens the hub only once it is back.
    @Test
    public void aBackgroundedSplashOpensTheHubOnItsReturn() throws Exception {
        AppDataCache.setHadReadyInSi(RuntimeEnvironment.getApplication());
        ActivityController<SplashActivity> controller;
        synchronized (server) { // the sync's answers wait until the splash is in the background
            controller = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop();
        }
        assertNull(hubAfterSync(controller.get()));
        controller.restart().start().resume();
        idle(1);
        assertEquals(NewMainActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    // The start command's -Dprefs stores the consent but refuses any value that is not a boolean,
    // so no start writes a cached server answer (a VIP order, say).
    @Test
    public void startCommandStoresOnlyBooleans() {
        assertThrows(IllegalArgumentException.class,
                () -> StartApp.storePrefs("beauty_data_save/orderResult={\"viptype\":1}"));
        StartApp.storePrefs("beauty_data_save/hadreadyinsi=true");
        assertTrue(AppDataCache.hasReadyInSi(RuntimeEnvironment.getApplication()));
        assertNull(AppDataCache.getOrderInfo(RuntimeEnvironment.getApplication()));
    }
}
