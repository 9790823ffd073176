/*
 * Runs one video export and shows its progress. The export parameters that HomeActivity puts into
 * the intent are read, an ExportTask is built with the beauty models stored under the ticker, and
 * the task is started. Listener callbacks move their view work onto the main thread. On completion
 * the output path goes to ExprotSuccessActivity; on failure the page closes with a toast. The
 * cancel button stays disabled until the first progress report, and the back key only cancels on a
 * second press within 2000 ms. The task is cancelled and dropped in onFinished and in onDestroy.
 */
package com.weltanix.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.king.view.circleprogressview.CircleProgressView;
import com.weltanix.lib.beautybiz.model.BeautyModelList;

import unnamed.ExportTask;
import unnamed.R;

/**
 * 视频导出页面
 */
public class ExportActivity extends BaseActivity implements View.OnClickListener {
    public ExportTask exportTask;
    public String videoPath;
    public long ticker;
    public boolean haveVoice;
    public boolean haveWatermark;
    /**
     * -1 is the default when the intent carries no range, and it is passed unchanged to
     * setTimeRange.
     */
    public long minTime = -1;
    public long maxTime = -1;

    public CircleProgressView progressView;
    public TextView cancelView;
    /**
     * Starts at 0, so the first back press always takes the toast branch, because the current time
     * minus 0 exceeds 2000.
     */
    public long lastBackTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export);
        readIntentExtras();
    }

    /**
     * The extra keys must match the ones HomeActivity writes. If the ticker is 0 or below, or the
     * path is empty, the method returns before the views are bound and before the export starts.
     */
    private void readIntentExtras() {
        videoPath = getIntent().getStringExtra("videopath");
        ticker = getIntent().getLongExtra("ticker", 0);
        haveVoice = getIntent().getBooleanExtra("havevoice", true);
        haveWatermark = getIntent().getBooleanExtra("havewatermark", true);
        minTime = getIntent().getLongExtra("mintime", -1);
        maxTime = getIntent().getLongExtra("maxtime", -1);
        if (ticker <= 0 || TextUtils.isEmpty(videoPath)) {
            Log.e("KKK", "export param error");
            Toast.makeText(this, "出问题了，哈哈啊", Toast.LENGTH_SHORT).show();
            return;
        }
        progressView = findViewById(R.id.cpv);
        cancelView = findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        // Stays disabled until updateProgress handles the first progress callback, so neither the
        // button nor the back key can cancel before the task reports.
        cancelView.setEnabled(false);
        startExport();
    }

    private void startExport() {
        // The ticker selects which saved beauty model set the export applies to the frames.
        BeautyModelList beautyModelList = BeautyModelList.load(ticker, null);
        progressView.setProgress(0);
        exportTask = new ExportTask(videoPath, beautyModelList, new ExportTask.ExportListener() {
            @Override
            public void onProgress(final double ratio) {
                Log.e("KKK", "export onProgress=" + ratio);
                // Posting through runOnUiThread keeps view changes on the main thread, whatever
                // thread ExportTask calls from.
                runOnUiThread(() -> updateProgress(ratio));
            }

            @Override
            public void onFailed(Exception exception) {
                Log.e("KKK", "export onFailed ：" + exception.toString());
                // The method reference binds to the listener's own invokeFailed, not to an
                // activity method.
                runOnUiThread(this::invokeFailed);
            }

            @Override
            public void onFinished() {
                // Unlike the other callbacks, this one calls releaseExport and finish directly,
                // without posting to the main thread.
                releaseExport();
                finish();
            }

            @Override
            public void onCompleted(final String path) {
                Log.e("KKK", "export onCompleted");
                runOnUiThread(() -> invokeCompleted(path));
            }

            private void updateProgress(final double ratio) {
                if (!cancelView.isEnabled()) {
                    cancelView.setEnabled(true);
                }
                // The ratio is expected in 0..1 and is truncated to a percentage; for example,
                // 0.375 becomes 37.
                progressView.setProgress((int) (ratio * 100));
            }

            public final void invokeCompleted(final String path) {
                progressView.setProgress(100);
                // The camel-case key "videoPath" matches what ExprotSuccessActivity reads, and it
                // differs from the lowercase keys used on the way in.
                Intent intent = new Intent(context, ExprotSuccessActivity.class);
                intent.putExtra("videoPath", path);
                startActivity(intent);
                finish();
            }

            public final void invokeFailed() {
                finish();
                Toast.makeText(context, "导出失败", Toast.LENGTH_SHORT).show();
            }
        });
        exportTask.setHaveVoice(haveVoice);
        exportTask.setHaveWatermark(haveWatermark);
        exportTask.setOutputPath("");
        exportTask.setTimeRange(minTime, maxTime);
        exportTask.start();
    }


    /**
     * Clearing the field makes a second call a no-op, so onFinished and onDestroy can both call
     * this method.
     */
    public final void releaseExport() {
        if (exportTask != null) {
            exportTask.cancel();
            exportTask = null;
        }
    }

    @Override
    protected void onDestroy() {
        releaseExport();
        super.onDestroy();
    }

    /**
     * Only requests cancellation; exportTask is left set, so a later releaseExport still sees it
     * and clears it.
     */
    public final void cancelExport() {
        showToast("正在取消，请稍等...");
        exportTask.cancel();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_cancel) {
            cancelExport();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so it never leaves the page directly. Example: presses at
        // 10000 and 11500 ms are 1500 ≤ 2000 apart and cancel the export; a press at 13000 after
        // 10000 is 3000 apart, shows the toast again and restarts the window.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (cancelView != null && cancelView.isEnabled()) {
                if (System.currentTimeMillis() - lastBackTime > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次退出页面", Toast.LENGTH_SHORT).show();
                    lastBackTime = System.currentTimeMillis();
                } else {
                    cancelExport();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
