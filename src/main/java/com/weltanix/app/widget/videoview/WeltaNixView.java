/*
 * Hosts the video beauty editor: it inflates its layout, makes itself the listener of its child
 * controls, and switches between a browsing state (title bar and tab strip) and an editing state
 * (one beauty bar plus a seek bar). Tab picks arrive in onTabSelected, which either launches
 * another screen or calls selectBeautyModule. Sub-item picks arrive in onItemSelected, which sets
 * up the seek bars, and slider moves arrive in onBeautyChanged. Playback, step, save, close and
 * compare actions go to the PlaybackListener passed to bindPlayer, so bindPlayer must run before
 * those controls are used. resetPanels returns to browsing, and currentModuleId and currentSubId
 * keep the last selection for close, save and the VIP checks.
 */
package com.weltanix.app.widget.videoview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.weltanix.app.ui.LoginActivity;
import com.weltanix.app.ui.MineActivity;
import com.weltanix.app.ui.VipActivity;
import com.weltanix.app.widget.TouchStateImageView;
import com.weltanix.app.widget.beautypannel.BaseBeautyBar;
import com.weltanix.app.widget.beautypannel.ExportBar;
import com.weltanix.app.widget.beautypannel.FilterBar;
import com.weltanix.app.widget.beautypannel.GaoguaiBar;
import com.weltanix.app.widget.beautypannel.JzwgBar;
import com.weltanix.app.widget.beautypannel.MeifuBar;
import com.weltanix.app.widget.beautypannel.MeitiBar;
import com.weltanix.app.widget.beautypannel.MzmfBar;
import com.weltanix.app.widget.beautypannel.YjmyBar;
import com.weltanix.app.widget.seekbar.BeautyDoubleSeekBar;
import com.weltanix.app.widget.seekbar.BeautySeekBar;
import com.weltanix.app.widget.seekbar.BubbleSeekBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.BeautyItem;
import unnamed.BeautyListeners;
import unnamed.BeautyModuleIds;
import unnamed.CategoryCatalog;
import unnamed.ColorStrings;
import unnamed.DismissListener;
import unnamed.GuideHelper;
import unnamed.IntentStrings;
import unnamed.OnBeautySeekListener;
import unnamed.PlayerController;
import unnamed.R;
import unnamed.StringDecoder;
import unnamed.TabAdapter;
import unnamed.VideoSettingPopup;

/**
 * The main beauty-editing surface: top title bar, bottom tab strip, and a host
 * area where the matching {@link BaseBeautyBar} is shown. Also handles
 * the export bar, VIP gate and the guide overlays.
 */
