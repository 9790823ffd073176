package com.solrolor.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.weltanix.app.ui.KefuServiceActivity;
import com.weltanix.app.ui.MineActivity;
import com.weltanix.app.ui.VipActivity;
import com.weltanix.app.ui.WebViewActivity;
import com.weltanix.lib.netwokbiz.bean.ChannelInfoResponse;
import com.weltanix.lib.netwokbiz.bean.OrderInfoResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;
import unnamed.AppDataCache;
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

    private void order(int ishd, int isFree, int istryout, int viptype) {
        OrderInfoResponse order = new OrderInfoResponse();
        order.setIshd(ishd);
        order.setIsFree(isFree);
        order.setIstryout(istryout);
        order.setViptype(viptype);
        AppDataCache.saveOrderInfo(hub, order);
    }

    @Test
    public void wechatBeautyFollowsTheOrder() {
        assertEquals(VipActivity.class.getName(), click(R.id.tv_wechat_beauty)); // no order yet
        order(1, 1, 0, 0);
        assertEquals(NewCameraAcitivty.class.getName(), click(R.id.tv_wechat_beauty));
        order(0, 0, 0, 0); // not free: the purchase query finds no payment
        assertEquals(VipActivity.class.getName(), click(R.id.tv_wechat_beauty));
        order(0, 1, 0, 0);
        assertEquals(VipActivity.class.getName(), click(R.id.tv_wechat_beauty));
    }

    // A VIP (here through the server's trial) opens double-open on WeChat; the screen then reads
    // isRunningEx, another hidden-string preference, and stops there.
    @Test
    public void wechatBeautyTrialOpensDoubleOpen() {
        server.setTrialDays(3);
        order(0, 1, 1, 0);
        ChannelInfoResponse channel = new ChannelInfoResponse();
        channel.setMemotype(2);
        AppDataCache.saveChannelInfo(hub, channel);
        assertThrows(NullPointerException.class, () -> click(R.id.tv_wechat_beauty));
        Intent open = shadowOf(hub).getNextStartedActivity();
        assertEquals(NewDoubleOpenActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("com.tencent.mm", open.getStringExtra("pkg"));
    }
}
