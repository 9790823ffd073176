package com.solrolor.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.weltanix.app.ui.KefuServiceActivity;
import com.weltanix.app.ui.MineActivity;
import com.weltanix.app.ui.VipActivity;
import com.weltanix.app.ui.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;
import unnamed.DataSyncThread;
import unnamed.PermissionRequester2;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class HubTest {
    private StubServer server;
    private NewMainActivity hub;

    // onCreate sets every button's listener, then stops at the lock icon: PrefsUtil reads the
    // unlock flag through StringDecryptor (hidden strings), gets null and unboxes it.
    @Before
    public void openHub() throws Exception {
        server = new StubServer(0);
        server.start();
        System.setProperty("api.host", server.getHost());
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class);
        assertThrows(NullPointerException.class, controller::create);
        hub = controller.get();
        shadowOf(hub.getApplication()).grantPermissions(PermissionRequester2.STORAGE_CAMERA_PERMISSIONS);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.host");
    }

    private String click(int id) {
        hub.findViewById(id).performClick();
        return next();
    }

    // Waits up to 5 s for the screen a button (or its server query) starts.
    private String next() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(hub).getNextStartedActivity();
            if (intent != null) {
                return intent.getComponent().getClassName();
            }
            try { Thread.sleep(100); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        return null;
    }

    @Test
    public void buttonsOpenTheirScreens() {
        assertEquals(VipActivity.class.getName(), click(R.id.rl_vip));
        assertEquals(PermissionActivity.class.getName(), click(R.id.rl_permission));
        assertEquals(KefuServiceActivity.class.getName(), click(R.id.tv_kefu));
        assertEquals(MineActivity.class.getName(), click(R.id.tv_mine));
        hub.findViewById(R.id.rl_problem).performClick();
        Intent faq = shadowOf(hub).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), faq.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, faq).setup().get();
        assertEquals("常见问题", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://faq.example/fq2/index.html",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(NewCameraAcitivty.class.getName(), click(R.id.tv_debug));
        assertEquals(NewCameraAcitivty.class.getName(), click(R.id.iv_banner));
    }

    // The unlock gate reads the same hidden-string preference, so video beauty stops there.
    @Test
    public void videoBeautyStopsAtTheUnlockFlag() {
        assertThrows(NullPointerException.class, () -> click(R.id.rl_video_beauty));
    }

    // The app's own sync: the order, config and channel as the server keeps them.
    private void sync() {
        DataSyncThread.lastOrderSync = 0;
        DataSyncThread.lastConfigSync = 0;
        new DataSyncThread(hub, new Handler(Looper.getMainLooper()), true).run();
    }

    @Test
    public void wechatBeautyFollowsTheOrder() {
        assertEquals(VipActivity.class.getName(), click(R.id.tv_wechat_beauty)); // no order yet
        server.setHd("", 1);
        sync();
        assertEquals(NewCameraAcitivty.class.getName(), click(R.id.tv_wechat_beauty));
        server.setHd("", 0);
        sync(); // not free: the purchase query finds no payment
        assertEquals(VipActivity.class.getName(), click(R.id.tv_wechat_beauty));
        server.setFree("", 1);
        sync();
        assertEquals(VipActivity.class.getName(), click(R.id.tv_wechat_beauty));
    }

    // The server's trial (istryout on a memotype-2 channel) makes the user VIP and opens
    // double-open on WeChat; the screen then reads isRunningEx, another hidden-string
    // preference, and stops there.
    @Test
    public void wechatBeautyTrialOpensDoubleOpen() {
        server.setTrialDays(3);
        server.setFree("", 1);
        server.setAnswer("ChannelInfoNew", "memotype", "2");
        sync();
        assertThrows(NullPointerException.class, () -> click(R.id.tv_wechat_beauty));
        Intent open = shadowOf(hub).getNextStartedActivity();
        assertEquals(NewDoubleOpenActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("com.tencent.mm", open.getStringExtra("pkg"));
    }
}
