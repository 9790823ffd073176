package com.weltanix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import server.StubServer;
import unnamed.AppDataCache;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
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

    /** Opens the sign-in screen a screen started, taps sign-in and waits (5 s at most) for the server's answer. */
    static LoginActivity signIn(Intent login) {
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        screen.findViewById(R.id.btn_login).performClick();
        for (int i = 0; i < 100 && !screen.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    private String signInFromMine() {
        ActivityController<MineActivity> mine = Robolectric.buildActivity(MineActivity.class).setup();
        mine.get().findViewById(R.id.rl_user).performClick();
        mine.pause();
        signIn(shadowOf(mine.get()).getNextStartedActivity());
        mine.resume();
        return ((TextView) mine.get().findViewById(R.id.tv_username)).getText() + "/"
                + ((TextView) mine.get().findViewById(R.id.tv_vip)).getText();
    }

    // The server signs the device in (no VIP), and Mine shows it on return.
    @Test
    public void signingInFromMineShowsSignedInWithoutVip() {
        assertEquals("已登录/未开通VIP", signInFromMine());
    }

    // A user the server keeps as VIP signs in on a device where they were signed out: the order
    // the answer carries is kept, so Mine shows the VIP without another start.
    @Test
    public void aVipSigningInIsShownAsVip() {
        Context app = RuntimeEnvironment.getApplication();
        signInFromMine();
        server.setVip(AppDataCache.getAccountInfo(app).getUid(), 1, 30);
        AppDataCache.clearLoginInfo(app);
        assertEquals("已登录/VIP", signInFromMine());
    }

    // No server: a toast, and the user stays signed out.
    @Test
    public void signInWithTheServerDownStaysSignedOut() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("api.host", "http://127.0.0.1:" + socket.getLocalPort());
        }
        assertEquals("未登录/未开通VIP", signInFromMine());
        assertEquals("登录失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