public class WeltaNixView extends RelativeLayout implements TabAdapter.OnTabSelectListener,
        View.OnClickListener, BeautyListeners.OnBeautySubSelectListener, OnBeautySeekListener,
        BubbleSeekBar.OnProgressChangedListener, TouchStateImageView.OnTouchStateListener {

    public Context context;
    /**
     * Holds the bars in the order initView adds them. selectBeautyModule walks this list to show
     * the bar whose module id matches and hide the rest, and bindPlayer refreshes each one.
     */
    public List<BaseBeautyBar> beautyBars = new ArrayList<>();
    /**
     * Null until bindPlayer. onTouch is the only method that checks for null before calling it.
     */
    public PlaybackListener playerListener;
    public PlayerController playerController;

    public YjmyBar yjmyBar;
    public MeifuBar meifuBar;
    public JzwgBar jzwgBar;
    public MzmfBar mzmfBar;
    public GaoguaiBar gaoguaiBar;
    public MeitiBar meitiBar;
    public FilterBar filterBar;

    public RelativeLayout titleLayout;
    public RelativeLayout titleEditLayout;
    public TextView editNameText;
    public RecyclerView tabRecycler;

    public ExportBar exportBar;
    public BeautySeekBar beautySeekBar;
    public BeautyDoubleSeekBar doubleSeekBar;
    public RelativeLayout vipLayout;
    public LinearLayout noFaceLayout;
    public TextView toastView;
    public View editLayout;
    public Activity activity;
    public TextView exportTextView;
    public ImageView importView;
    public ImageView playView;
    public ImageView preStepView;
    public ImageView nextStepView;
    public TouchStateImageView compareTouchView;
    public TouchStateImageView compareImageView;
    public ImageView saveView;

    /**
     * Module id last passed to selectBeautyModule and reported by close and save. It stays 0 until
     * a module is chosen.
     */
    public int currentModuleId;
    /**
     * Id of the last sub-item applied. refreshVipInfo and openVipPage read it to decide whether
     * the VIP prompt applies.
     */
    public int currentSubId;
    /**
     * Lets initView and onAttachedToWindow register with the bus only once between detaches, and
     * makes onDetachedFromWindow unregister only once.
     */
    private boolean busRegistered;
    public VideoPreviewBar previewBar;
    /**
     * The no-argument Handler uses the looper of the thread that builds the view, so toastHideTask
     * runs on that thread.
     */
    public Handler handler = new Handler();
    /**
     * showToast schedules this to clear and hide the message text.
     */
    public Runnable toastHideTask = new Runnable() {
        @Override
        public void run() {
            toastView.setText("");
            toastView.setVisibility(GONE);
        }
    };

    /**
     * Reads index 1 of the export bar's range array. getExportMinTime reads index 0 of the same
     * array.
     */
    public long getExportMaxTime() {
        return exportBar.getRangeValue()[1];
    }

    public long getExportMinTime() {
        return exportBar.getRangeValue()[0];
    }

    /**
     * Restores the browsing state after editing: every beauty bar, both seek bars and the VIP
     * prompt are hidden, and the export bar is dismissed. close and save call this before
     * reporting to the listener.
     */
    public void resetPanels() {
        for (int i = 0; i < beautyBars.size(); i++)
            beautyBars.get(i).setVisibility(View.GONE);
        titleLayout.setVisibility(View.VISIBLE);
        titleEditLayout.setVisibility(View.GONE);
        tabRecycler.setVisibility(View.VISIBLE);
        exportBar.dismiss();
        beautySeekBar.setVisibility(View.GONE);
        editLayout.setVisibility(View.VISIBLE);
        doubleSeekBar.setVisibility(View.GONE);
        vipLayout.setVisibility(GONE);
    }

    /**
     * Each constructor calls initView, so all child references are set once construction returns.
     */
    public WeltaNixView(Context context) {
        super(context);
        initView(context);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Ids not listed here do nothing.
        int id = v.getId();
        if (id == R.id.iv_close) {
            close();
        } else if (id == R.id.iv_save) {
            save();
        } else if (id == R.id.iv_import) {
            playerListener.onImport();
        } else if (id == R.id.tv_export) {
            // Export opens only for a logged-in user. The export bar then replaces the edit
            // controls and the import and export buttons, and its dismiss listener in initView
            // restores them. Without a login the login screen starts and nothing is hidden.
            if (IntentStrings.isLoggedIn(context)) {
                exportBar.show2();
                editLayout.setVisibility(GONE);
                importView.setVisibility(GONE);
                exportTextView.setVisibility(GONE);
                return;
            }
            context.startActivity(new Intent(context, LoginActivity.class));
        } else if (id == R.id.iv_pre_step) {
            playerListener.onPreStep();
        } else if (id == R.id.iv_next_step) {
            playerListener.onNextStep();
        } else if (id == R.id.iv_play) {
            // The play icon's selected state records whether playback is on. A click on an
            // unselected icon plays and selects it, and a click on a selected icon pauses and
            // clears it.
            if (!playView.isSelected()) {
                playerListener.onPlay();
                playView.setSelected(true);
            } else {
                playerListener.onPause();
                playView.setSelected(false);
            }
        } else if (id == R.id.rl_vip) {
            openVipPage();
        } else if (id == R.id.iv_back)
            activity.onBackPressed();
    }

    /**
     * Stores the controller and listener, refreshes every bar, loads the preview strip and hands
     * the same path and callbacks to the export bar. During scrubbing, start pauses the player,
     * each progress step seeks it, and completion resumes playback.
     */
    public void bindPlayer(String videoPath, PlayerController videoPlayController, PlaybackListener listener) {
        playerListener = listener;
        playerController = videoPlayController;
        for (BaseBeautyBar bar : beautyBars)
            bar.refresh();
        previewBar.load(videoPath, new VideoPreviewBar.PreviewCallback() {
            @Override
            public void onComplete() {
                // onStart pauses without clearing the icon, so playback resumes only if the user
                // had it on before scrubbing.
                if (WeltaNixView.getPlayView(WeltaNixView.this).isSelected())
                    playerListener.onPlay();
            }

            @Override
            public void onStart() {
                WeltaNixView.getPlayerListener(WeltaNixView.this).onPause();
            }

            @Override
            public void onProgress(long position) {
                WeltaNixView.getPlayerListener(WeltaNixView.this).onSeek(position);
            }
        });
        exportBar.setExportParams(videoPath, playerController, playerListener);
    }

    /**
     * activity stays null until this is called, and the guide calls and the back button use it.
     * The welcome guide is requested as soon as the activity is set.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        GuideHelper.showWellcomeGuide(activity, editLayout, new DismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    public void setNoFaceVisible(boolean visible) {
        noFaceLayout.setVisibility(visible ? View.VISIBLE : GONE);
    }

    /**
     * Removing the pending hide first gives each message its full 1200 ms. For example, toasts at
     * 0 ms and 1000 ms hide at 2200 ms, not at 1200 ms.
     */
    public void showToast(String msg) {
        handler.removeCallbacks(toastHideTask);
        toastView.setText(msg);
        toastView.setVisibility(View.VISIBLE);
        handler.postDelayed(toastHideTask, 1200);
    }

    public void setPlaySelected(boolean selected) {
        playView.setSelected(selected);
    }

    /**
     * True while a module is open, which shows the edit title, or while the export bar is visible.
     */
    public boolean isEditing() {
        return titleEditLayout.getVisibility() == View.VISIBLE || exportBar.getVisibility() == View.VISIBLE;
    }

    /**
     * Mirrors the playback position to the preview strip and, only while it is showing, to the
     * export bar.
     */
    public void setVideoPreviewProgress(long position) {
        previewBar.setProgress(position);
        if ((exportBar != null) && exportBar.isShowing()) {
            exportBar.setProgress(position);
        }
    }

    /**
     * Inflation comes first so that every findViewById below can resolve. Registering with the bus
     * here and setting busRegistered stops onAttachedToWindow from registering a second time.
     */
    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_beauty, this, true);
        RxBus.get().register(this);
        busRegistered = true;

        previewBar = findViewById(R.id.vpt_view);
        exportBar = findViewById(R.id.export_view);
        editLayout = findViewById(R.id.ll_edit);
        // iv_compair is looked up again below as compareTouchView. This reference is used to swap
        // the icon, and the other one gets the touch listener.
        compareImageView = findViewById(R.id.iv_compair);
        findViewById(R.id.iv_back).setOnClickListener(this);

        titleLayout = findViewById(R.id.rl_title);
        titleEditLayout = findViewById(R.id.rl_title_et);
        editNameText = findViewById(R.id.tv_et_name);
        findViewById(R.id.iv_close).setOnClickListener(this);
        saveView = findViewById(R.id.iv_save);
        saveView.setOnClickListener(this);
        importView = findViewById(R.id.iv_import);
        importView.setOnClickListener(this);
        exportTextView = findViewById(R.id.tv_export);
        exportTextView.setOnClickListener(this);

        beautySeekBar = findViewById(R.id.seekbar);
        doubleSeekBar = findViewById(R.id.seek_double_bar);
        toastView = findViewById(R.id.tv_toast);
        noFaceLayout = findViewById(R.id.ll_noface);

        tabRecycler = findViewById(R.id.rv_tab);
        tabRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        TabAdapter adapter = new TabAdapter(context);
        tabRecycler.setAdapter(adapter);
        // Tabs come from CategoryCatalog, and the adapter reports selections to onTabSelected
        // through its listener field.
        adapter.setData(CategoryCatalog.getInstance().getCategories());
        adapter.listener = this;

        playView = findViewById(R.id.iv_play);
        playView.setOnClickListener(this);
        vipLayout = findViewById(R.id.rl_vip);
        vipLayout.setOnClickListener(this);

        preStepView = findViewById(R.id.iv_pre_step);
        nextStepView = findViewById(R.id.iv_next_step);
        compareTouchView = findViewById(R.id.iv_compair);
        preStepView.setOnClickListener(this);
        nextStepView.setOnClickListener(this);
        compareTouchView.setOnTouchStateListener(this);

        yjmyBar = findViewById(R.id.view_yjmy);
        meifuBar = findViewById(R.id.view_meifu);
        jzwgBar = findViewById(R.id.view_jzwg);
        mzmfBar = findViewById(R.id.view_mzmf);
        gaoguaiBar = findViewById(R.id.view_gaoguai);
        meitiBar = findViewById(R.id.view_meiti);
        filterBar = findViewById(R.id.view_filter);
        yjmyBar.setOnBeautySubSelectListener(this);
        meifuBar.setOnBeautySubSelectListener(this);
        jzwgBar.setOnBeautySubSelectListener(this);
        mzmfBar.setOnBeautySubSelectListener(this);
        gaoguaiBar.setOnBeautySubSelectListener(this);
        meitiBar.setOnBeautySubSelectListener(this);
        filterBar.setOnBeautySubSelectListener(this);

        // This order differs from the lookup order above. selectBeautyModule matches bars by
        // module id, so the order only sets the iteration order.
        beautyBars.add(yjmyBar);
        beautyBars.add(meifuBar);
        beautyBars.add(jzwgBar);
        beautyBars.add(mzmfBar);
        beautyBars.add(meitiBar);
        beautyBars.add(filterBar);
        beautyBars.add(gaoguaiBar);

        // Undoes the hiding done in the export branch of onClick.
        exportBar.setOnDismissListener(new ExportBar.DismissListener() {
            @Override
            public void onDismiss() {
                WeltaNixView.getEditLayout(WeltaNixView.this).setVisibility(View.VISIBLE);
                importView.setVisibility(View.VISIBLE);
                exportTextView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Runs for each bus event with this tag and re-checks the prompt for the current sub-item.
     */
    @Subscribe(tags = {@Tag("refreshVipInfo")})
    public void refreshVipInfo(Object event) {
        updateVipLayout(currentSubId);
    }

    /**
     * Registers again after a detach so the view receives events once it is reattached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!busRegistered) {
            RxBus.get().register(this);
            busRegistered = true;
        }
    }

    /**
     * Unregisters before the superclass call so the bus stops delivering events to a detached
     * view.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (busRegistered) {
            RxBus.get().unregister(this);
            busRegistered = false;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Enters the editing state for moduleId. The matching bar is cleared and shown, its selected
     * sub-item (if any) is applied so a seek bar matches it, and the module guide is requested,
     * while every other bar is hidden. If no bar matches, all bars are hidden but the title and
     * tab strip still switch. The step buttons stay hidden while a module is open.
     */
    public final void selectBeautyModule(int moduleId, String moduleName) {
        currentModuleId = moduleId;
        BaseBeautyBar bar;
        for (int i = 0; i < beautyBars.size(); i++) {
            bar = beautyBars.get(i);
            if (bar.getBeautyModuleId() == moduleId) {
                bar.onCleared();
                bar.show();

                BeautyItem selectItem = bar.getSelectBeautySub();
                if (selectItem != null) {
                    currentSubId = selectItem.id;
                    applyBeautySub(selectItem);
                }
                applyTabAction(moduleId);
            } else
                bar.hide();
        }
        titleLayout.setVisibility(View.GONE);
        titleEditLayout.setVisibility(View.VISIBLE);
        editNameText.setText(moduleName);
        tabRecycler.setVisibility(View.GONE);
        setStepButtonsVisible(false);
    }

    /**
     * Only module ids 1, 3, 4, 6 and 7 have a guide. Any other id does nothing.
     */
    public final void applyTabAction(int moduleId) {
        switch (moduleId) {
            case 1:
                GuideHelper.showYijianmeiyaneGuide(activity, editLayout);
                return;
            case 3:
                GuideHelper.showJzwgGuide(activity, editLayout);
                return;
            case 4:
                GuideHelper.showMzmfGuide(activity, editLayout);
                return;
            case 6:
                GuideHelper.showMeitiGuide(activity, editLayout);
                return;
            case 7:
                GuideHelper.showGaoguaiGuide(activity, editLayout);
                return;
            default:
                return;
        }
    }

    /**
     * item.value is reset to the default from BeautyModuleIds, so reopening a sub-item starts from
     * that default rather than the last slider value. A base category item with a feature id gets
     * the double seek bar, any other base category item gets the single bar, and items outside the
     * base categories get neither. At most one bar is visible.
     */
    public final void applyBeautySub(BeautyItem item) {
        item.value = BeautyModuleIds.instance.getDefaultValue(item.id);
        if (CategoryCatalog.isBaseId(item.categoryId)) {
            if (CategoryCatalog.isFeatureId(item.id)) {
                beautySeekBar.setVisibility(View.GONE);
                doubleSeekBar.setVisibility(View.VISIBLE);
                doubleSeekBar.setBeautyItem(item);
                doubleSeekBar.setBeautySeekListener(this);
                return;
            }
            beautySeekBar.setBeautyItem(item);
            beautySeekBar.setBeautySeekListener(this);
            beautySeekBar.setVisibility(View.VISIBLE);
            doubleSeekBar.setVisibility(View.GONE);
            return;
        }
        doubleSeekBar.setVisibility(View.GONE);
        beautySeekBar.setVisibility(View.GONE);
    }

    /**
     * VIP members never see the prompt. For everyone else, StringDecoder decides whether this id
     * needs it.
     */
    public final void updateVipLayout(int beautyId) {
        if (IntentStrings.isVip(context)) {
            vipLayout.setVisibility(View.GONE);
        } else if (StringDecoder.isVipRequired(context, beautyId)) {
            vipLayout.setVisibility(View.VISIBLE);
        } else {
            vipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the buttons' layout space. When they are shown, their
     * enabled state follows canPreStep and canNextStep at call time.
     */
    public void setStepButtonsVisible(boolean visible) {
        if (visible) {
            preStepView.setVisibility(View.VISIBLE);
            nextStepView.setVisibility(View.VISIBLE);
            preStepView.setEnabled(BeautyModuleIds.instance.canPreStep());
            nextStepView.setEnabled(BeautyModuleIds.instance.canNextStep());
            return;
        }
        preStepView.setVisibility(View.INVISIBLE);
        nextStepView.setVisibility(View.INVISIBLE);
    }

    /**
     * close and save both reset the panels first and then report currentModuleId.
     */
    public void close() {
        resetPanels();
        playerListener.onClose(currentModuleId);
    }

    public void save() {
        resetPanels();
        playerListener.onSave(currentModuleId);
    }

    /**
     * Returns false and does nothing when the current sub-item needs no VIP. Otherwise it returns
     * true and opens the VIP page with the isFromVipSub extra if the user is logged in, or the
     * login screen if not.
     */
    public final boolean openVipPage() {
        if (!StringDecoder.isVipRequired(context, currentSubId)) {
            return false;
        }
        if (IntentStrings.isLoggedIn(context)) {
            Intent vipIntent = new Intent(context, VipActivity.class);
            vipIntent.putExtra("isFromVipSub", true);
            context.startActivity(vipIntent);
            return true;
        }
        context.startActivity(new Intent(context, LoginActivity.class));
        return true;
    }

    /**
     * Ids 9, 10 and 8 open another screen or the settings popup and leave the view in browsing
     * state. Any other id opens a module. The cast needs the view to be built with an Activity
     * context.
     */
    @Override
    public void onTabSelected(int moduleId, String moduleName) {
        switch (moduleId) {
            case 9:
                ColorStrings.startActivity(context, VipActivity.class);
                return;
            case 10:
                ColorStrings.startActivity(context, MineActivity.class);
                return;
            case 8:
                new VideoSettingPopup(context).show(this, ((Activity) context).getWindow());
                return;
            default:
                selectBeautyModule(moduleId, moduleName);
                return;
        }
    }

    /**
     * The three bubble seek bar callbacks take no action here.
     */
    @Override
    public void onProgressChanged(int progress, float progressFloat) {
    }

    @Override
    public void onProgressStarted(int progress, float progressFloat) {
    }

    @Override
    public void onProgressFinished(int progress, float progressFloat) {
    }

    /**
     * Writing the value into the item keeps it until applyBeautySub next resets it. The same id
     * and value then go to the listener.
     */
    @Override
    public void onBeautyChanged(BeautyItem beautyItem, int value) {
        beautyItem.value = value;
        new Gson().toJson(beautyItem);
        playerListener.onBeautyValueChanged(beautyItem.id, beautyItem.value);
    }

    /**
     * Applying the sub-item before notifying means the listener receives the default value that
     * applyBeautySub has just written. The VIP prompt, save guide and item guide follow
     * afterwards.
     */
    @Override
    public void onItemSelected(BeautyItem beautyItem) {
        new Gson().toJson(beautyItem);
        currentSubId = beautyItem.id;
        applyBeautySub(beautyItem);
        playerListener.onBeautyValueChanged(beautyItem.id, beautyItem.value);
        updateVipLayout(beautyItem.id);
        GuideHelper.postSaveStepGuide(activity, saveView);
        handleResultCode(beautyItem.id);
    }

    /**
     * Only beauty ids 2001, 2006, 2007 and 2008 have a guide. Any other id does nothing.
     */
    public final void handleResultCode(int beautyId) {
        switch (beautyId) {
            case 2001:
                GuideHelper.showJxmpGuide(activity, editLayout);
                return;
            case 2006:
                GuideHelper.showQhyqGuide(activity, editLayout);
                return;
            case 2007:
                GuideHelper.showQflwGuide(activity, editLayout);
                return;
            case 2008:
                GuideHelper.showRuihuaGuide(activity, editLayout);
                return;
            default:
                return;
        }
    }

    /**
     * Returns false only for the compare view while no listener is bound. In every other case it
     * returns true, including for other views.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.iv_compair) {
            if (playerListener == null) {
                return false;
            }
            int action = event.getAction();
            // The listener gets false for as long as the finger is down and true on release or
            // cancel. Other actions leave the icon and the listener's state unchanged.
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                compareImageView.setImageResource(R.mipmap.ic_compair_select);
                playerListener.onCompare(false);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                compareImageView.setImageResource(R.mipmap.ic_compair);
                playerListener.onCompare(true);
            }
        }
        return true;
    }

    /**
     * Static accessors that return the given view's fields. The anonymous callbacks in bindPlayer
     * and initView reach fields through some of them.
     */
    public static TextView getToastView(WeltaNixView view) {
        return view.toastView;
    }

    public static ImageView getPlayView(WeltaNixView view) {
        return view.playView;
    }

    public static PlaybackListener getPlayerListener(WeltaNixView view) {
        return view.playerListener;
    }

    public static View getEditLayout(WeltaNixView view) {
        return view.editLayout;
    }

    public static ImageView getImportView(WeltaNixView view) {
        return view.importView;
    }

    public static TextView getExportTextView(WeltaNixView view) {
        return view.exportTextView;
    }

    /**
     * Layout-inflation constructor. Like the others, it calls initView.
     */
    public WeltaNixView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WeltaNixView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Implemented by the host to act on this view's requests. The moduleId and beautyId arguments
     * are the ids kept in currentModuleId and the items' id fields.
     */
    public interface PlaybackListener {
        void onBeautyValueChanged(int beautyId, int value);

        void onClose(int moduleId);

        void onCompare(boolean beautyOn);

        void onImport();

        void onNextStep();

        void onPause();

        void onPlay();

        void onPreStep();

        void onSave(int moduleId);

        /**
         * Receives each progress position from the preview strip during scrubbing.
         */
        void onSeek(long position);

        void onExportRequested(boolean haveVoice, boolean haveWatermark);
    }
}
