package com.weltanix.app.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;

import com.weltanix.app.widget.videoview.WeltaNixView;

import unnamed.ActionMenu;
import unnamed.AppConstants;
import unnamed.BeautyEffects;
import unnamed.BeautyModuleIds;
import unnamed.ColorStrings;
import unnamed.IntentStrings;
import unnamed.PermissionRequester;

/**
 * Panel callbacks for the editor. Most forward to the renderer or to the shared BeautyModuleIds
 * instance.
 */
public class HomeActivity$2 implements WeltaNixView.PlaybackListener {
    public final HomeActivity homeActivity;

    public HomeActivity$2(final HomeActivity activity) {
        homeActivity = activity;
    }


    @SuppressLint("CheckResult")
    @Override
    public void onTransitionChanged(final boolean haveVoice, final boolean haveWatermark) {
        new PermissionRequester(homeActivity.context)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        long min = homeActivity.beautyView.getExportMinTime();
                        long max = homeActivity.beautyView.getExportMaxTime();
                        // Non-VIP users with a range longer than 15000 are sent to the VIP page
                        // instead. For example, 0 to 20000 is blocked, while 0 to 15000 exports.
                        if (!IntentStrings.isVip(homeActivity.context) && max - min > 15000L) {
                            homeActivity.context.startActivity(new Intent(homeActivity.context, VipActivity.class));
                        } else {
                            Intent intent = new Intent(homeActivity, ExportActivity.class);
                            intent.putExtra("videopath", homeActivity.videoPath);
                            // The ticker is read from the live instance, not the launching intent.
                            // A fresh session therefore sends the time-based key set in
                            // initPlayer.
                            intent.putExtra("ticker", BeautyModuleIds.instance.getTicker());
                            intent.putExtra("havevoice", haveVoice);
                            intent.putExtra("havewatermark", haveWatermark);
                            intent.putExtra("mintime", min);
                            intent.putExtra("maxtime", max);
                            homeActivity.context.startActivity(intent);
                            AppConstants.log("KKK", "videopath=" + homeActivity.videoPath + " ticker=" + BeautyModuleIds.instance.getTicker()
                                    + " min=" + min + " max=" + max);
                        }
                    } else {
                        ColorStrings.showMessage(homeActivity.context, "请允许存储权限！");
                    }
                });
    }

    @Override
    public void onPreStep() {
        AppConstants.log("KKK", "onPreStep");
        String step = BeautyModuleIds.instance.previousStep();
        // Step buttons are shown again after every step, even when nothing is returned.
        homeActivity.beautyView.setStepButtonsVisible(true);
        // The toast appears only when a step name is returned.
        if (!TextUtils.isEmpty(step)) {
            homeActivity.beautyView.showToast("后退：" + step);
        }
    }

    @Override
    public void onNextStep() {
        AppConstants.log("KKK", "onNextStep");
        String step = BeautyModuleIds.instance.nextStep();
        homeActivity.beautyView.setStepButtonsVisible(true);
        if (!TextUtils.isEmpty(step)) {
            homeActivity.beautyView.showToast("前进：" + step);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onImport() {
        new PermissionRequester(homeActivity.context)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // The menu listener gets this object so it can reach the activity through
                        // homeActivity.
                        ActionMenu listDialog = new ActionMenu(homeActivity.context, new HomeActivity$2$1(this));
                        listDialog.show(homeActivity.beautyView, homeActivity.getWindow());
                    } else {
                        ColorStrings.showMessage(homeActivity.context, "请允许存储权限！");
                    }
                });
    }

    @Override
    public void onSeek(long currentPosition) {
        homeActivity.renderer.seekTo(currentPosition);
    }

    @Override
    public void onClose(int moduleId) {
        String tag = AppConstants.TAG;
        BeautyModuleIds.instance.deleteModule(moduleId);
        homeActivity.beautyView.setStepButtonsVisible(true);
    }

    @Override
    public void onSave(int moduleId) {
        String tag = AppConstants.TAG;
        BeautyModuleIds.instance.saveModule(moduleId);
        homeActivity.beautyView.setStepButtonsVisible(true);
    }

    @Override
    public void onPause() {
        homeActivity.renderer.pause();
    }

    @Override
    public void onPlay() {
        homeActivity.renderer.play();
    }

    @Override
    public void onBeautyValueChanged(int moduleId, int newValue) {
        String tag = AppConstants.TAG;
        BeautyModuleIds.instance.applyValue(moduleId, newValue);
    }

    @Override
    public void onCompare(boolean showOrigin) {
        // With showOrigin false, the three effect ids are applied with 0. With it true, the makeup
        // and effect models are reloaded.
        homeActivity.player.setCompare(showOrigin);
        if (!showOrigin) {
            BeautyEffects.getInstance().apply(homeActivity.player, 3000, 0);
            BeautyEffects.getInstance().apply(homeActivity.player, 4000, 0);
            BeautyEffects.getInstance().apply(homeActivity.player, 8000, 0);
        } else {
            BeautyModuleIds.instance.getModelSet().makeupModel.ReloadBeauty();
            BeautyModuleIds.instance.getModelSet().effectModel.ReloadBeauty();
        }
    }
}
