/*
 * The app's main screen. Its click handler sends each tile or button to the VIP page, a FAQ web
 * page, the permission screen, support, the user page, the camera flow or the "double open" flow.
 * The camera and double-open flows each first ask for storage and camera permissions through a
 * PermissionRequester with a PermissionPopup. handleWechatBeauty picks a route from cached order
 * and channel info plus VIP status, and may start a QueryThread whose result comes back through
 * one of two Handlers as what codes 0, 1 or 2. openWeltaNix and the lock icon both read the same
 * VIP-or-unlocked test.
 */
package com.solrolor.app.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.weltanix.app.ui.BaseActivity;
import com.weltanix.app.ui.HomeActivity;
import com.weltanix.app.ui.KefuServiceActivity;
import com.weltanix.app.ui.MineActivity;
import com.weltanix.app.ui.VipActivity;
import com.weltanix.app.ui.WebViewActivity;
import com.weltanix.lib.netwokbiz.bean.ChannelInfoResponse;
import com.weltanix.lib.netwokbiz.bean.OrderInfoResponse;

import unnamed.AnimUtils;
import unnamed.AppDataCache;
import unnamed.AppUtils;
import unnamed.ColorStrings;
import unnamed.IntentStrings;
import unnamed.Logger2;
import unnamed.PackageNameProvider;
import unnamed.PermissionPopup;
import unnamed.PermissionRequester;
import unnamed.PermissionRequester2;
import unnamed.PrefsUtil;
import unnamed.QueryThread;
import unnamed.R;
import unnamed.ShareUnlockDialog;
import unnamed.StyleAdapter;
import unnamed.StyleData;

