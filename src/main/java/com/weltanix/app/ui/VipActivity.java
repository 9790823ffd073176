package com.weltanix.app.ui;

import android.os.Bundle;
import android.widget.TextView;

import unnamed.IntentStrings;
import unnamed.R;

/**
 * Stand-in for the VIP purchase screen: app-store billing is not rebuilt. It shows the VIP state
 * and answers every purchase as unpaid. Extra isFromVipSub: opened from a VIP-only item.
 */
public class VipActivity extends BaseActivity {
    public boolean fromVipSub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        fromVipSub = getIntent().getBooleanExtra("isFromVipSub", false);
        TextView vipText = findViewById(R.id.tv_vip);
        vipText.setText(IntentStrings.isVip(this) ? "VIP" : "未开通VIP");
        findViewById(R.id.tv_openvip).setOnClickListener(v -> showToast("支付未完成"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
