package com.weltanix.app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;
import unnamed.AdState;
import unnamed.AppDataCache;
import unnamed.DataSyncThread;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    private StubServer server;

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.host");
        DataSyncThread.lastOrderSync = 0; // the sync's clock is static: leave it as found
        DataSyncThread.lastConfigSync = 0;
        AdState.enabled = false;
    }

    private SplashActivity splash() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.splashTimer.join(10000);
        return splash;
    }

    // isad 0 is "no ad" for the sync (AdState.noAd) and now for the splash too: only an answer
    // with the ad on holds the splash for its ad.
    @Test
    public void splashAdFollowsTheServersSwitch() throws Exception {
        server = new StubServer(0);
        server.start();
        System.setProperty("api.host", server.getHost());
        Application app = RuntimeEnvironment.getApplication();
        AppDataCache.setHadReadyInSi(app);
        AdState.enabled = false;
        new DataSyncThread(app, null, true).run();
        assertFalse(splash().adEnabled);

        server.setAd(1);
        new DataSyncThread(app, null, true).run();
        assertTrue(splash().adEnabled);
    }
}