public class NewMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Receives the result of the purchase QueryThread started in handleWechatBeauty. Because it is
     * built with the no-argument constructor during activity construction, it runs on the main
     * thread's Looper, so it can show dialogs directly.
     */
    public Handler purchaseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes: 0 opens the VIP page, 1 shows a retry error dialog, 2 goes on to the
            // double-open permission flow. Any other code is ignored.
            int i = msg.what;
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        NewMainActivity.this.dismissProgress();
                        NewMainActivity.this.unlockDoubleOpen();
                        return;
                    }
                    return;
                }
                // The progress dialog is closed before the error dialog is shown, so the two never
                // overlap.
                NewMainActivity.this.dismissProgress();
                new AlertDialog.Builder(NewMainActivity.this).setTitle("错误提示").setMessage("访问网络数据错误,请重试").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                return;
            }
            NewMainActivity.this.onQuerySuccess();
        }
    };
    /**
     * Handles the trial QueryThread's messages with the same codes and steps as purchaseHandler.
     * Only the QueryThread that posts to it differs: startTrial passes -1, while the purchase path
     * passes -2.
     */
    public Handler trialHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int i = msg.what;
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        NewMainActivity.this.dismissProgress();
                        NewMainActivity.this.unlockDoubleOpen();
                        return;
                    }
                    return;
                }
                NewMainActivity.this.dismissProgress();
                new AlertDialog.Builder(NewMainActivity.this).setTitle("错误提示").setMessage("访问网络数据错误,请重试").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                return;
            }
            NewMainActivity.this.onQuerySuccess();
        }
    };

    public ProgressDialog progressDialog;

    /** Closes the query's progress dialog, when one is showing. */
    public void dismissProgress() {
        // The null and isShowing checks let every result path call this even when no dialog was
        // ever created, or one was already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The query went through but did not make the user VIP (QueryThread's 0): the VIP page
     * offers the purchase.
     */
    public void onQuerySuccess() {
        dismissProgress();
        ColorStrings.launchActivity(this.context, VipActivity.class);
    }

    /**
     * Results arrive on trialHandler, not purchaseHandler, though both currently react the same
     * way.
     */
    private void startTrial(String pkg) {
        new QueryThread(this, this.trialHandler, -1, pkg).start();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_vip) {
            ColorStrings.launchActivity(this.context, VipActivity.class);
        } else if (id == R.id.rl_video_beauty) {
            openWeltaNix();
        } else if (id == R.id.rl_problem) {
            WebViewActivity.start(this.context, "常见问题", "http://faq.example/fq2/index.html");
        } else if (id == R.id.rl_permission) {
            ColorStrings.launchActivity(this.context, PermissionActivity.class);
        } else if (id == R.id.tv_kefu) {
            ColorStrings.launchActivity(this.context, KefuServiceActivity.class);
        } else if (id == R.id.tv_mine) {
            ColorStrings.launchActivity(this.context, MineActivity.class);
        } else if (id == R.id.iv_banner || id == R.id.tv_debug) {
            runAdThenOpenCamera();
        } else if (id == R.id.tv_wechat_beauty) {
            handleWechatBeauty();
        }
    }

    private void initViews() {
        findViewById(R.id.rl_vip).setOnClickListener(this);
        findViewById(R.id.rl_video_beauty).setOnClickListener(this);
        findViewById(R.id.rl_problem).setOnClickListener(this);
        findViewById(R.id.rl_permission).setOnClickListener(this);
        findViewById(R.id.iv_banner).setOnClickListener(this);
        findViewById(R.id.tv_wechat_beauty).setOnClickListener(this);
        findViewById(R.id.tv_debug).setOnClickListener(this);
        findViewById(R.id.tv_kefu).setOnClickListener(this);
        findViewById(R.id.tv_mine).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.rv_style);
        // The style list scrolls sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        StyleAdapter adapter = new StyleAdapter(StyleData.getStyles());
        recyclerView.setAdapter(adapter);
        // The listener is set after setAdapter. That works because StyleAdapter reads the field at
        // click time, not when it is attached.
        adapter.onItemClickListener = new StyleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                NewMainActivity.this.runAdThenOpenCamera();
            }
        };
        // The lock icon is drawn here for the first paint and again in every onResume.
        startFreeIconAnimation();
        updateLockIcon();
    }

    @Override
    public void onBackPressed() {
        // Back goes to ColorStrings.exitApp instead of the default finish, so this screen does not
        // just pop off the stack.
        ColorStrings.exitApp(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLockIcon();
    }

    public void openCamera() {
        Intent intent = new Intent(this.context, NewCameraAcitivty.class);
        // setFlags replaces any flags already on the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Despite its name, this only requests storage and camera permissions and opens the camera
     * once they are granted. On denial the popup is closed and nothing else happens.
     */
    public void runAdThenOpenCamera() {
        final PermissionPopup popup = new PermissionPopup(this.context);
        new PermissionRequester(this.context, PermissionRequester2.STORAGE_CAMERA_PERMISSIONS, new PermissionRequester.PermissionCallback() {
            @Override
            public void onComplete() {
                popup.dismiss();
                NewMainActivity.this.openCamera();
            }

            @Override
            public void onStart() {
                // onStart shows the permission explanation before the system prompt. Both
                // onComplete and onDenied dismiss it, so the popup never outlives the request.
                popup.showPermissionIntro();
            }

            @Override
            public void onDenied() {
                popup.dismiss();
            }
        }).requestPermissions();
    }

    /**
     * Same permission flow as runAdThenOpenCamera, but success leads to openDoubleOpen. It is
     * reached from both QueryThread handlers (code 2) and directly for VIP users.
     */
    public void unlockDoubleOpen() {
        final PermissionPopup popup = new PermissionPopup(this.context);
        new PermissionRequester(this.context, PermissionRequester2.STORAGE_CAMERA_PERMISSIONS, new PermissionRequester.PermissionCallback() {
            @Override
            public void onComplete() {
                popup.dismiss();
                NewMainActivity.this.openDoubleOpen();
            }

            @Override
            public void onStart() {
                popup.showPermissionIntro();
            }

            @Override
            public void onDenied() {
                popup.dismiss();
            }
        }).requestPermissions();
    }

    public final void openDoubleOpen() {
        String pkg = PackageNameProvider.getPackageName(this);
        Intent intent = new Intent(this, NewDoubleOpenActivity.class);
        // NewDoubleOpenActivity receives the target package under the "pkg" key.
        // WechatShortcutHandleActivity uses the same key and provider.
        intent.putExtra("pkg", pkg);
        startActivity(intent);
        // This screen stays in the back stack unless PrefsUtil.isRunningEx is true.
        if (PrefsUtil.isRunningEx(this)) {
            finish();
        }
    }

    /**
     * The checks run in a fixed order, and the first match wins: ishd == 1 goes to the camera,
     * then VIP goes to double open, then isFree == 0 starts the purchase query. Only after those
     * is the trial checked. For example, ishd 0, not VIP, isFree 1, istryout 1 and channel
     * memotype 2 start the trial query. Changing any memotype value lands on the VIP page.
     */
    public void handleWechatBeauty() {
        String tag = Logger2.tag;
        String pkg = PackageNameProvider.getPackageName(this);
        OrderInfoResponse order = AppDataCache.getOrderInfo(this);
        // Missing cached order info skips every check and goes straight to the VIP page.
        if (order != null) {
            if (order.getIshd() == 1) {
                runAdThenOpenCamera();
                return;
            } else if (IntentStrings.isVip(this.context)) {
                unlockDoubleOpen();
                return;
            } else if (order.getIsFree() == 0) {
                new QueryThread(this, this.purchaseHandler, -2, pkg).start();
                return;
            }
            ChannelInfoResponse channel = AppDataCache.getChannelInfo(this);
            // The trial needs cached channel info too. Without it the flow falls through to the
            // VIP page.
            if (channel != null && order.getIstryout() == 1 && channel.getMemotype() == 2) {
                startTrial(pkg);
                return;
            }
        }
        AppUtils.launchActivity(this.context, VipActivity.class);
    }

    public final void openWeltaNix() {
        boolean isUnlock = PrefsUtil.isWeltaNixUnlock(this.context);
        boolean isVip = IntentStrings.isVip(this.context);
        if (!isUnlock && !isVip) {
            // Sharing only sets the unlock flag. It does not open HomeActivity, so the user taps
            // the tile again, which then passes the check.
            new ShareUnlockDialog(this.context, new ShareUnlockDialog.OnShareListener() {
                @Override
                public void onShare() {
                    MobclickAgent.onEvent(NewMainActivity.this.context, "video_beauty_unlock_share");
                    // The lock icon is redrawn only by updateLockIcon, which this callback does
                    // not call.
                    PrefsUtil.setWeltaNixUnlock(NewMainActivity.this.context, true);
                }
            }).show();
        } else {
            ColorStrings.launchActivity(this.context, HomeActivity.class);
        }
    }

    /**
     * Exceptions are swallowed, so a missing view or a failed animator cannot break initViews.
     */
    public final void startFreeIconAnimation() {
        try {
            ImageView freeIcon = findViewById(R.id.iv_free);
            ObjectAnimator animator = AnimUtils.createFloatAnimator(freeIcon, 1.0f);
            // INFINITE makes the float animation loop for as long as the view exists.
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same VIP-or-unlocked test as openWeltaNix; keep the two in step. It runs again
     * in onResume so a change made elsewhere shows on return.
     */
    public final void updateLockIcon() {
        ImageView lockIcon = (ImageView) findViewById(R.id.ic_video_beauty_free_lock);
        boolean isVip = IntentStrings.isVip(this.context);
        boolean isUnlocked = PrefsUtil.isWeltaNixUnlock(this.context);
        // ic_mf_2 is the unlocked look and ic_mf_1 the locked one.
        if (isVip || isUnlocked) {
            lockIcon.setImageResource(R.mipmap.ic_mf_2);
        } else {
            lockIcon.setImageResource(R.mipmap.ic_mf_1);
        }
    }
}
