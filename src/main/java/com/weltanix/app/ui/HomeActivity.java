/*
 * Hosts the video editing screen. A PlayerController decodes the video and renders it through a
 * GLSurfaceView. Each frame passes through onFrame, where BeautyFilter processes it and optionally
 * reads back pixels and face landmarks for the renderer. The WeltaNixView panel reports user
 * actions through a PlaybackListener: play and pause, seek, undo and redo steps, saving and
 * deleting modules, value changes, before/after compare, import and export. Edit state lives in
 * BeautyModuleIds.instance under a ticker, and that ticker is passed on to ExportActivity. The
 * filter state is prepared on each surface-ready event and reset when the surface is lost.
 */
package com.weltanix.app.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.weltanix.lib.beautybiz.draft.DraftData;
import com.weltanix.app.widget.videoview.MyGlSurfaceView;
import com.weltanix.app.widget.videoview.WeltaNixView;

import java.util.List;

import unnamed.ActionMenu;
import unnamed.AppConstants;
import unnamed.AppGlobals;
import unnamed.AssetHelper;
import unnamed.BeautyExecutor;
import unnamed.BeautyFilter;
import unnamed.BeautyModuleIds;
import unnamed.ColorStrings;
import unnamed.ConfigEntry;
import unnamed.DisplayUtils;
import unnamed.GlUtils;
import unnamed.IntentStrings;
import unnamed.PlayerController;
import unnamed.R;
import unnamed.RxPermissions;
import unnamed.ScreenUtils;
import unnamed.TextResources;

public class HomeActivity extends BaseActivity implements PlayerController.PlayerListener {
    public String videoPath;
    public long ticker;
    public PlayerController renderer;
    public BeautyFilter beautyFilter;
    public MyGlSurfaceView glSurfaceView;
    public WeltaNixView beautyView;
    /**
     * Holds 150 floats that readPixels fills on each frame while PlayerController.needPixels is
     * set; the same array is then passed to the renderer.
     */
    public float[] samples;
    /**
     * Makes sure playback starts automatically only on the first surface-ready callback; later
     * surfaces only re-prepare the filter.
     */
    public boolean beautyLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        videoPath = getIntent().getStringExtra("videopath");
        // With no path in the intent, a bundled demo video is copied out of assets and used
        // instead.
        if (TextUtils.isEmpty(videoPath)) {
            videoPath = AssetHelper.copyAsset(this, "video/demo.mp4");
        }
        // -1 marks the absence of a ticker, and initPlayer then creates one from the current time.
        ticker = getIntent().getLongExtra("ticker", -1);
        Log.e("KKK", "go onCreate");
        // The order matters: initViews binds the views that initPlayer uses, and loadBeauty needs
        // the renderer that initPlayer creates.
        initViews();
        initPlayer();
        loadBeauty();
        Log.e("KKK", "end onCreate");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing deselects the panel's play button, but onResume only resumes the renderer and
        // leaves the button unselected.
        renderer.suspend();
        beautyView.setPlaySelected(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        renderer.resume();
    }

