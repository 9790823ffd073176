/*
 * Exports a video with beauty settings loaded from the "ticker" extra, showing progress and a
 * toast when done. onCreate reads "videopath", "ticker" (default 0) and "havevoice" (default
 * true). The export starts only when ticker is positive and the path is non-empty; otherwise it
 * logs and shows a toast. Progress and completion are posted to the UI thread, while failures are
 * only logged.
 */
package com.tool.weltanix;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.weltanix.lib.beautybiz.model.BeautyModelList;

import unnamed.BeautyExporter;
import unnamed.R;

public class TestExportActivity extends AppCompatActivity {


    private ProgressBar progressBar;

    private String videoPath;
    private boolean haveVoice;
    private long ticker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testexport);
        progressBar = findViewById(R.id.progress_bar);
        videoPath = getIntent().getStringExtra("videopath");
        ticker = getIntent().getLongExtra("ticker",0);
        haveVoice = getIntent().getBooleanExtra("havevoice",true);

        if (ticker>0 && !TextUtils.isEmpty(videoPath)) {
            exportVideo();
        } else {
            Log.e("KKK","export param error");
            Toast.makeText(this, "出问题了，哈哈啊", Toast.LENGTH_SHORT).show();
        }
    }

    private void exportVideo() {

        BeautyModelList modelList = BeautyModelList.load(ticker,null);

        progressBar.setProgress(0);

        BeautyExporter exporter = new BeautyExporter(videoPath, modelList, new BeautyExporter.ProgressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(double progress) {
                Log.e("KKK","export onProgress=" + progress);
                runOnUiThread(() -> {
                    updateProgress(progress);
                });
            }

            @Override
            public void onCompleted(String savePath) {
                Log.e("KKK","export onCompleted");
                runOnUiThread(() -> {
                    showCompletion();
                });
            }
            @Override
            public void onFailed(Exception exception) {
                // A failure only logs, so the progress bar stays where it last was.
                Log.e("KKK","export onFailed ："+exception.toString());
            }

            private void updateProgress(double progress) {
                // Progress is a fraction, so 0.5 shows as 50; truncation keeps 0.999 at 99 until
                // completion sets 100.
                progressBar.setProgress((int) (progress * 100));
            }

            private void showCompletion() {
                progressBar.setProgress(100);
                findViewById(R.id.btnTest).setEnabled(true);
                Toast.makeText(TestExportActivity.this, "导出成功", Toast.LENGTH_SHORT).show();
            }
        });

        // The voice flag and an empty music path are assigned after construction but before start,
        // so they are already set when the export begins.
        exporter.haveVoice = haveVoice;
        exporter.musicPath = "";
        exporter.start();
    }
}
