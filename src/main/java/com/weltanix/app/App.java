package com.weltanix.app;

import android.app.Application;

import unnamed.AppGlobals;
import unnamed.ScreenUtils;

/**
 * The app's Application (named in the manifest): ScreenUtils and AppGlobals need it before any
 * screen starts.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ScreenUtils.init(this);
        AppGlobals.appContext = this;
    }
}