    private void initPlayer() {
        // GLSurfaceView requires the client version to be set before setRenderer is called.
        glSurfaceView.setEGLContextClientVersion(GlUtils.getGlesVersion(this));
        renderer = new PlayerController(videoPath, glSurfaceView, this);
        glSurfaceView.setRenderer(renderer);
        // Frames are drawn only when a render is requested, not continuously.
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        renderer.setCallback(new PlayerController.PlaybackCallback() {
            @Override
            public void onCompletion() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Restarting on completion makes the preview loop.
                        renderer.play();
                        Log.e("KKK", "media play completion");
                    }
                });
            }

            @Override
            public void onProgress(final long progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        beautyView.setVideoPreviewProgress(progress);
                    }
                });
            }

            @Override
            public void onError(final String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(HomeActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        float density = DisplayUtils.getDensity(AppGlobals.getContext());
        int width = DisplayUtils.getWidth(AppGlobals.appContext);
        BeautyFilter.Builder builder = new BeautyFilter.Builder(AppGlobals.appContext);
        builder.mode = 1;
        builder.mirror = false;
        builder.width = width;
        builder.rotation = 0;
        builder.format = 1;
        // All four feature flags are enabled; the width comes from the screen width.
        builder.enableBeauty = true;
        builder.enableFilter = true;
        builder.enableMakeup = true;
        builder.enableSticker = true;
        beautyFilter = builder.build();
        beautyFilter.setDensity(density);
        samples = new float[150];
        // Resetting here clears the filter state before the modules are initialised; prepareState
        // runs later, once a surface exists.
        beautyFilter.resetState();
        // A positive ticker reopens an existing edit session. Otherwise the current time in
        // milliseconds becomes the new ticker.
        if (ticker > 0) {
            BeautyModuleIds.init(ticker, videoPath, beautyFilter);
        } else {
            BeautyModuleIds.init(System.currentTimeMillis(), videoPath, beautyFilter);
        }
        beautyView.setStepButtonsVisible(true);
    }

    @Override
    public void onSurfaceReady() {
        // Runs on every surface creation, because onSurfaceLost resets the filter. The beauty
        // models are then reloaded into the freshly prepared state.
        beautyFilter.prepareState();
        BeautyModuleIds.instance.getModelSet().ReloadBeauty();
        if (!beautyLoaded) {
            renderer.startPlayback();
            beautyView.setPlaySelected(true);
            beautyLoaded = true;
        }
    }

    @Override
    public void onSurfaceLost() {
        beautyFilter.resetState();
    }

    @Override
    public int onFrame(int texture, int width, int height, float[] matrix, long timestamp) {
        // The value returned by processFrame goes back to the renderer unchanged; the matrix and
        // timestamp arguments are not used.
        int result = beautyFilter.processFrame(texture, width, height);
        // Static flags on PlayerController decide whether the extra readbacks run on each frame.
        if (PlayerController.needPixels) {
            beautyFilter.readPixels(0, samples);
            renderer.updateSamples(samples);
        }
        if (PlayerController.needLandmarks) {
            List landmarks = beautyFilter.getFaceLandmarks();
            renderer.setLandmarks(landmarks);
        }
        return result;
    }

    @Override
    public void onViewportChanged(int left, int top, final int width, final int height, int rawDegree, boolean mirror) {
        // The filter is updated on the calling thread; only the view resize is posted to the main
        // thread.
        beautyFilter.applyViewport(rawDegree, mirror);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                glSurfaceView.setViewSize(width, height);
            }
        });
    }

    private void initViews() {
        glSurfaceView = findViewById(R.id.video_view);
        glSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        beautyView = findViewById(R.id.vb_view);
        beautyView.setActivity(this);
        FrameLayout videoLayout = findViewById(R.id.fl_video);
        // On screens where height divided by width exceeds 1, the video area gets a 90 dp bottom
        // margin.
        if (ScreenUtils.getScreenHeight() / ScreenUtils.getScreenWidth() > 1) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoLayout.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils.dp2px(90.0F);
            videoLayout.setLayoutParams(layoutParams);
        }
    }

    public final void loadBeauty() {
        final HomeActivity homeActivity = this;
        // Binds the panel to the renderer; every listener method below either forwards to the
        // renderer or to BeautyModuleIds.instance, then refreshes the panel.
        beautyView.bindPlayer(videoPath, renderer, new WeltaNixView.PlaybackListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onExportRequested(final boolean haveVoice, final boolean haveWatermark) {
                new RxPermissions(homeActivity.context)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                long min = homeActivity.beautyView.getExportMinTime();
                                long max = homeActivity.beautyView.getExportMaxTime();
                                // Example: with min 2000 and max 20000, the span is 18000 ms,
                                // which is above 15000. If isVip returns false, VipActivity opens
                                // instead of the export.
                                if (!IntentStrings.isVip(homeActivity.context) && max - min > 15000L) {
                                    homeActivity.context.startActivity(new Intent(homeActivity.context, VipActivity.class));
                                } else {
                                    Intent intent = new Intent(homeActivity, ExportActivity.class);
                                    intent.putExtra("videopath", homeActivity.videoPath);
                                    // The ticker is read from BeautyModuleIds.instance rather than
                                    // the field, because initPlayer may have generated a new one
                                    // when the intent had none.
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
                // previousStep returns a step label; an empty label means no toast, but the step
                // buttons are refreshed either way.
                String step = BeautyModuleIds.instance.previousStep();
                homeActivity.beautyView.setStepButtonsVisible(true);
                if (!TextUtils.isEmpty(step)) {
                    homeActivity.beautyView.showToast("后退：" + step);
                }
            }

            @Override
            public void onNextStep() {
                AppConstants.log("KKK", "onNextStep");
                // Mirrors onPreStep in the other direction, using nextStep.
                String step = BeautyModuleIds.instance.nextStep();
                homeActivity.beautyView.setStepButtonsVisible(true);
                if (!TextUtils.isEmpty(step)) {
                    homeActivity.beautyView.showToast("前进：" + step);
                }
            }

            @SuppressLint("CheckResult")
            @Override
            public void onImport() {
                new RxPermissions(homeActivity.context)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                ActionMenu listDialog = new ActionMenu(homeActivity.context, new ActionMenu.ActionListener() {
                                    @Override
                                    public void onVipClick() {
                                        ColorStrings.navigate(homeActivity.context, VipActivity.class);
                                    }

                                    @Override
                                    public void onDraftSelected(DraftData draftData) {
                                        // A new HomeActivity opens with the draft's ticker and
                                        // file, and this one finishes, so the draft's saved edits
                                        // are loaded.
                                        Intent intent = new Intent(homeActivity, HomeActivity.class);
                                        intent.putExtra("ticker", draftData.ticker);
                                        intent.putExtra("videopath", draftData.filepath);
                                        homeActivity.startActivity(intent);
                                        homeActivity.finish();
                                    }

                                    @Override
                                    public void onMineClick() {
                                        ColorStrings.navigate(homeActivity.context, MineActivity.class);
                                    }

                                    @Override
                                    public void onConfigSelected(ConfigEntry item) {
                                        Intent intent = new Intent(homeActivity, HomeActivity.class);
                                        // The entry's title is used as the video path, and no
                                        // ticker is passed, so the new screen starts a fresh
                                        // session.
                                        intent.putExtra("videopath", item.title);
                                        homeActivity.startActivity(intent);
                                        homeActivity.finish();
                                    }
                                });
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
                // After the module is deleted, the step buttons are refreshed so they reflect the
                // new history; onSave below does the same after saving.
                BeautyModuleIds.instance.deleteModule(moduleId);
                homeActivity.beautyView.setStepButtonsVisible(true);
            }

            @Override
            public void onSave(int moduleId) {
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

            // Value changes go straight to BeautyModuleIds.instance, keyed by the beauty id.
            @Override
            public void onBeautyValueChanged(int beautyId, int newValue) {
                BeautyModuleIds.instance.applyValue(beautyId, newValue);
            }

            @Override
            public void onCompare(boolean beautyOn) {
                // With beautyOn false, the three effect ids are applied with 0. With it true, the makeup
                // and effect models are reloaded.
                homeActivity.beautyFilter.setCompare(beautyOn);
                if (!beautyOn) {
                    BeautyExecutor.instance().apply(homeActivity.beautyFilter, 3000, 0);
                    BeautyExecutor.instance().apply(homeActivity.beautyFilter, 4000, 0);
                    BeautyExecutor.instance().apply(homeActivity.beautyFilter, 8000, 0);
                } else {
                    BeautyModuleIds.instance.getModelSet().makeupModel.ReloadBeauty();
                    BeautyModuleIds.instance.getModelSet().effectModel.ReloadBeauty();
                }
            }
        });
    }

    /**
     * Runs the draft lookup on a new thread. TextResources is initialised, set to mode 2 and
     * queried for videoPath, and the result is posted to the main thread: the no-face view is
     * shown only when no draft exists. If any step throws, the trace is printed and the view is
     * left unchanged.
     */
    public final void checkDraftState() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TextResources driver = new TextResources();
                    driver.init(context);
                    driver.setMode(2);
                    final boolean existed = driver.hasDraft(videoPath);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            beautyView.setNoFaceVisible(!existed);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // While the panel is in an editing state, back closes the panel only; otherwise the
            // screen finishes. Either way the key is consumed.
            if (beautyView.isEditing()) {
                beautyView.close();
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
