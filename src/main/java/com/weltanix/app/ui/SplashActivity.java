/*
 * Startup screen that decides when to hand over to NewMainActivity. On create it either shows a
 * privacy dialog one second later (no stored consent) or goes straight to continueStartup;
 * agreeing stores consent, initialises the analytics and crash SDKs, checks runtime permissions
 * and then continues. continueStartup loads the splash: it decides whether an ad is on, starts a
 * DataSyncThread that reports to splashHandler, and schedules a TIME_OUT message. Every route to
 * the main screen passes through goToMainActivity, which jumps only when pendingJump and
 * readyToEnter are both set and resumedFromBackground is clear. Guide-page helpers build ViewPager
 * pages from guidePages, with a swipe detector for the last page.
 */
package com.weltanix.app.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.tencent.bugly.Bugly;
import com.umeng.commonsdk.UMConfigure;
import com.weltanix.lib.netwokbiz.bean.GetSplashADResponse;
import com.solrolor.app.ui.NewMainActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants;
import unnamed.AppContext;
import unnamed.AppDataCache;
import unnamed.AdState;
import unnamed.BeautyFilter;
import unnamed.DataSyncThread;
import unnamed.ExitDialog;
import unnamed.GuidePage;
import unnamed.GuidePagerAdapter;
import unnamed.OaidProvider;
import unnamed.PermissionDialog;
import unnamed.PermissionList;
import unnamed.RxPermissions;
import unnamed.PermissionResult;
import unnamed.PrefsStore;
import unnamed.PrivacyDialog;
import unnamed.R;
import unnamed.ReportKeys;
import unnamed.ScreenUtils;
import unnamed.StartupHelper;
import unnamed.Triple;
import unnamed.TimeoutHandler;

public class SplashActivity extends BaseActivity implements TimeoutHandler.Callback, View.OnClickListener, OaidProvider.OaidCallback {

    /**
     * Delay in milliseconds before the TIME_OUT message posted by scheduleTimeout reaches
     * handleMessage.
     */
    public static final int SPLASH_DELAY_MS = 3500;

    /*开屏广告相关参数*/
    public FrameLayout splashContainer;
    public TextView skipView;
    public ImageView vipImage;
    public RelativeLayout adLayout;
    public View appLogo;
    public RelativeLayout mainLayout;
    public boolean adShowing = false;

    public RxPermissions rxPermissions;

    //首次引导页
    public static List<GuidePage> guidePages;
    public ViewPager guideViewPager;
    public TextView loginButton;
    public TextView userTextView;
    public TextView privacyTextView;
    public GuidePagerAdapter guideAdapter;
    public List<View> guideViews;
    /**
     * Written by GuidePageChangeListener and read by SwipeGestureListener, which reacts only while
     * this is index 2, the third of the three guide pages.
     */
    public int currentPage = 0;  //当前显示的页
    public GestureDetector gestureDetector;
    /**
     * Minimum horizontal fling travel in pixels, converted from 20 dp.
     */
    public int flingDistance;

    public ImageView splashImage;
    public FrameLayout pagerContainer;

    public boolean sentToBackground; // 获取是否切到后台
    public boolean wasPaused;
    /**
     * While true, goToMainActivity refuses to jump; onResume clears it and retries the jump.
     */
    public boolean resumedFromBackground;

    public PrivacyDialog mPrivacyDialog;
    /**
     * Delivers TIME_OUT messages back to this activity's handleMessage through the Callback
     * interface.
     */
    public final TimeoutHandler handler = new TimeoutHandler(this);
    /**
     * Set only by splashHandler on STATE_DONE. goToMainActivity clears it together with
     * pendingJump when it jumps, so a later caller finds both false and does nothing.
     */
    public boolean readyToEnter = false;
    public boolean pendingJump = false;
    /**
     * scheduleTimeout sets this to true in the same step that posts TIME_OUT, and handleMessage
     * acts on TIME_OUT only while it is false.
     */
    public boolean skipAd;

    public DataSyncThread splashTimer = null; //开屏计时线程

    public List<Triple<String, String, String>> missingPermissions = new ArrayList<>(); // 缺少的权限列表

    public boolean adEnabled = false; //广告开关
    public boolean firstLaunch = false; //首次启动

    /**
     * Activity-level timestamp taken when loadSplashAd runs.
     */
    public long startTime = 0l;

    public static final int TIME_OUT = 1;

