// Stand-in for the cloning engine's stub activity that shows choosers for copied apps.
package com.welnovia.lib.component.stub;

import android.app.Activity;
import android.content.Intent;

public class ChooserActionActivity extends Activity {
    public static boolean isChooserAction(Intent intent) {
        return Intent.ACTION_CHOOSER.equals(intent.getAction());
    }
}
