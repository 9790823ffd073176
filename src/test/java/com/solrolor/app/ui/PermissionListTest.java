/*
 * Checks PermissionActivity against guide items served by a local StubServer. One synchronous
 * DataSyncThread run fetches the items, and the screen splits them into a pending list and a done
 * list by whether each permission is granted. RECORD_AUDIO is granted before the screen opens and
 * CAMERA while it is paused, so the counts move from one pending and one done to none pending and
 * two done after resume.
 */
package com.solrolor.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import server.StubServer;
import unnamed.DataSyncThread;

@RunWith(RobolectricTestRunner.class)
public class PermissionListTest {
    private StubServer server;

    /**
     * Runs after the test, pass or fail, so the server, the api.host property and the static sync
     * timestamps don't carry into other tests in the same JVM.
     */
    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.host");
        DataSyncThread.lastOrderSync = 0; // the sync's clock is static: leave it as found
        DataSyncThread.lastConfigSync = 0;
    }

    // The server's guide items are split by what is granted; granting the camera while away moves
    // it to the done list on return, and tapping a pending guide item opens its guide.
    @Test
    public void itemsFollowTheirPermissions() throws Exception {
        server = new StubServer(0);
        server.start();
        // api.host directs the sync's requests to the stub, so it has to be set before the sync
        // runs.
        System.setProperty("api.host", server.getHost());
        server.setAuthority("[{\"value\":\"2\",\"type\":1,\"model\":2,\"perid\":\"1\",\"name\":\"相机\"},"
                + "{\"value\":\"3\",\"type\":1,\"model\":1,\"perid\":\"2\",\"name\":\"麦克风\"}]");
        Application app = RuntimeEnvironment.getApplication();
        // run() is called on the test thread rather than start(), so the items are already stored
        // when the activity is built.
        new DataSyncThread(app, null, true).run();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);

        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity activity = controller.get();
        assertEquals(1, activity.permissionAdapter.getItemCount());
        assertEquals(1, activity.donePermissionAdapter.getItemCount());

        // Idling the main looper lets the RecyclerView lay out its rows; before layout it has no
        // child at index 0 to click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.permissionRecycler.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionHelperActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("data").contains("相机"));

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Pausing and resuming makes the screen read the permissions again, and the 400 ms idle
        // lets any delayed refresh posted on resume run before the counts are checked.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, activity.permissionAdapter.getItemCount());
        assertEquals(2, activity.donePermissionAdapter.getItemCount());
    }
}
