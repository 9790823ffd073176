/*
 * Drives PermissionHelperActivity under Robolectric with one guide item passed as JSON in the
 * "data" extra, then checks the banner it builds from the item's datalist and the runtime
 * permission its button requests.
 */
package com.solrolor.app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionGuideTest {

    // A camera item's guide: its two pages make the banner, and the button asks for the camera.
    @Test
    public void helperShowsTheGuideAndAsksForThePermission() {
        // Both datalist entries have empty urls and the test reads only their text, so each entry
        // becomes one banner item in order, index 1 being the second.
        String item = "{\"value\":\"2\",\"type\":1,\"model\":2,\"perid\":\"1\",\"name\":\"相机\","
                + "\"datalist\":[{\"text\":\"第一步\",\"url\":\"\"},{\"text\":\"第二步\",\"url\":\"\"}]}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionHelperActivity.class)
                .putExtra("data", item);
        PermissionHelperActivity activity = Robolectric.buildActivity(PermissionHelperActivity.class, intent).setup().get();
        assertEquals(2, activity.bannerItems.size());
        assertEquals("第二步", activity.bannerItems.get(1).text);
        assertEquals("去设置", activity.enterButton.getText().toString());
        // Robolectric records the permission request instead of showing a system dialog, and
        // getLastRequestedPermission returns that record.
        activity.enterButton.performClick();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}
