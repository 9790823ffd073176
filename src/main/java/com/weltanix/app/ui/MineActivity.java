package com.weltanix.app.ui;

import android.os.Bundle;
import android.widget.TextView;

import unnamed.ColorStrings;
import unnamed.IntentStrings;
import unnamed.R;

/**
 * The user's page: sign-in and VIP state, with the way to sign in or open VIP. Extras fromfs and
 * pac: opened from the floating panel over the app with that package name.
 */
public class MineActivity extends BaseActivity {
    public boolean fromFloat;
    public String fromPackage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        fromFloat = getIntent().getBooleanExtra("fromfs", false);
        fromPackage = getIntent().getStringExtra("pac");
        findViewById(R.id.rl_user).setOnClickListener(v -> {
            if (!IntentStrings.isLoggedIn(this)) {
                ColorStrings.startActivity(this, LoginActivity.class);
            }
        });
        findViewById(R.id.rl_vip).setOnClickListener(v -> ColorStrings.startActivity(this, VipActivity.class));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    /** Shown again on return, so a sign-in made from here shows. */
    @Override
    protected void onResume() {
        super.onResume();
        TextView userText = findViewById(R.id.tv_username);
        userText.setText(IntentStrings.isLoggedIn(this) ? "已登录" : "未登录");
        TextView vipText = findViewById(R.id.tv_vip);
        vipText.setText(IntentStrings.isVip(this) ? "VIP" : "未开通VIP");
    }
}
