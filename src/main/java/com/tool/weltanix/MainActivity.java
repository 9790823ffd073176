/*
 * Lets the user pick a video and then either re-encode it into a 1080x1920 cropped MP4 in the
 * public Movies directory or open it in HomeActivity. Both buttons launch the same picker setup,
 * each with its own request code. onActivityResult routes on that code: 1111 starts an export, and
 * 2222 passes the path on in the "videopath" extra. Export progress and outcome are posted to the
 * UI thread with runOnUiThread before any view is touched. A finished file is added to the
 * MediaStore, and a media scan is requested for it.
 */
package com.tool.weltanix;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.weltanix.app.ui.HomeActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient2;
import unnamed.MediaTypes;
import unnamed.PickerHost;
import unnamed.PickerImageEngine;
import unnamed.R;
import unnamed.RxPermissions;
import unnamed.ScaleType;
import unnamed.SelectionBuilder;
import unnamed.VideoExporter;

public class MainActivity extends AppCompatActivity {

    public static String logTag = "myvideobeauty";

    /**
     * Requested on every onCreate, including recreation after a configuration change. The grant
     * result goes to onStoragePermissionChecked, which ignores it.
     */
    private static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    private RxPermissions rxPermissions;


    private VideoExporter videoExporter = null;
    private ProgressBar progressBar;

    /**
     * Set by startExport and read by the completion callback, so it always names the file of the
     * latest export started.
     */
    private String outputPath = null;

    public static String getLogTag() {
        return logTag;
    }

    private static void insertVideoIntoMediaStore(Context context, String outputFile) {
        ContentValues values = new ContentValues(2);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATA, outputFile);
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + outputFile)));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful picks are handled; any other result goes straight to the superclass
        // call.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1111) {
                // Only the first selected path is used, even though the picker allows up to nine
                // selections.
                String videoPath = data.getStringArrayListExtra("extra_result_selection_path").get(0);
                Log.e(logTag, "videoPath=" + videoPath);
                if (!videoPath.isEmpty()) {
                    startExport(videoPath);

                }

            } else if (requestCode == 2222) {
                String videoPath = data.getStringArrayListExtra("extra_result_selection_path").get(0);
                Log.e(logTag, "videoPath=" + videoPath);
                if (!videoPath.isEmpty()) {
                    Intent intent = new Intent(this, HomeActivity.class);
                    intent.putExtra("videopath", videoPath);
                    startActivity(intent);

                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        progressBar = findViewById(R.id.progress_bar);
        findViewById(R.id.btnTest).setOnClickListener(v -> onBtnTestClick());
        findViewById(R.id.btnTest2).setOnClickListener(v -> onBtnTest2Click());
        requestStoragePermission();
    }


    @SuppressLint("CheckResult")
    private void requestStoragePermission() {
        rxPermissions = new RxPermissions(this);
        // The subscription is not kept, which is why CheckResult is suppressed. The callback takes
        // a single Boolean for the whole permission set.
        rxPermissions.request(storagePermissions)
                .subscribe(MainActivity::onStoragePermissionChecked);
    }

    public static void onStoragePermissionChecked(final Boolean aBoolean) {

    }
    //use file path,not uri
    private void onBtnTestClick() {
        // Limits the picker to video MIME types, with previews, uncounted selection and a 0.85
        // scale. Request code 1111 later sends the chosen path to startExport.
        SelectionBuilder builder = PickerHost.fromActivity(this)
                .selectMimeTypes(MediaTypes.ofVideo());
        builder.spec.previewVideo = true;
        builder = builder.setMaxCount(9);
        builder.spec.orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        builder = builder.setScale(0.85f);
        builder.spec.imageEngine = new PickerImageEngine(0);
        builder.spec.countable = false;
        builder.forResult(1111);
    }
    /**
     * Same picker configuration as onBtnTestClick. Only the request code 2222 differs, which
     * routes the pick to HomeActivity instead of an export.
     */
    private void onBtnTest2Click() {
        SelectionBuilder builder = PickerHost.fromActivity(this)
                .selectMimeTypes(MediaTypes.ofVideo());
        builder.spec.previewVideo = true;
        builder = builder.setMaxCount(9);
        builder.spec.orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        builder = builder.setScale(0.85f);
        builder.spec.imageEngine = new PickerImageEngine(0);
        builder.spec.countable = false;
        builder.forResult(2222);
    }


    private void startExport(final String videoPath) {

        // btnTest stays disabled until showCompletion or onFailed re-enables it.
        findViewById(R.id.btnTest).setEnabled(false);
        progressBar.setMax(100);

        // The name is timestamped only to the second, so two exports started within the same
        // second would target the same file.
        outputPath = buildOutputPath();
        videoExporter = null;
        // Output is 1080 wide by 1920 tall with CROP scaling and software encoding. No separate
        // audio track is set and audio is not muted.
        videoExporter = new VideoExporter(videoPath, outputPath)
                .setSize(1080, 1920)
                .setScaleType(ScaleType.CROP)
                .setAudioTrack(null)
                .setMuteAudio(false)
                .setHardwareEncode(false)
                .setDebug(false)
                .setListener(new VideoExporter.ExportListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(double progress) {
                        Log.e(getLogTag(),"onProgress = " + progress);
                        runOnUiThread(() -> {
                            updateProgress(progress);
                        });
                    }


                    @Override
                    public void onFrame(long frame) {

                    }

                    @Override
                    public void onCompleted() {
                        Log.e(getLogTag(),"onCompleted()");
                        // The MediaStore registration runs on the callback's own thread, before
                        // the UI update is posted.
                        insertVideoIntoMediaStore(getApplicationContext(), outputPath);
                        runOnUiThread(() -> {
                            showCompletion();
                        });
                    }

                    @Override
                    public void onFailed(Exception exception) {
                        Log.e(getLogTag(),"onFailed() " + exception.getMessage());
                        runOnUiThread(() -> {
                            // Re-enabling the button here lets another export start after a
                            // failure.
                            findViewById(R.id.btnTest).setEnabled(true);
                            Toast.makeText(MainActivity.this, "export failed", Toast.LENGTH_SHORT).show();
                        });
                    }

                    private void updateProgress(double progress) {
                        // Progress is a fraction: 0.42 becomes 42 on the 0..100 bar. The cast
                        // truncates, so 0.999 shows as 99 until showCompletion sets 100.
                        progressBar.setProgress((int) (progress * 100));
                    }

                    private void showCompletion() {
                        progressBar.setProgress(100);
                        findViewById(R.id.btnTest).setEnabled(true);
                        Toast.makeText(MainActivity.this, "codec complete path =" + outputPath, Toast.LENGTH_SHORT).show();
                    }
                })
                .start();
    }


    private void startBackgroundTask() {

        // Runs the order-info call with two empty arguments on a new thread, so it does not block
        // the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                ApiClient2.getOrderInfo("","");
            }
        }).start();
    }

    public File getMoviesDirectory() {
        // The result of mkdirs is ignored, so the directory is returned whether or not it could be
        // created.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public String buildOutputPath() {
        return getMoviesDirectory().getAbsolutePath()
                + "/" + new SimpleDateFormat("yyyyMM_dd-HHmmss").format(new Date()) + "filter_apply.mp4";
    }
}
