/*
 * Opens the export success page on a small file in the app's external Movies directory. It clicks
 * each share button and reads the intent that each click starts. The three direct buttons must
 * send the video to fixed packages as a content URI, and the last must wrap a send intent in a
 * chooser.
 */
package com.weltanix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class ExprotSuccessActivityTest {

    /**
     * Reading the next started activity also takes it off the shadow's queue, so each call sees
     * only the intent from its own click.
     */
    private static Intent sentBy(ExprotSuccessActivity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareButtonsSendTheExportedVideo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The file needs only to exist under the app's external Movies directory. The parent
        // directory is created first so that writing the file does not fail.
        File video = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "export.mp4");
        video.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[16]);
        }
        Intent start = new Intent(context, ExprotSuccessActivity.class).putExtra("videoPath", video.getAbsolutePath());
        ExprotSuccessActivity activity = Robolectric.buildActivity(ExprotSuccessActivity.class, start).setup().get();

        // The expected packages follow the order of buttons, one per button, in the same index.
        String[][] targets = {{"com.tencent.mm"}, {"com.ss.android.ugc.aweme"}, {"com.smile.gifmaker"}};
        int[] buttons = {R.id.tv_wx, R.id.tv_dy, R.id.tv_ks};
        for (int i = 0; i < buttons.length; i++) {
            Intent sent = sentBy(activity, buttons[i]);
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(targets[i][0], sent.getPackage());
            assertEquals("video/*", sent.getType());
            Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
            // The stream is shared as a content URI, not as a file path.
            assertEquals("content", stream.getScheme());
        }
        // The last button starts a chooser, and the send intent sits inside it under EXTRA_INTENT.
        Intent chooser = sentBy(activity, R.id.tv_more);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, inner.getAction());
    }
}
