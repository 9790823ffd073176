/*
 * Shows a horizontal strip of video thumbnails under a seek bar and reports user drags as
 * millisecond positions through PreviewCallback. load stores the callback and path and starts
 * loadThumbnails, which waits for layout, reads the duration and evenly spaced frames on a worker
 * thread, and posts each thumbnail to the adapter on the UI thread through a Handler. setProgress
 * moves the bar from playback time and does nothing until the duration is known.
 */
package com.weltanix.app.widget.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.weltanix.app.widget.MyRecyclerView;

import unnamed.AppResources;
import unnamed.ScreenUtils;
import unnamed.VideoFrameExtractor;
import unnamed.VideoThumbAdapter;
import unnamed.VideoThumbItem;

public class VideoPreviewBar extends LinearLayout {

    public MyRecyclerView thumbListView;
    public VideoThumbAdapter thumbAdapter;
    public SeekBar seekBar;

    /**
     * Null until the worker thread in loadThumbnails reads it; setProgress and the seek listener
     * check for that.
     */
    public Long duration;
    public VideoFrameExtractor frameProvider;

    public int thumbWidth;
    public int thumbItemWidth;
    public String mediaPath;

    public long msPerPixel;
    public long pixelsPerMs;
    public PreviewCallback callback;

    public VideoPreviewBar(Context context) {
        super(context);
        initView(context);
    }

    public VideoPreviewBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoPreviewBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Converts ms to the 0..100 bar scale, e.g. 30000 of 60000 ms gives 50; there is no selection
     * here, so any position is shown.
     */
    public void setProgress(long progress) {
        if (duration == null) return;
        long seek = progress * 100 / duration;
        if (seekBar != null) {
            seekBar.setProgress((int) seek);
        }
    }

    /**
     * Call after construction; the seek listener calls callback without a null check, so drags
     * before this would fail.
     */
    public void load(String videoPath, PreviewCallback cutCallback) {
        callback = cutCallback;
        mediaPath = videoPath;
        frameProvider = new VideoFrameExtractor(videoPath);
        loadThumbnails();
    }

    public final void initView(Context context) {
        LayoutInflater.from(context)
                .inflate(AppResources.Layout.video_preview_bar, this, true);
        thumbListView = findViewById(AppResources.Id.video_thumb_listview);
        thumbListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        thumbAdapter = new VideoThumbAdapter(context);
        thumbListView.setAdapter(thumbAdapter);
        seekBar = findViewById(AppResources.Id.skb_video);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
    }

    public final void loadThumbnails() {

        // Posting to the list defers the work until after layout, so the measured width is real.
        thumbListView.post(new Runnable() {
            @Override
            public void run() {
                thumbWidth = thumbListView.getMeasuredWidth();
                thumbItemWidth = ScreenUtils.dp2px(27.0F);
                // E.g. a 1080 px list with 81 px items gives 13 thumbnails.
                final int thumbCount = thumbWidth / thumbItemWidth;
                // Made on the UI thread inside this runnable, so the thumbnail posts below run
                // there too.
                final Handler handler = new Handler();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        duration = frameProvider.getDuration();
                        // A list narrower than one thumbnail gets no frames and leaves msPerPixel
                        // and pixelsPerMs at 0, though duration is still set.
                        if (thumbCount <= 0) return;
                        msPerPixel = duration / thumbWidth;
                        pixelsPerMs = thumbWidth / duration;
                        // E.g. 60000 ms over 13 thumbnails samples a frame every 4615 ms from 0.
                        long videoChunk = duration / thumbCount;
                        for (int i = 0; i < thumbCount; i++) {
                            final Bitmap bitmap = frameProvider.getFrameAt(videoChunk * i);
                            // Frames that could not be extracted are skipped, so the strip may be
                            // shorter than thumbCount.
                            if (bitmap != null && !bitmap.isRecycled()) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        VideoThumbItem item = new VideoThumbItem(0);
                                        item.bitmap = bitmap;
                                        item.type = 1;
                                        item.width = thumbItemWidth;
                                        thumbAdapter.addItem(item);
                                    }
                                });
                            }
                        }
                    }
                }).start();
            }
        });
    }


    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags are reported; progress set from setProgress leaves the bar unpressed
            // and returns here.
            if (!seekBar.isPressed()) {
                return;
            }
            // Drags made before loadThumbnails has read the duration are ignored.
            if (duration == null) return;
            long seek = seekBar.getProgress();
            // E.g. progress 25 on a 60000 ms video reports 15000 ms.
            long progressMs = seek * duration / 100;
            callback.onProgress(progressMs);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Start and complete are passed on for every drag, with no jump check and no range
            // clamping.
            callback.onStart();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            callback.onComplete();
        }
    };

    public interface PreviewCallback {
        void onStart();

        void onComplete();

        void onProgress(long pos);
    }

}
