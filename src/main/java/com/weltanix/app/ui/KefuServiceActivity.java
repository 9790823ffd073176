/*
 * Shows a fixed layout whose only wired view is a back button that closes the screen.
 */
package com.weltanix.app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.R;

/**
 * The customer-service screen: how to reach the app's support.
 */
public class KefuServiceActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kefuservice);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
