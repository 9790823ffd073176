/*
 * Walks WechatShortcutHandleActivity through its three outcomes against a StubServer: no account,
 * an account without VIP, and an account with a VIP order synced from the server. Each launch
 * builds the activity from an ACTION_VIEW intent, expects it to finish at once and returns the
 * activity it started. The account state builds up across the steps of one test, so the order of
 * the branches matters.
 */
package com.solrolor.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.weltanix.app.ui.SplashActivity;
import com.weltanix.lib.netwokbiz.bean.UserLoginResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import unnamed.ApiClient2;
import unnamed.AppDataCache;
import unnamed.DataSyncThread;

@RunWith(RobolectricTestRunner.class)
public class WechatShortcutTest {
    private StubServer server;

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.host");
        DataSyncThread.lastOrderSync = 0; // the sync's clock is static: leave it as found
        DataSyncThread.lastConfigSync = 0;
    }

    /**
     * Each call builds a fresh activity, so the returned intent is only that launch's start, even
     * though the test calls this three times.
     */
    private Intent launch() {
        Intent shortcut = new Intent(Intent.ACTION_VIEW).setClass(RuntimeEnvironment.getApplication(),
                WechatShortcutHandleActivity.class);
        WechatShortcutHandleActivity activity = Robolectric.buildActivity(WechatShortcutHandleActivity.class, shortcut)
                .setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    // Not logged in, then logged in without VIP: back to the start with a toast; logged in with a
    // VIP order from the server: the double-open screen for the package.
    @Test
    public void shortcutTakesEachBranch() throws Exception {
        server = new StubServer(0);
        server.start();
        System.setProperty("api.host", server.getHost());
        Application app = RuntimeEnvironment.getApplication();

        assertEquals(SplashActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals("您还未登录，请先登录！", ShadowToast.getTextOfLatestToast());

        // Requesting a code makes the stub keep it; getSentCode reads it back so the login can
        // complete against the stub.
        ApiClient2.getVerificationCode("13800000000");
        UserLoginResponse login = ApiClient2.userLogin("13800000000", server.getSentCode("13800000000"), 1, "", "", "", "", "");
        AppDataCache.saveAccountInfo(app, login);
        // A saved account alone still sends the shortcut back to SplashActivity, because no VIP
        // order has been synced yet.
        assertEquals(SplashActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals("您未开通vip或vip已过期，请购买会员！", ShadowToast.getTextOfLatestToast());

        server.setVip(login.getUid(), 1, 30);
        // The static order timestamp is reset so that this run's order sync fetches again and
        // picks up the VIP just set on the server.
        DataSyncThread.lastOrderSync = 0;
        new DataSyncThread(app, null, true).run();
        Intent open = launch();
        assertEquals(NewDoubleOpenActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.hasExtra("pkg"));
    }
}
