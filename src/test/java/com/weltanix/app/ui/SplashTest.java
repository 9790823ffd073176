package com.weltanix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.StubServer;
import tools.StartApp;
import unnamed.AppDataCache;
import unnamed.ExitDialog;
import unnamed.R;
import unnamed.ScreenUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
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
    // Color.parseColor("") (hidden strings), so showing it stops there. Agreeing then stores the
    // consent, sets up Umeng and Bugly, syncs with the server and opens the hub.
    @Test
    public void firstRunAsksForConsentAndAgreeingRunsTheStartup() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertThrows(StringIndexOutOfBoundsException.class, () -> idle(2));
        assertFalse(AppDataCache.hasReadyInSi(splash));

        splash.onAgreeClicked(null);
        assertTrue(AppDataCache.hasReadyInSi(splash));
        assertTrue(UMConfigure.initialized && Bugly.initialized);
        assertEquals(NewMainActivity.class.getName(), hubAfterSync(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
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
