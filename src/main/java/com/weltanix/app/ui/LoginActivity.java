package com.weltanix.app.ui;

import android.os.Bundle;

import com.hwangjr.rxbus.RxBus;
import com.weltanix.lib.netwokbiz.bean.UserLoginResponse;

import unnamed.ApiClient2;
import unnamed.AppDataCache;
import unnamed.LoginAuthorizer;
import unnamed.R;

/**
 * The sign-in screen: the third party authorises this device (LoginAuthorizer), the app's server
 * signs the user in with that, and the account and the order its answer carries are kept. A
 * refused answer, or no server, leaves the user signed out with a toast.
 */
public class LoginActivity extends BaseActivity {
    private static final int LOGIN_TYPE_WECHAT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.btn_login).setOnClickListener(v -> signIn());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    private void signIn() {
        LoginAuthorizer.Authorization auth = LoginAuthorizer.authorize(this);
        new Thread(() -> {
            UserLoginResponse account = ApiClient2.userLogin("", "", LOGIN_TYPE_WECHAT, auth.nickname, "",
                    auth.openid, auth.accessToken, "");
            runOnUiThread(() -> onSignIn(account));
        }).start();
    }

    private void onSignIn(UserLoginResponse account) {
        if (account == null || account.getState() != 0) {
            showToast("登录失败，请稍后重试");
            return;
        }
        AppDataCache.saveAccountInfo(this, account);
        if (account.getOrderinfo() != null) {
            AppDataCache.saveOrderInfo(this, account.getOrderinfo());
        }
        RxBus.get().post("refreshVipInfo", "");
        finish();
    }
}