    public final Handler mainHandler = new Handler();
    public int successCount = 0; // 成功获取权限的数量
    public int requestCount = 0; // 已返回结果的权限数量
    public int retryCount = 0; // 重试次数


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);

        // Finishing here stops a second copy of the splash from rerunning startup when it was
        // launched on top of an existing task.
        if (!isTaskRoot()){
            //判断该Activity是不是任务空间的源Activity，“非”也就是说是被其他Activity调用启动的
            finish();
            return;
        }

        initGuidePages();

        // 获取广告展示区域
        splashContainer = findViewById(R.id.splash_container);
        vipImage = findViewById(R.id.ivGoVip);
        skipView = findViewById(R.id.skip_view);
        adLayout = findViewById(R.id.ll_ad);
        appLogo = findViewById(R.id.app_logo);
        mainLayout = findViewById(R.id.ll_main);

        vipImage.setVisibility(View.GONE);
        rxPermissions = new RxPermissions(this);
        boolean hadReadyInSi = AppDataCache.hasReadyInSi(context);
        if (!hadReadyInSi) {  //首次没有同意隐私条款
            // The delayed dialog leads either to initSdks through onAgreeClicked or to the exit
            // dialog through onDisagreeClicked.
            new Handler().postDelayed(this::showPrivacyDialog,1000);
        } else {
            continueStartup();
        }
    }

    /**
     * Builds the three guide entries in display order; the static list is replaced on every
     * onCreate, so pages never pile up across launches.
     */
    private void initGuidePages() {
        guidePages = new ArrayList<>();
        GuidePage page1 = new GuidePage(0);
        page1.dotRes = R.mipmap.guide_dot_1;
        page1.logoRes = R.mipmap.guide_logo_1;
        page1.textRes = R.mipmap.guide_text_1;
        page1.bgRes = R.mipmap.guide_bg_1;

        GuidePage page2 = new GuidePage(0);
        page2.dotRes = R.mipmap.guide_dot_2;
        page2.logoRes = R.mipmap.guide_logo_2;
        page2.textRes = R.mipmap.guide_text_2;
        page2.bgRes = R.mipmap.guide_bg_2;

        GuidePage page3 = new GuidePage(0);
        page3.dotRes = R.mipmap.guide_dot_3;
        page3.logoRes = R.mipmap.guide_logo_3;
        page3.textRes = R.mipmap.guide_text_3;
        page3.bgRes = R.mipmap.guide_bg_3;

        guidePages.add(page1);
        guidePages.add(page2);
        guidePages.add(page3);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        // The detector exists only after initGuideViews; until then every touch passes through
        // unchanged.
        if(gestureDetector != null){
            boolean ret = gestureDetector.onTouchEvent(ev);
            if(ret){
                //确保同一个事件的完整性,保证在执行事件的回调方法前，我们重新设置动作为：cancel
                ev.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View view) {
        // Routes by the view's tag. "enter" records that the first launch is done and opens the
        // main screen, "user" and "yinsi" do nothing, and any other tag is cast to int and used as
        // a guide page index.
        if(view.getTag().equals("enter")){
            AppDataCache.setFirst(context);
            openMainActivity();
        }else if(view.getTag().equals("user")){
            return;
        }else if(view.getTag().equals("yinsi")){
            return;
        }else{
            selectGuidePage((int)view.getTag());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        wasPaused = true;
        // resumedFromBackground is set only when sentToBackground is true. onStop sets
        // sentToBackground and repeats this check.
        if (sentToBackground) {
            resumedFromBackground = true;
        }
    }

    @Override
    public void onResume() {
        // Only a resume that follows backgrounding forces pendingJump and clears the background
        // flags before retrying; the jump still needs readyToEnter from splashHandler.
        if (wasPaused && resumedFromBackground) {
            pendingJump = true;
            resumedFromBackground = false;
            sentToBackground = false;
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    public void onStop(){
        super.onStop();
        wasPaused = true;
        // While stopped, any goToMainActivity call is refused; the jump is retried from onResume.
        sentToBackground = true;
        if (sentToBackground) {
            resumedFromBackground = true;
        }
    }

    /**
     * Empty body, so the back button cannot close the splash screen during startup.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case TIME_OUT:
                if(!skipAd){
                    goToMainActivity();
                }
            break;
        }
    }

    /**
     * 获取到OAID后保存, 然后加载开屏
     * @param oaid 设备OAID
     */
    @Override
    public void onOaidObtained(@NonNull String oaid) {
        // An empty OAID is neither stored nor reported. The splash load is posted to the main
        // looper's queue in both cases, so it runs there whichever thread delivered the OAID.
        if (!oaid.isEmpty()) {
            PrefsStore.put(this, "oaid", oaid);
            ReportKeys.oaid = oaid;
        }
        mainHandler.post(this::loadSplashAd);

    }

    /**
     * Rebuilds missingPermissions with every PermissionList entry that is not granted. It returns
     * true only when none are missing, which includes an empty list.
     */
    public final boolean hasAllPermissions() {
        missingPermissions.clear();
        boolean hasAll = true;
        for (Triple<String, String, String> p : PermissionList.all()) {
            if (!rxPermissions.isGranted(p.first)) {
                missingPermissions.add(p);
                hasAll = false;
            }
        }
        return hasAll;
    }

    /**
     * 跳转主页
     */
    public final void openMainActivity(){
        // finish removes the splash from the back stack, so pressing back in the main screen does
        // not return here.
        Intent intent = new Intent(context, NewMainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Reached only after the user accepts the privacy dialog or the exit dialog.
     */
    public final void initSdks() {
        // Consent is stored first, so the next launch skips the privacy dialog. The SDKs are
        // initialised only after that, and the permission check runs last.
        AppDataCache.setHadReadyInSi(context);
        UMConfigure.init(context,"","",UMConfigure.DEVICE_TYPE_PHONE,null);

        Bugly.init(getApplicationContext(),"YOUR_BUGLY_APP_ID",false);

        //执将真正的sdk初始化操作。
        checkPermissionsThenInit();
    }

    /**
     * 页面引导
     */
    public final void initGuideViews(){
        // Inflates one layout_guide view per GuidePage and sets its four images. It then tags the
        // enter button "enter" for onClick and installs the pager with a listener that keeps
        // currentPage in step.
        gestureDetector = new GestureDetector(new SwipeGestureListener());
        flingDistance = ScreenUtils.dp2px(20.0F);
        guideViews = new ArrayList<>();
        for(int i = 0; i < guidePages.size(); i++){
            GuidePage page = guidePages.get(i);
            View guideView = LayoutInflater.from(this).inflate(R.layout.layout_guide,null);
            ImageView ivtext = guideView.findViewById(R.id.iv_text);
            ImageView ivlogo = guideView.findViewById(R.id.iv_logo);
            ImageView ivdot = guideView.findViewById(R.id.iv_dot);
            ImageView ivbg = guideView.findViewById(R.id.iv_bg);

            ivtext.setImageResource(page.textRes);
            ivlogo.setImageResource(page.logoRes);
            ivdot.setImageResource(page.dotRes);
            ivbg.setImageResource(page.bgRes);
            guideViews.add(guideView);
        }

        loginButton = findViewById(R.id.btn_login);
        loginButton.setTag("enter");
        loginButton.setOnClickListener(this);

        guideViewPager = findViewById(R.id.vp_guide);
        guideAdapter = new GuidePagerAdapter(guideViews);
        guideViewPager.setAdapter(guideAdapter);
        guideViewPager.setOnPageChangeListener(new GuidePageChangeListener());
    }

    /**
     * 显示第一个页面
     */
    public final void initFirstGuideView(){
        // Builds a pager holding only the first guide page, with no gesture detector and no page
        // listener, so swipes are not intercepted and currentPage is not updated.
        flingDistance = ScreenUtils.dp2px(20.0F);
        guideViews = new ArrayList<>();
        GuidePage page = guidePages.get(0);
        View guideView = LayoutInflater.from(this).inflate(R.layout.layout_guide,null);
        ImageView ivtext = guideView.findViewById(R.id.iv_text);
        ImageView ivlogo = guideView.findViewById(R.id.iv_logo);
        ImageView ivdot = guideView.findViewById(R.id.iv_dot);
        ImageView ivbg = guideView.findViewById(R.id.iv_bg);

        ivtext.setImageResource(page.textRes);
        ivlogo.setImageResource(page.logoRes);
        ivdot.setImageResource(page.dotRes);
        ivbg.setImageResource(page.bgRes);
        guideViews.add(guideView);

        guideViewPager = findViewById(R.id.vp_guide);
        guideAdapter = new GuidePagerAdapter(guideViews);
        guideViewPager.setAdapter(guideAdapter);
    }

    /**
     * 切换到指定的引导页
     */
    public final void selectGuidePage(int position){
        // Out-of-range indices are ignored; with three pages, 3 or -1 leave the pager where it is.
        if(position>=0 && position<guidePages.size()){
            guideViewPager.setCurrentItem(position);
        }
    }

    /**
     * 申请所需权限, 全部返回结果后继续启动
     * @param shouldShowDialog 是否自定义权限对话框
     */
    @SuppressLint("CheckResult")
    public final void requestPermissions(boolean shouldShowDialog) {
        // Counters and the missing list are reset before every request, because onPermissionResult
        // compares them with PermissionList to tell when all results are in. requestEach emits one
        // result per requested permission.
        successCount = 0;
        requestCount = 0;
        missingPermissions.clear();
        rxPermissions.requestEach(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission ->
                onPermissionResult(shouldShowDialog, permission));
    }

    /**
     * 发送超时消息
     */
    public final void scheduleTimeout() {
        handler.sendEmptyMessageDelayed(TIME_OUT, SPLASH_DELAY_MS);
        skipAd = true;
        pendingJump = true;
    }

    /**
     * Runs StartupHelper.prepare and then loads the splash. It is reached after consent and
     * permissions, or directly from onCreate when consent was stored earlier.
     */
    public void continueStartup() {
        StartupHelper.prepare(this);
        loadSplashAd();
    }

    public void loadSplashAd(){

        ReportKeys.init(this);

        if(AppContext.getInstance().isReady()){
            BeautyFilter.init(context);
        }

        // 广告开关
        if(AdState.enabled){
            adEnabled = true;
        }else{
            GetSplashADResponse resp = AppDataCache.getSplashAd(context);
            if(resp != null && resp.getIsad() != 0){
                adEnabled = true;
                AdState.enabled = adEnabled;
            }
        }

        startTime = System.currentTimeMillis();
        firstLaunch = AppDataCache.isFirst(context);

        // The thread's STATE_START and STATE_DONE messages drive splashHandler.
        splashTimer = new DataSyncThread(this, splashHandler, true);
        splashTimer.start();
        splashImage = findViewById(R.id.iv_splash);
        pagerContainer = findViewById(R.id.iv_pager);

        //显示开屏图, 隐藏引导页
        splashImage.setVisibility(View.VISIBLE);
        pagerContainer.setVisibility(View.GONE);
        // Sets pendingJump, so the later STATE_DONE that sets readyToEnter can complete the jump.
        scheduleTimeout();
    }

    public Handler splashHandler = new Handler() {

        // These fields belong to this handler and are separate from the activity's startTime.
        // STATE_START must arrive before STATE_DONE, or the interval is measured from zero.
        private long startTime;
        private long endTime;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DataSyncThread.STATE_START: {
                    startTime = System.currentTimeMillis();
                    break;
                }
                // STATE_DONE marks the splash as ready to leave. When the ad is on, the splash
                // stays for at least 2 seconds after STATE_START. For example, 500 ms elapsed
                // gives a further delay of 1500 ms, and 2000 ms or more jumps at once.
                case DataSyncThread.STATE_DONE: {
                    endTime = System.currentTimeMillis();
                    readyToEnter = true;
                    if(adEnabled){
                        AppConstants.log("WelcomeAcitivty", "isAyscShow==>true");
                        long intervalTime = endTime - startTime;
                        if(intervalTime < 2000L){   //开屏至少展示2秒
                            postDelayed(() -> goToMainActivity(), 2000L - intervalTime);
                        }else {
                            goToMainActivity();
                        }
                    }else{
                        // With the ad off, this path sets pendingJump itself instead of relying on
                        // scheduleTimeout.
                        pendingJump = true;
                        skipAd = true;
                        AppConstants.log("WelcomeAcitivty", "IsShowAd==>false");
                        goToMainActivity();
                    }
                    break;
                }
            }
        }
    };

    /**
     * 缺少权限时延迟申请, 否则继续启动
     */
    public final void checkPermissionsThenInit() {
        // Missing permissions are requested one second later with the dialog follow-up enabled;
        // with everything granted, startup continues at once.
        if (!hasAllPermissions()) {
            new Handler().postDelayed(() ->requestPermissions(true), 1000);
        } else {
            continueStartup();
        }
    }

    /**
     * 缺少权限时弹出权限对话框, 否则继续启动
     */
    public final void showMissingPermissionDialog() {
        // Lists the missing permissions in a dialog. Accepting requests them again with the dialog
        // turned off, so a second denial continues startup instead of looping. Declining continues
        // startup without them.
        if (hasAllPermissions()) {
            continueStartup();
        } else {
            new PermissionDialog(this, missingPermissions, result -> {
                if (result) {
                    requestPermissions(false);
                } else {
                    continueStartup();
                }
            }).show();
        }
    }

    /**
     * 更改进入按钮颜色及是否显示进度框
     * @param isClick 是否点击
     */
    public final void updateEnterButton(boolean isClick){
        // Any exception from the button update is swallowed, so a call made before initGuideViews
        // has bound loginButton changes nothing.
        try{
            if(isClick){
                loginButton.setBackgroundResource(R.drawable.shap_enter_bg);
                String str = "开启拯救之旅";
                loginButton.setText(str);
            }else{
                loginButton.setBackgroundResource(R.drawable.shap_enter_bg);
                String str = "加载中,请耐心等待";
                loginButton.setText(str);
            }
        }catch (Exception e){
        }
    }

    public final void showPrivacyDialog() {
        // Confirm goes to onAgreeClicked and cancel to onDisagreeClicked. The dialog is kept in a
        // field so those handlers can dismiss it.
        mPrivacyDialog = PrivacyDialog.builder(context)
                .setConfirmButton("", this::onAgreeClicked)
                .setCancelButton("", this::onDisagreeClicked)
                .build()
                .showDialog();
    }

    public final void showExitDialog() {
        // A second chance after declining: accepting runs the same initSdks as agreeing, and
        // declining closes the activity.
        new ExitDialog(context, result -> {
            if (result){
                initSdks();
            } else{
                context.finish();
            }
        }).show();
    }

    public final void goToMainActivity() {
        AppConstants.log("WelcomeAcitivty", "goToMainActivity");
        // The flag check and reset run on the UI thread, so callers on any thread are handled one
        // after another and only the first caller that finds both flags set opens the main screen.
        runOnUiThread(() -> {
            //确认要跳转且没有切到后台时, 直接跳转
            if (pendingJump && readyToEnter && !resumedFromBackground) {
                pendingJump = false;
                readyToEnter = false;
                openMainActivity();
            }
        });
    }

    public final void onPermissionResult(boolean shouldShowDialog, PermissionResult permission) throws Exception {
        // requestCount counts every result and successCount only grants. For example, with two
        // entries in PermissionList and one denied, the second result brings requestCount to 2 and
        // successCount to 1, so the dialog or continueStartup branch runs.
        requestCount++;
        if (permission.granted) {
            successCount++;
        } else {
            // A denied name that PermissionList cannot find is still counted but is not added to
            // missingPermissions.
            Triple<String, String, String> p = PermissionList.find(permission.name);
            if (p != null) {
                missingPermissions.add(p);
            }
        }

        if(requestCount == PermissionList.count()){
            if (successCount == PermissionList.items.size()) {
                continueStartup();  //权限体全部通过直接初始化
            } else {
                if (shouldShowDialog) {
                    showMissingPermissionDialog();
                } else {
                    continueStartup();
                }
            }
        }

    }

    /**
     * The null check covers a click arriving before showDialog has returned and assigned the
     * field.
     */
    public final void onAgreeClicked(View view) {
        if (mPrivacyDialog != null) {
            mPrivacyDialog.dismiss();
        }
        initSdks();
    }

    public final void onDisagreeClicked(View view) {
        if (mPrivacyDialog != null) {
            mPrivacyDialog.dismiss();
        }
        showExitDialog();
    }

    public final void onAdStateChanged(boolean enabled) {
    }

    /**
     * Only onPageSelected does anything; it records the selected index for the swipe listener.
     */
    public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            currentPage = arg0;
        }
    }

    /**
     * 滑动监听
     */
    public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1,MotionEvent e2,float velocityX,float velocityY){
            // Only on the last page and only for a mostly horizontal fling of at least
            // flingDistance. For example, with a 60 px threshold, moving from x 500 to 400 gives
            // 100 and returns true, and dispatchTouchEvent then cancels the event for the pager;
            // moving from 500 to 600 gives -100 and returns false.
            if(currentPage == 2){
                //水平滑动
                if(Math.abs(e1.getX() - e2.getX())>Math.abs(e1.getY() - e2.getY())){
                    if((e1.getX() - e2.getX()) <= -flingDistance || (e1.getX() - e2.getX()) >= flingDistance) {
                        //由右向左滑动
                        return (e1.getX() - e2.getX()) >= flingDistance;
                    }
                }
            }
            return false;
        }
    }
}
