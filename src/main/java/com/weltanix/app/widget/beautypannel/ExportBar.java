/*
 * Runs the export panel that appears over a video preview. It holds a trimmer and a preview play
 * button, resolution and frame-rate pickers whose index is saved through DisplayUtils, and voice,
 * cover and watermark toggles. It also sends non-VIP users to the login or VIP page.
 * setExportParams must run before show2, togglePlay, toggleVoice or resetPlayback, because those
 * use the stored player controller and listener. The bar registers on RxBus so a "refreshVipInfo"
 * event can hide the VIP banner, and it balances registration across attach and detach.
 */
package com.weltanix.app.widget.beautypannel;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.weltanix.app.ui.LoginActivity;
import com.weltanix.app.ui.VipActivity;
import com.weltanix.app.widget.videoview.WeltaNixView;
import com.weltanix.app.widget.videoview.VideoCutBar;

import unnamed.AppUtils;
import unnamed.BeautyModuleIds;
import unnamed.DisplayUtils;
import unnamed.IntentStrings;
import unnamed.PlaybackSpeedPopup;
import unnamed.PlayerController;
import unnamed.QualityPopupWindow;
import unnamed.R;
import unnamed.VipDialog;

public class ExportBar extends LinearLayout implements View.OnClickListener {

    private VideoCutBar trimmerView;
    private ImageView closeButton;
    private ImageView playButton;
    private PlayerController playerController;
    private TextView resolutionText, frameRateText, voiceText, coverText, watermarkText;
    private RelativeLayout vipLayer;
    private DismissListener dismissListener;
    private Context context;
    private TextView cutTimeText;
    private ImageView voiceIcon, coverIcon, watermarkIcon,watermarkLogo;
    private WeltaNixView.PlaybackListener exportListener;
    private String videoPath;
    /**
     * Set after the first show2, so the trimmer is set up only once, with the path stored at that
     * time. Later calls to setExportParams do not set it up again.
     */
    private boolean trimmerInitialized;
    /**
     * Tracks bus registration so that registering in initViews and the attach and detach callbacks
     * never registers or unregisters twice.
     */
    private boolean busRegistered;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            // The close icon hides only the VIP banner and itself, not the whole bar.
            vipLayer.setVisibility(GONE);
            closeButton.setVisibility(GONE);
        } else if (id == R.id.empty_view) {
            dismiss();
        } else if (id == R.id.rl_vip) {
            openVipPage();
        } else if (id == R.id.iv_play) {
            togglePlay();
        } else if (id == R.id.ll_fbl) {
            showResolutionPicker();
        } else if (id == R.id.ll_zl) {
            showFrameRatePicker();
        } else if (id == R.id.ll_voice) {
            toggleVoice();
        } else if (id == R.id.ll_cover) {
            toggleCover();
        } else if (id == R.id.ll_watermark) {
            toggleWatermark();
        } else if (id == R.id.ll_save) {
            save();
        }
    }

    @Subscribe(tags = {@Tag("refreshVipInfo")})
    public void refreshVipInfo(Object data) {
        // The bar registers before initViews looks up vipLayer, so an event can arrive while it is
        // still null. The event payload is ignored and VIP status is read again.
        if (vipLayer != null) {
            vipLayer.setVisibility(IntentStrings.isVip(context) ? GONE : VISIBLE);
        }
    }

    public interface DismissListener {
        void onDismiss();
    }

    public void setOnDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    public void setProgress(long value) {
        if (trimmerView != null) {
            trimmerView.setProgress(value);
        }
    }

    public long[] getRangeValue() {
        // The first element is the start of the selected range, which togglePlay seeks to.
        return trimmerView.getRangeValue();
    }

    public void setExportParams(String videoPath, PlayerController playerController, WeltaNixView.PlaybackListener listener) {
        // Only stores these values. Nothing is refreshed here, and the trimmer reads videoPath on
        // the first show2.
        this.playerController = playerController;
        this.videoPath = videoPath;
        this.exportListener = listener;
    }

    public void dismiss() {
        // Hides the bar without pausing the player.
        setVisibility(GONE);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    private void openVipPage() {
        if (!IntentStrings.isLoggedIn(context)) {
            AppUtils.launchActivity(context, LoginActivity.class);
        } else {
            AppUtils.launchActivity(context, VipActivity.class);
        }
    }

    /**
     * Saved indexes select from these arrays, so a stored resolution index must be 0 to 2 and a
     * frame-rate index 0 to 4. For example, index 1 shows "720P" and frame-rate index 2 shows
     * "30".
     */
    private static final int[] RESOLUTIONS = new int[]{480, 720, 1080};
    private static final int[] FRAME_RATES = new int[]{24, 25, 30, 50, 60};

    public ExportBar(Context context) {
        super(context);
        initViews(context);
    }

    public ExportBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ExportBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void initViews(Context context) {
        // Inflates the layout into this bar, so the findViewById calls below search its children.
        LayoutInflater.from(context).inflate(R.layout.layout_export_bar, this, true);
        this.context = context;
        RxBus.get().register(this);
        busRegistered = true;
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes every touch that reaches the bar itself, so touches do not fall through
                // to views behind the panel.
                return true;
            }
        });
        findViewById(R.id.empty_view).setOnClickListener(this);
        playButton = findViewById(R.id.iv_play);
        trimmerView = findViewById(R.id.trimmer_view);
        findViewById(R.id.ll_fbl).setOnClickListener(this);
        findViewById(R.id.ll_zl).setOnClickListener(this);
        findViewById(R.id.ll_voice).setOnClickListener(this);
        findViewById(R.id.ll_cover).setOnClickListener(this);
        findViewById(R.id.ll_watermark).setOnClickListener(this);
        playButton.setOnClickListener(this);
        resolutionText = findViewById(R.id.tv_fbl);
        frameRateText = findViewById(R.id.tv_zl);
        voiceText = findViewById(R.id.tv_voice);
        coverText = findViewById(R.id.tv_cover);
        watermarkText = findViewById(R.id.tv_watermark);
        voiceIcon = findViewById(R.id.iv_voice);
        coverIcon = findViewById(R.id.iv_cover);
        watermarkIcon = findViewById(R.id.iv_watermark);
        watermarkLogo = findViewById(R.id.logo_watermark);
        findViewById(R.id.ll_save).setOnClickListener(this);
        // Restores the last chosen resolution and frame rate labels from the saved indexes.
        int resolutionIndex = DisplayUtils.getResolutionIndex(this.context);
        int frameRateIndex = DisplayUtils.getFrameRateIndex(this.context);
        resolutionText.setText(RESOLUTIONS[resolutionIndex] + "P");
        frameRateText.setText(FRAME_RATES[frameRateIndex] + "");
        // The cover option starts hidden, and no code in the bar shows it again.
        coverIcon.setVisibility(GONE);
        coverText.setVisibility(GONE);
        vipLayer = findViewById(R.id.rl_vip);
        vipLayer.setOnClickListener(this);
        vipLayer.setVisibility(IntentStrings.isVip(this.context) ? GONE : VISIBLE);
        // The close button matches the banner, so VIP users see neither.
        closeButton.setVisibility(IntentStrings.isVip(this.context) ? GONE : VISIBLE);
        cutTimeText = findViewById(R.id.tv_cut_time);
    }


    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers only after a detach has unregistered, since initViews already registered
        // once.
        if (!busRegistered) {
            RxBus.get().register(this);
            busRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before the superclass detach so events stop reaching a bar that is off
        // screen.
        if (busRegistered) {
            RxBus.get().unregister(this);
            busRegistered = false;
        }
        super.onDetachedFromWindow();
    }

    public void togglePlay() {
        // The button's selected flag stands for "playing". Starting always seeks to the range
        // start, so with a range of [2000, 8000] playback resumes at 2000, not where it paused.
        if (!playButton.isSelected()) {
            playerController.seekTo(trimmerView.getRangeValue()[0]);
            playerController.play();
            playButton.setSelected(true);
        } else {
            playerController.pause();
            playButton.setSelected(false);
        }
    }

    private void save() {

        // VIP features in the current model set block the export for non-VIP users and open the
        // login or VIP page instead.
        if (BeautyModuleIds.instance.getModelSet().IsHaveVipFunction(context) && !IntentStrings.isVip(context)) {
            openVipPage();
            return;
        }
        if (exportListener != null) {
            // The icon flags are inverted. A selected voice icon means muted and a selected
            // watermark icon means removed, so a muted export passes false as its first argument.
            exportListener.onExportRequested(!voiceIcon.isSelected(), !watermarkIcon.isSelected());
        }
        dismiss();
    }

    private void toggleCover() {
        // Changes only the icon and the label; the cover choice is not passed to the export.
        if (!coverIcon.isSelected()) {
            coverIcon.setSelected(true);
            coverText.setText("无");
        } else {
            coverIcon.setSelected(false);
            coverText.setText("封面");
        }
    }

    private void showResolutionPicker() {
        QualityPopupWindow popupWindow = new QualityPopupWindow(context, new QualityPopupWindow.QualityListener() {
            @Override
            public void onQualitySelected(int index) {
                // The popup's index both labels the choice and is saved, so the popup must offer
                // no more entries than RESOLUTIONS has.
                resolutionText.setText(RESOLUTIONS[index] + "P");
                DisplayUtils.setResolutionIndex(context, index);
            }
        });
        popupWindow.showAbove(resolutionText);
    }

    private void toggleVoice() {
        if (!voiceIcon.isSelected()) {
            voiceIcon.setSelected(true);
            voiceText.setText("无");
            // Muting also silences the preview, not just the exported file.
            playerController.setAudioEnabled(false);
        } else {
            voiceIcon.setSelected(false);
            voiceText.setText("声音");
            playerController.setAudioEnabled(true);
        }
    }

    private void toggleWatermark() {
        if (!IntentStrings.isVip(context)) {
            // Non-VIP users are not allowed to toggle. Playback is reset, and they go to login
            // first, or to the VIP page with the "isFromVipSub" extra.
            resetPlayback();
            if (!IntentStrings.isLoggedIn(context)) {
                AppUtils.launchActivity(context, LoginActivity.class);
            } else {
                Intent mIntent = new Intent(context, VipActivity.class);
                mIntent.putExtra("isFromVipSub", true);
                context.startActivity(mIntent);

            }
        } else {
            if (!watermarkIcon.isSelected()) {
                watermarkIcon.setSelected(true);
                watermarkText.setText("水印");
                watermarkLogo.setVisibility(GONE);
            } else {
                watermarkIcon.setSelected(false);
                watermarkText.setText("去水印");
                watermarkLogo.setVisibility(VISIBLE);
            }
        }
    }

    private void showFrameRatePicker() {
        // The frame-rate choice uses the playback speed popup, and its index selects from
        // FRAME_RATES.
        PlaybackSpeedPopup popup = new PlaybackSpeedPopup(context, new PlaybackSpeedPopup.OnSpeedSelectedListener() {
            @Override
            public void onSpeedSelected(int index) {
                frameRateText.setText(FRAME_RATES[index] + "");
                DisplayUtils.setFrameRateIndex(context, index);
            }
        });
        popup.showAboveAnchor(frameRateText);
    }

    public void show2() {
        // Each show rewinds and pauses the preview.
        resetPlayback();
        setVisibility(VISIBLE);

        if (!trimmerInitialized) {
            trimmerView.initialize(videoPath, new VideoCutBar.CutCallback() {
                @Override
                public void onStart() {
                    // When a trim drag starts, the preview is paused and the play button is marked
                    // as stopped. This callback and onProgress have no null check, so
                    // exportListener must be set.
                    exportListener.onPause();
                    playButton.setSelected(false);
                }

                @Override
                public void onProgress(long position) {
                    // Each trimmer position is forwarded so the preview follows the handle.
                    exportListener.onSeek(position);
                }

                @Override
                public void onSelectedDuration(long selectedDuration) {
                    cutTimeText.setText(AppUtils.formatTimestamp(selectedDuration));
                }

                @Override
                public void onTotalDuration(long durationMs) {
                    if(!IntentStrings.isVip(context)){
                        boolean needVip = BeautyModuleIds.instance.getModelSet().IsHaveVipFunction(context);
                        // 判断时长是否超出限制
                        if(durationMs > 15000L || needVip){
                            showUpgradeDialog();
                        }
                    }
                }

                @Override
                public void onComplete() {
                }
            });
            trimmerInitialized = true;
        }
    }

    private void showUpgradeDialog() {
        new VipDialog(context, new VipDialog.AgreeListener() {
            @Override
            public void onAgree() {
                // Agreeing goes through openVipPage, so a user who is not logged in reaches the
                // login screen first.
                openVipPage();
            }
        }).show();
    }

    public void resetPlayback() {
        // Rewinds to position 0 rather than to the start of the trimmed range.
        playerController.seekTo(0);
        playerController.pause();
        playButton.setSelected(false);
    }
}
