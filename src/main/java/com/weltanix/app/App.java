package com.weltanix.app;

import android.app.Application;

import unnamed.ScreenUtils;

/**
 * The app's Application (named in the manifest): ScreenUtils needs it before any screen measures.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ScreenUtils.init(this);
    }
}
