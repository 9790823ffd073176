/*
 * Launches a target package, named by the "pkg" extra, inside a plugin environment reached through
 * PluginManagerProxy and ActivityManagerProxy, and shows progress or errors while doing so.
 * onCreate leads to checkLaunchState, which may show a DirectDialog, then to
 * showPopupThenFallback, which may show a PopupDialog, and finally to initViewsAndLaunch. That
 * method copies order settings into AdState, wires the views, and then either starts the plugin's
 * existing copy directly or starts a worker thread that installs the APK and launches it. For the
 * package in wechatPackage, an ABI check can route instead to a local APK copy, a download dialog,
 * an InstallLauncher or a ProcessLauncher, whose results come back through messageHandler. Worker
 * threads touch views only through mainHandler posts, and all threads read the static
 * targetPackage.
 */
package com.solrolor.app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.umeng.analytics.MobclickAgent;
import com.weltanix.app.ui.BaseActivity;
import com.weltanix.app.ui.KefuServiceActivity;
import com.weltanix.lib.netwokbiz.bean.OrderInfoResponse;

import java.io.File;

import unnamed.ProcessLauncher;
import unnamed.AppContext;
import unnamed.DeviceChecks;
import unnamed.NativeLibraryUtils;
import unnamed.ReportKeys;
import unnamed.DirectDialog;
import unnamed.DialogListener;
import unnamed.LaunchState;
import unnamed.DirectMode;
import unnamed.PopupDialog;
import unnamed.FileHashUtil;
import unnamed.AdState;
import unnamed.PluginManagerProxy;
import unnamed.FileCopier;
import unnamed.AppDataCache;
import unnamed.InstallLauncher;
import unnamed.ActivityManagerProxy;
import unnamed.ArmDownloadDialog;
import unnamed.CopyPathResolver;
import unnamed.PrefsUtil;
import unnamed.AppResources;
import unnamed.PackageRecord;
import unnamed.R;

