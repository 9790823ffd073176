// Stand-in for Tencent Bugly (crash reporting): it only records that init was called.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static boolean initialized;

    public static void init(Context context, String appId, boolean debug) {
        initialized = true;
    }
}
