/*
 * Tests MultClientManager's two ways to reach the MultServerManager: binding MultCoreService,
 * which Robolectric answers with a locally built server, and a content-provider route that no
 * provider serves here. Init has to be called before connectToService, and both tests share the
 * same singleton client.
 */
package com.welnovia.lib.component;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.PackageCenter;

@RunWith(RobolectricTestRunner.class)
public class MultClientManagerTest {

    // The client binds the engine's core service, waits for the server manager to be ready and
    // tells its listeners; the centers then come through the binder.
    @Test
    public void clientConnectsThroughTheCoreService() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MultServerManager server = new MultServerManager();
        // Robolectric hands this binder to any bindService for MultCoreService, so the connection
        // completes on the main looper without starting a real service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, MultCoreService.class), server);
        CountDownLatch told = new CountDownLatch(1);
        // The latch lets the test wait for the listener even if the client notifies it off the
        // main thread; the idle below covers the main-thread case.
        ServiceConnection listener = new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder service) { told.countDown(); }
            public void onServiceDisconnected(ComponentName name) { }
        };
        MultClientManager client = MultClientManager.getInstance();
        client.Init(app);
        client.addServiceConnection(listener);
        client.connectToService();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(told.await(5, TimeUnit.SECONDS));
        assertTrue(client.isConnected());
        // The binder is local here, so the package center that comes back through it is the same
        // in-process instance.
        assertSame(PackageCenter.getInstance(), client.getMultServerManager().getPackageCenter());
    }

    // When no provider answers the route's Uri, the provider route gives no server manager.
    @Test
    public void theProviderRouteGivesNullWhenNoProviderAnswers() {
        MultClientManager client = MultClientManager.getInstance();
        client.Init(RuntimeEnvironment.getApplication());
        // Nothing registers a provider in this test, so the route yields null rather than a
        // manager.
        assertNull(client.getMultServerManagerWithProvider());
    }
}