/**
 * Screen shown while the target package is prepared and started; the layout fields stay null until
 * initViewsAndLaunch runs, so the show* methods must only run after it.
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class NewDoubleOpenActivity extends BaseActivity {

    public final String defaultLabel = "应用";

    public TextView exitText;

    public LinearLayout mainLayout;
    public TextView mainText;

    public LinearLayout errorLayout;
    public TextView errorText;
    public TextView directText;

    /**
     * Only this package gets the ABI-dependent launch routes and the local APK copy; every other
     * package takes the plain install path.
     */
    public static String wechatPackage = "com.tencent.mm";
    /**
     * Static, so onCreate of any instance overwrites it for every instance and for worker threads
     * that are still running.
     */
    public static String targetPackage = "com.tencent.mm";
    /**
     * Built on the thread that constructs the activity, so posted runnables run on the UI thread;
     * every view change from a worker thread goes through it.
     */
    public final Handler mainHandler = new Handler();

    /**
     * Set only when AdState.armType is not 1, and cancelled in onDestroy in that case.
     */
    public ProcessLauncher processLauncher;
    /**
     * Set only when AdState.armType is 1, and its download is cancelled in onDestroy in that case.
     */
    public ArmDownloadDialog cloneLauncher;

    /**
     * Version code of the package as installed on the device, or 0 when it is not installed;
     * filled in by initViewsAndLaunch before the launch decision.
     */
    public int currentVersionCode = 0;
    /**
     * Set once DirectDialog is accepted so that the recursive call in checkLaunchState moves on
     * instead of showing the dialog again.
     */
    public boolean dialogShown = false;
    public boolean popupShown = false;

    /**
     * Receives results from ArmDownloadDialog and InstallLauncher, which are handed this handler:
     * what 1 carries a file path in obj that is then installed and opened; what 2 means the launch
     * failed; any other value is ignored.
     */
    public Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    openCopyAsync(msg.obj.toString());
                    break;
                case 2:
                    showErrorView("启动应用失败，请重试!");
                    break;
            }
        }
    };

    /**
     * Shows DirectDialog only while LaunchState is DIALOG and it has not been accepted; choice 1
     * marks it accepted and runs this check again, which then takes the else branch; choice 2
     * rejects through LaunchState and the launch stops; any other choice leaves the screen
     * waiting.
     */
    private void checkLaunchState() {
        if (LaunchState.getState() == LaunchState.State.DIALOG && !dialogShown) {
            DirectDialog dialog = new DirectDialog(AppContext.getInstance().getActivity(), this);
            dialog.listener = new DialogListener() {
                @Override
                public void onResult(int choice) {
                    if (choice == 1) {
                        dialogShown = true;
                        checkLaunchState();
                    } else if (choice == 2) {
                        LaunchState.reject(NewDoubleOpenActivity.this);
                    }
                }
            };
            dialog.show(-13);
        } else {
            showPopupThenFallback();
        }
    }

    /**
     * Every condition below must hold before the popup is shown; if any fails, or any step throws,
     * control falls through to initViewsAndLaunch so the launch still happens.
     */
    private void showPopupThenFallback() {
        try {
            OrderInfoResponse orderInfo = AppDataCache.getOrderInfo(this);
            boolean shouldShow = orderInfo != null
                    && orderInfo.getIspop() == 1
                    && PrefsUtil.isNotifyShow(this)
                    && !DirectMode.isDirectMode(this)
                    && !popupShown
                    && PluginManagerProxy.getInstance().getPackageInfo(targetPackage) != null;
            if (shouldShow) {
                // The label is passed only on devices for which DeviceChecks.isSpecialBrandAlt is
                // true; elsewhere the dialog gets an empty suffix.
                String labelSuffix = DeviceChecks.isSpecialBrandAlt() ? getAppLabel(this, targetPackage) : "";
                PopupDialog dialog = new PopupDialog(AppContext.getInstance().getActivity(), this, labelSuffix);
                dialog.listener = new DialogListener() {
                    @Override
                    public void onResult(int choice) {
                        // Choice 1 marks the popup as seen and continues the launch; choice 2 only
                        // turns off direct mode and does not launch.
                        if (choice == 1) {
                            popupShown = true;
                            initViewsAndLaunch();
                        } else if (choice == 2) {
                            DirectMode.disable(NewDoubleOpenActivity.this);
                        }
                    }
                };
                dialog.show(-13);
                // Returning here stops the fallback call below, so the launch starts only from the
                // dialog's result.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initViewsAndLaunch();
    }

    /**
     * Looks up the package through the given context but loads the label with AppContext's
     * PackageManager; a lookup failure or an empty label both give the default label.
     */
    public static String getAppLabel(Context context, String packageName) {
        String label = "";
        try {
            label = context.getPackageManager().getPackageInfo(packageName, 0).applicationInfo
                    .loadLabel(AppContext.getInstance().getPackageManager()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return label.isEmpty() ? "应用" : label;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.activity_double_open_new);
        initStatusBar();

        Intent intent = getIntent();
        // Every new launch request replaces the shared static target.
        targetPackage = intent.getStringExtra("pkg");

        checkLaunchState();
    }

    /**
     * Request 9999 repeats the whole dialog chain and 1111 skips straight to the launch; a result
     * code of 1000 repeats the chain whatever the request, so 9999 with 1000 runs checkLaunchState
     * twice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 9999) {
            checkLaunchState();
        } else if (requestCode == 1111) {
            initViewsAndLaunch();
        }
        if (resultCode == 1000) {
            checkLaunchState();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the launcher type chosen for the current armType was created, so only that one is
        // cancelled.
        if(AdState.armType == 1)
        {
            if(cloneLauncher != null)
            {
                cloneLauncher.cancelDownload();
            }
        }
        else
        {
            if(processLauncher != null)
            {
                processLauncher.cancel();
            }
        }
    }

    /**
     * Reads order settings into AdState, binds the views, and then picks one of four outcomes
     * based on the plugin's record of targetPackage.
     */
    public final void initViewsAndLaunch(){
        try {
            OrderInfoResponse infoResponse = AppDataCache.getOrderInfo(this);
            if(infoResponse != null)
            {
                int armtype = infoResponse.getArmtype();
                // Other armtype values leave AdState.armType as it was before.
                if(armtype == 1 || armtype == 2)
                {
                    AdState.armType = infoResponse.getArmtype();
                }
                // useDownloadDialog is false only when Ishh is exactly 1; skipOat below is true
                // for any nonzero Skipoat.
                if(infoResponse.getIshh() == 1)
                {
                    AdState.useDownloadDialog = false;
                }
                else
                {
                    AdState.useDownloadDialog = true;
                }

                if(infoResponse.getSkipoat() == 0)
                {
                    AdState.skipOat = false;
                }
                else
                {
                    AdState.skipOat = true;
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        exitText = findViewById(AppResources.Id.txtBiantai);
        exitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView kefuText = findViewById(AppResources.Id.txtKefu);
        kefuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent openServerIntent = new Intent(NewDoubleOpenActivity.this, KefuServiceActivity.class);
                openServerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.getInstance().getActivity().startActivity(openServerIntent);
            }
        });

        mainText = findViewById(AppResources.Id.txtMain);

        mainLayout = findViewById(AppResources.Id.ll_main);
        ImageView iv = findViewById(AppResources.Id.iv_loading);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        animation.setInterpolator(linearInterpolator);
        iv.startAnimation(animation);

        errorLayout = findViewById(AppResources.Id.ll_error);
        errorText = findViewById(AppResources.Id.tv_error);
        directText = findViewById(AppResources.Id.txtDirect);
        directText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefsUtil.setRunningEx(context, false);
                Toast.makeText(context, "已关闭直达模式", Toast.LENGTH_SHORT).show();
            }
        });

        // Must be read before the comparison below, which treats 0 as "not installed on the
        // device".
        currentVersionCode = getInstalledVersionCode();
        PackageRecord info = PluginManagerProxy.getInstance().getPackageInfo(targetPackage);
        // No plugin record means a first install; an ABI mismatch in the installed APK forces an
        // update install. For example, a plugin record at version 7000 with device version 8000
        // and resolveLaunchMode 0 also takes the update path; anything else starts the existing
        // plugin copy.
        if(info == null) {
            startOpenThread(false);
        }else if(getInstallState(getSourceDir(NewDoubleOpenActivity.this, info.packageName)) != 0){
            startOpenThread(true);
        } else if(currentVersionCode > 0 && info.versionCode > 0 && info.versionCode < currentVersionCode &&
            resolveLaunchMode(getSourceDir(NewDoubleOpenActivity.this, targetPackage)) == 0)
        {
            startOpenThread(true);
        } else {
            Intent intentLaunch = AppContext.getInstance().getLaunchIntent(targetPackage, 0);
            if (intentLaunch != null) {
                // The plugin already holds a usable copy, so it is started at once and this screen
                // closes.
                ActivityManagerProxy.getInstance().startActivity(intentLaunch, 0);
                finishInBackground();
            } else {
                showErrorView("启动应用失败，请检查该应用是否有效");
                MobclickAgent.reportError(NewDoubleOpenActivity.this, "start fail 2:p=" + targetPackage + " m="+ ReportKeys.MODEL + " i=" + ReportKeys.INFO + " a=" + ReportKeys.ACTION);
            }
        }
    }

    /**
     * Returns 0 when the runtime's bitness matches what hasNativeLibrary reports for the APK and
     * no order setting flags it, otherwise 1 on a 64-bit runtime and 2 on a 32-bit one.
     */
    public final int resolveLaunchMode(final String sourcePath){
        boolean isRuntime64 = NativeLibraryUtils.is64BitRuntime();
        boolean libRunSupported = NativeLibraryUtils.hasNativeLibrary(sourcePath);
        OrderInfoResponse mOrderInfo = AppDataCache.getOrderInfo(this);

        boolean maybCannotRun = false;
        if(mOrderInfo != null)
        {
            int useser = mOrderInfo.getUseser();
            int minver = mOrderInfo.getMinver();
            int maxver = mOrderInfo.getMaxver();

            // Example: with minver 700 and installed version 650, or with maxver 800 and installed
            // version 800, the flag is set and a 64-bit runtime gets 1 even when the bitness
            // matches; minver or maxver of 0 or less turns that check off.
            if(useser == 1)
            {
                maybCannotRun = true;
            }
            if(minver > 0 && currentVersionCode < minver)
            {
                maybCannotRun = true;
            }
            if(maxver > 0 && currentVersionCode >= maxver)
            {
                maybCannotRun = true;
            }
        }

        if(isRuntime64 == libRunSupported && maybCannotRun == false)
            return 0;//the best mode
        if(isRuntime64)
            return 1;//64 mode
        return 2;//32 mode
    }

    /**
     * Same bitness test as resolveLaunchMode but without the order settings, so it depends only on
     * the APK and the runtime.
     */
    public final int getInstallState(final String sourcePath){
        boolean isRuntime64 = NativeLibraryUtils.is64BitRuntime();
        boolean libRunSupported = NativeLibraryUtils.hasNativeLibrary(sourcePath);
        if(isRuntime64 == libRunSupported)
            return 0;//the best mode
        if(isRuntime64)
            return 1;//64 mode
        return 2;//32 mode
    }

    /**
     * Returns the APK path of the package installed on the device, or an empty string when it is
     * not installed or the lookup fails.
     */
    public static String getSourceDir(Context context, String pkg){
        String retDir = "";
        try {
            PackageInfo mInfo = context.getPackageManager().getPackageInfo(pkg,0);
            retDir = mInfo.applicationInfo.sourceDir;

        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return retDir;
    }

    /**
     * Only an existing file longer than zero bytes counts, so a missing or emptied copy makes the
     * caller fall back to a download or install; true means the install thread was started, not
     * that it succeeded.
     */
    public final boolean tryOpenLocalCopy(String pkg, int pathType){
        String copyPath = CopyPathResolver.getCopyPath(NewDoubleOpenActivity.this, pkg, pathType);
        File ipaLocalCopy = new File(copyPath);
        if (ipaLocalCopy.exists() && ipaLocalCopy.length() > 0) {
            openCopyAsync(copyPath);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The thread only posts finish back to the UI thread, so finish runs after whatever the UI
     * thread is doing now.
     */
    public final void finishInBackground() {
        Thread t = new Thread("FinishThread") {
            @Override
            public void run() {
                try {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
                } catch (Exception e) {

                }
            }
        };
        t.start();
    }

    /**
     * bUpdate is true when the plugin already holds the package; it changes the message shown and
     * lets a failed install go on to the launch attempt.
     */
    public final void startOpenThread(final boolean bUpdate){
        Thread t = new Thread("DoubleOpenThread") {

            @Override
            public void run() {
                try {
                    final String srcPath = getSourceDir(NewDoubleOpenActivity.this, targetPackage);

                    // Only this package can leave through one of the routes below; a launch mode
                    // of 0 falls through to the plain install further down.
                    if(targetPackage.equals(wechatPackage)) {
                        // On a multi-user-restricted device the bitness check is skipped and path
                        // type 1 is always used, first as a local copy and else through the
                        // download dialog.
                        if(DeviceChecks.isMultiUserRestricted(context))
                        {
                            // Dialogs and launchers are created inside posted runnables because
                            // they need the UI thread, while this code runs on the worker thread.
                            mainHandler.post(new Runnable(){
                                @Override
                                public void run() {
                                    boolean ret = tryOpenLocalCopy(targetPackage, 1);
                                    if (!ret) {
                                        cloneLauncher = new ArmDownloadDialog(NewDoubleOpenActivity.this, messageHandler, targetPackage, 1);
                                        cloneLauncher.showDialog(-13);
                                    }
                                }
                            });
                            return;
                        }
                        // Uses the device APK's path; 1 and 2 pick which path type and launcher
                        // mode the posted code uses.
                        int launchMode = resolveLaunchMode(srcPath);
                        if(launchMode == 1)// 64 mode
                        {
                            mainHandler.post(new Runnable(){
                                @Override
                                public void run() {
                                    if(AdState.armType == 1){//走已有64apk
                                        boolean ret = tryOpenLocalCopy(targetPackage, 1);
                                        if(!ret) {
                                            if(AdState.useDownloadDialog==true) {
                                                cloneLauncher = new ArmDownloadDialog(NewDoubleOpenActivity.this, messageHandler, targetPackage, 1);
                                                cloneLauncher.showDialog(-13);
                                            } else{
                                                InstallLauncher bigAppDeployer = new InstallLauncher(NewDoubleOpenActivity.this, messageHandler, targetPackage, 1);
                                                bigAppDeployer.start();
                                            }
                                        }
                                    }
                                    else {
                                        // When armType is not 1, ProcessLauncher handles mode 1
                                        // itself and no local copy is tried.
                                        processLauncher = new ProcessLauncher(NewDoubleOpenActivity.this, targetPackage, 1);
                                        processLauncher.launch(-13);
                                    }
                                }
                            });
                            return;
                        }
                        if(launchMode == 2)//32 mode
                        {
                            mainHandler.post(new Runnable(){
                                @Override
                                public void run() {
                                    if(AdState.armType == 1)//走已有32apk
                                    {
                                        boolean ret = tryOpenLocalCopy(targetPackage, 2);
                                        if(!ret) {
                                            if(AdState.useDownloadDialog==true) {
                                                cloneLauncher = new ArmDownloadDialog(NewDoubleOpenActivity.this, messageHandler, targetPackage, 2);
                                                cloneLauncher.showDialog(-13);
                                            }else{
                                                InstallLauncher bigAppDeployer = new InstallLauncher(NewDoubleOpenActivity.this, messageHandler, targetPackage, 2);
                                                bigAppDeployer.start();
                                            }
                                        }
                                    }
                                    else
                                    {
                                        processLauncher = new ProcessLauncher(NewDoubleOpenActivity.this, targetPackage, 2);
                                        processLauncher.launch(-13);
                                    }
                                }
                            });
                            return;
                        }
                    }

                    if(bUpdate != true){
                        //首次登录可能出现闪退,重启应用即可。
                        showMessageView(
                            "小贴士：\n" +
                            "1.首次登陆可能出现闪退,重启应用即可;\n"
                        );
                    }else{
                        showMessageView("正在更新版本，请耐心等候...");
                    }

                    // A negative result means the install failed; it ends the attempt only on a
                    // first install.
                    int ret = 0;
                    if(AdState.skipOat)
                    {
                        ret = PluginManagerProxy.getInstance().installPackage(srcPath, 2);
                    }
                    else
                    {
                        ret = PluginManagerProxy.getInstance().installPackage(srcPath, 2);
                    }
                    if (ret < 0 && bUpdate != true) {
                        showErrorView("安装应用失败，请检查是否已经安装官方应用");
                        MobclickAgent.reportError(NewDoubleOpenActivity.this, "install fail:p=" + targetPackage + " m="+ ReportKeys.MODEL + " i=" + ReportKeys.INFO + " a=" + ReportKeys.ACTION);
                        return;
                    }

                    // Keeps a copy of the device APK at the path type that matches its native
                    // library check (1 if it has one, else 2), so tryOpenLocalCopy can use it on
                    // later launches of that type.
                    if(targetPackage.equals(wechatPackage))
                    {
                        boolean libRunSupported = NativeLibraryUtils.hasNativeLibrary(srcPath);
                        File originFile = new File(srcPath);
                        String originHash = FileHashUtil.getFileHash(originFile);
                        String copyPath = CopyPathResolver.getCopyPath(NewDoubleOpenActivity.this, targetPackage, libRunSupported?1:2);
                        File ipaLocalCopy = new File(copyPath);
                        ipaLocalCopy.mkdirs();
                        if(ipaLocalCopy.exists()){
                            ipaLocalCopy.delete();
                        }
                        FileCopier.copyFile(srcPath, copyPath);

                        File copiedFile = new File(copyPath);
                        String copiedHash = FileHashUtil.getFileHash(copiedFile);
                        if(!originHash.equals(copiedHash))
                        {
                            //原始文件Hash不一样，说明文件未复制完整，删除掉
                            ipaLocalCopy.delete();
                        }
                    }

                    // The launch intent is resolved only after the install so that it reflects the
                    // freshly installed package.
                    mainHandler.post(new Runnable(){
                        @Override
                        public void run() {
                            Intent intentLaunch = AppContext.getInstance().getLaunchIntent(targetPackage, 0);
                            if(intentLaunch != null)
                            {
                                ActivityManagerProxy.getInstance().startActivity(intentLaunch, 0);
                                finish();
                            }
                            else {
                                showErrorView("启动应用失败，请检查该应用是否有效");
                                MobclickAgent.reportError(NewDoubleOpenActivity.this, "start fail 1:p=" + targetPackage + " m="+ ReportKeys.MODEL + " i=" + ReportKeys.INFO + " a=" + ReportKeys.ACTION);
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    MobclickAgent.reportError(NewDoubleOpenActivity.this, e);
                    showErrorView("运行应用失败");
                }
            }
        };
        t.start();
    }

    /**
     * Installs a local or downloaded APK copy instead of the device APK and then launches it;
     * called from tryOpenLocalCopy and from messageHandler what 1, and unlike startOpenThread any
     * install failure ends the attempt.
     */
    public final void openCopyAsync(final String copyPath) {
        Thread t = new Thread("DoubleOpenExThread") {
            @Override
            public void run() {
                try{
                    showMessageView("首次登陆可能出现闪退,重启应用即可。\n");

                    int ret = 0;
                    if(AdState.skipOat)
                    {
                        ret = PluginManagerProxy.getInstance().installPackage(copyPath, 2);
                    }
                    else
                    {
                        ret = PluginManagerProxy.getInstance().installPackage(copyPath, 2);
                    }

                    if (ret < 0 ) {
                        showErrorView("安装应用失败，请检查是否已经安装官方应用");
                        MobclickAgent.reportError(NewDoubleOpenActivity.this, "install fail:p=" + targetPackage + " m="+ ReportKeys.MODEL + " i=" + ReportKeys.INFO + " a=" + ReportKeys.ACTION);
                        return;
                    }

                    mainHandler.post(new Runnable(){
                        @Override
                        public void run() {
                            Intent intentLaunch = AppContext.getInstance().getLaunchIntent(targetPackage, 0);
                            if(intentLaunch != null)
                            {
                                ActivityManagerProxy.getInstance().startActivity(intentLaunch, 0);
                                finish();
                            }
                            else {
                                showErrorView("启动应用失败，请检查该应用是否有效");
                                MobclickAgent.reportError(NewDoubleOpenActivity.this, "start fail 1:p=" + targetPackage + " m="+ ReportKeys.MODEL + " i=" + ReportKeys.INFO + " a=" + ReportKeys.ACTION);
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    MobclickAgent.reportError(NewDoubleOpenActivity.this, e);
                    showErrorView("运行应用失败");
                }
            }
        };
        t.start();
    }

    /**
     * Returns 0 when the package is not installed on the device or the lookup fails;
     * initViewsAndLaunch and resolveLaunchMode treat 0 as unknown.
     */
    public int getInstalledVersionCode(){
        int versionCode = 0;
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(targetPackage, 0);
            versionCode = pInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Posted, so it can be called from any thread; it shows the exit text and hides both the
     * message and error panels.
     */
    public final void showLoadingView(){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                exitText.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Posted, so worker threads may call it; the direct-mode text is only ever made visible here,
     * never hidden again.
     */
    public final void showErrorView(final String message){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                exitText.setVisibility(View.GONE);
                mainLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                errorText.setText(message);
                if(PrefsUtil.isRunningEx(context))
                {
                    directText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Posted for the same reason; it leaves the exit text as it is and hides the error panel.
     */
    public final void showMessageView(final String text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                mainLayout.setVisibility(View.VISIBLE);
                mainText.setText(text);
                errorLayout.setVisibility(View.GONE);
            }
        });
    }
}
