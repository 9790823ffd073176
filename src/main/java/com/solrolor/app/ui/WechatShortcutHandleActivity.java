/*
 * A pass-through activity that opens NewDoubleOpenActivity for the current package when the user
 * is logged in and VIP. Otherwise it sends the user to SplashActivity with a toast, and it
 * finishes in every case.
 */
package com.solrolor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.weltanix.app.ui.SplashActivity;

import unnamed.ColorStrings;
import unnamed.IntentStrings;
import unnamed.PackageNameProvider;

public class WechatShortcutHandleActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Login is checked before VIP, so a logged-out user gets the login message even if a VIP
        // flag is set.
        if(!IntentStrings.isLoggedIn(this)) {
            ColorStrings.launchActivity(this, SplashActivity.class);
            Toast.makeText(this, "您还未登录，请先登录！", Toast.LENGTH_SHORT).show();
        }else if(!IntentStrings.isVip(this)) {
            ColorStrings.launchActivity(this, SplashActivity.class);
            Toast.makeText(this, "您未开通vip或vip已过期，请购买会员！", Toast.LENGTH_SHORT).show();
        }else{
            String pkg = PackageNameProvider.getPackageName(this);
            Intent intent = new Intent(this, NewDoubleOpenActivity.class);
            intent.putExtra("pkg", pkg);
            startActivity(intent);
        }
        // Finishing on every path keeps this activity from staying on screen or in the back stack.
        finish();
    }
}
