package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DataSyncTest {
    private StubServer server;
    private Context context;
    private final List<Integer> posted = new ArrayList<>();
    private Handler handler;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0);
        server.start();
        System.setProperty("api.host", server.getHost());
        context = RuntimeEnvironment.getApplication();
        handler = new Handler(Looper.getMainLooper(), msg -> posted.add(msg.what));
        DataSyncThread.lastOrderSync = 0;
        DataSyncThread.lastConfigSync = 0;
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.host");
        DataSyncThread.lastOrderSync = 0; // the sync's clock is static: leave it as found
        DataSyncThread.lastConfigSync = 0;
    }

    private void sync() {
        new DataSyncThread(context, handler, true).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The splash's sync caches all six answers and posts its start and end; the unpaid answers
    // leave the user without VIP until the server (a test's own call) says otherwise.
    @Test
    public void syncCachesTheAnswersAndVipFollowsTheServer() {
        sync();
        assertEquals(List.of(0, 2), posted);
        assertNotNull(AppDataCache.getOrderInfo(context));
        assertNotNull(AppDataCache.getConfigInfo(context));
        assertNotNull(AppDataCache.getChannelInfo(context));
        assertNotNull(AppDataCache.getSplashAd(context));
        assertNotNull(AppDataCache.getMessageInfo(context));
        assertNotNull(AppDataCache.getAuthorityData(context));
        assertFalse(IntentStrings.isVip(context));
        assertTrue(StringDecoder.isVipItem(context, 1001));
        assertFalse(StringDecoder.isVipItem(context, 1000));

        server.setVip("", 1, 30);
        DataSyncThread.lastOrderSync = 0;
        sync();
        assertTrue(IntentStrings.isVip(context));
        assertFalse(StringDecoder.isVipItem(context, 1001));
    }

    // Free days are days, kept by the server as an end time: a three-day trial keeps the user VIP
    // for three days (not seconds), answers fewer days as the server's clock moves on, and none
    // after its end, when the user is no longer VIP.
    @Test
    public void trialRunsOutOnTheServersClock() {
        server.setTrialDays(3);
        new QueryThread(context, handler, -1, "pkg").run();
        long left = AppDataCache.getOrderInfo(context).getEndtime() - System.currentTimeMillis();
        assertTrue(left > 71 * 3600_000L);
        assertTrue(IntentStrings.isVip(context));

        server.setClock(System.currentTimeMillis() + 25 * 3600_000L);
        sync();
        assertEquals(2, AppDataCache.getOrderInfo(context).getMfday());
        assertTrue(IntentStrings.isVip(context));

        server.setClock(System.currentTimeMillis() + 73 * 3600_000L);
        DataSyncThread.lastOrderSync = 0;
        sync();
        assertEquals(0, AppDataCache.getOrderInfo(context).getMfday());
        assertFalse(IntentStrings.isVip(context));
    }

    @Test
    public void refusedConnectionStillEndsTheSync() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("api.host", "http://127.0.0.1:" + closedPort);
        sync();
        assertEquals(List.of(0, 2), posted);
        assertFalse(IntentStrings.isVip(context));
    }

    // NewMainActivity's queries: the trial (-1) makes the user VIP when the server offers one
    // (2), the purchase query of an unpaid user says no (0), no server says error (1).
    @Test
    public void queryThreadPostsItsCodes() {
        new QueryThread(context, handler, -2, "pkg").run();
        server.setTrialDays(3);
        new QueryThread(context, handler, -1, "pkg").run();
        System.setProperty("api.host", "http://127.0.0.1:1");
        new QueryThread(context, handler, -2, "pkg").run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(0, 2, 1), posted);
    }
}
