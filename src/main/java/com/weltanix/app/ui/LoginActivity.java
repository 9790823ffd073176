package com.weltanix.app.ui;

import android.os.Bundle;

import unnamed.R;

/**
 * Stand-in for the sign-in screen: the sign-in service is not rebuilt, so signing in does not
 * succeed here and the account stays signed out.
 */
public class LoginActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.btn_login).setOnClickListener(v -> showToast("登录服务不可用"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
