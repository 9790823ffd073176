package com.weltanix.app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AppContext;

/**
 * Base of the app's screens: keeps the screen itself as {@code context} for the subclasses and
 * shows short toasts. The screen being created or in front is AppContext's activity.
 */
public class BaseActivity extends AppCompatActivity {

    public Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        AppContext.getInstance().setActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppContext.getInstance().setActivity(this);
    }

    /** A white status bar with dark icons. */
    public void initStatusBar() {
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** The views every screen shares: the status bar. */
    public void initBaseViews() {
        initStatusBar();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
