/*
 * Shows a horizontal strip of video thumbnails with a playback seek bar and a range bar for
 * choosing the part of a video to cut, and reports changes through CutCallback. The constructors
 * inflate the layout; initialize then stores the callback and path and starts loadThumbnails,
 * which waits for layout, reads the duration and frames on a worker thread, and posts thumbnails,
 * the range bar and callback calls back to the UI thread through a Handler. The two bar listeners
 * share rangeStart, rangeEnd and duration: the seek bar is held inside the selected range, and
 * dragging the range bar hides the seek bar and moves playback to the range start.
 */
package com.weltanix.app.widget.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.weltanix.app.widget.MyRecyclerView;
import com.weltanix.app.widget.seekbar.CustomSeekBar;
import com.weltanix.app.widget.seekbar.RangeSeekBar;

import unnamed.AppConstants;
import unnamed.AppResources;
import unnamed.IntentStrings;
import unnamed.ScreenUtils;
import unnamed.VideoFrameExtractor;
import unnamed.VideoThumbAdapter;
import unnamed.VideoThumbItem;

public class VideoCutBar extends LinearLayout {
    public static final String LOG_TAG = VideoCutBar.class.getSimpleName();
    /**
     * Upper limit of a cut in ms unless unlimited cutting is enabled; a video shorter than this
     * caps the cut at its own length.
     */
    public static final long DEFAULT_MAX_CUT_TIME = 15 * 1000L;
    public Context barContext;
    public MyRecyclerView thumbListView;
    public VideoThumbAdapter thumbAdapter;
    public LinearLayout seekBarLayout;
    public CustomSeekBar seekBar;
    public RangeSeekBar rangeSeekBar;
    public int lastSeekProgress;
    public long rangeStart;
    public long rangeEnd;
    /**
     * Shortest allowed selection in ms, handed to the range bar; being static, it is shared by
     * every instance.
     */
    public static long minCutTime = 3000L;
    /**
     * Static as well, so the value set by the most recent load applies to all instances.
     */
    public static long maxCutTime;//default 15s

    /**
     * Null until the worker thread in loadThumbnails has read it; setProgress and the seek
     * listener return early while it is null.
     */
    public Long duration;
    public VideoFrameExtractor frameProvider;

    public int thumbWidth;
    public int thumbItemWidth;
    public String mediaPath;

    public long msPerPixel;
    public long pixelsPerMs;
    public CutCallback callback;

    public VideoCutBar(Context context) {
        super(context);
        initView(context);
    }

    public VideoCutBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoCutBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Returns the selection as {start, end} in ms, e.g. {0, 15000} right after loading a 60 s
     * video, and {0, 0} before loading finishes.
     */
    public long[] getRangeValue() {
        return new long[]{rangeStart, rangeEnd};
    }

    public void setProgress(long progress) {
        if (duration == null) return;
        // A position past the selection end sends the callback back to rangeStart instead of
        // moving the bar, so playback loops inside the range.
        if (progress > rangeEnd) {
            callback.onProgress(rangeStart);
            return;
        }
        // Maps milliseconds to the 0..100 scale, e.g. 4500 of 15000 ms gives 30.
        long seek = progress * 100 / duration;
        seekBar.setProgress((int) seek);
    }

    /**
     * Call once after construction; the loader and every listener call callback without a null
     * check, so it must be set first.
     */
    public void initialize(String videoPath, CutCallback cutCallback) {
        callback = cutCallback;
        mediaPath = videoPath;
        frameProvider = new VideoFrameExtractor(videoPath);
        loadThumbnails();
    }

    public final void initView(Context context) {
        barContext = context;
        LayoutInflater.from(context)
                .inflate(AppResources.Layout.video_cut_bar, this, true);
        thumbListView = findViewById(AppResources.Id.video_thumb_listview);
        thumbListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        thumbAdapter = new VideoThumbAdapter(context);
        thumbListView.setAdapter(thumbAdapter);
        seekBar = findViewById(AppResources.Id.skb_video);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        seekBarLayout = findViewById(AppResources.Id.id_seekBarLayout);
    }

    public final void loadThumbnails() {
        // Posting to the list defers the work until after layout, so getMeasuredWidth returns the
        // real width rather than 0.
        thumbListView.post(new Runnable() {
            @Override
            public void run() {
                thumbWidth = thumbListView.getMeasuredWidth();
                thumbItemWidth = ScreenUtils.dp2px(26.0F);
                final int thumbCount = thumbWidth / thumbItemWidth;
                // Created on the main thread inside this posted runnable, so everything the worker
                // posts through it runs on the UI thread, where views and the adapter may be
                // touched.
                final Handler handler = new Handler();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        duration = frameProvider.getDuration();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onTotalDuration(duration);
                            }
                        });
                        // Both ratios use integer division, e.g. 60000 ms over 1080 px gives
                        // msPerPixel 55 and pixelsPerMs 0.
                        // A list narrower than one thumbnail gets none, but still its range bar.
                        msPerPixel = thumbCount > 0 ? duration / thumbWidth : 0;
                        pixelsPerMs = thumbWidth / duration;
                        // Frames are sampled at equal steps from 0, e.g. 60000 ms and 40
                        // thumbnails give one frame every 1500 ms.
                        long videoChunk = thumbCount > 0 ? duration / thumbCount : 0;
                        for (int i = 0; i < thumbCount; i++) {
                            final Bitmap bitmap = frameProvider.getFrameAt(videoChunk * i);
                            // Frames that could not be extracted are skipped, so the strip can
                            // hold fewer items than thumbCount.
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

                        rangeSeekBar = new RangeSeekBar(barContext, 0L, duration);
                        rangeSeekBar.setSelectedMinValue(0L);
                        // The longest selection is the whole video when unlimited cutting is
                        // enabled, otherwise the shorter of 15 s and the duration, e.g. 9000 ms
                        // stays 9000 and 60000 ms becomes 15000.
                        if (IntentStrings.isUnlimitedCut(barContext)) {
                            maxCutTime = duration;
                        } else {
                            if (duration < DEFAULT_MAX_CUT_TIME) {
                                maxCutTime = duration;
                            } else {
                                maxCutTime = DEFAULT_MAX_CUT_TIME;
                            }
                        }
                        rangeSeekBar.setSelectedMaxValue(maxCutTime);
                        // The initial selection 0..maxCutTime is mirrored here so getRangeValue
                        // and the seek clamping match the bar.
                        rangeEnd = maxCutTime;
                        rangeStart = 0;
                        rangeSeekBar.setMin_cut_time(minCutTime);
                        rangeSeekBar.setNotifyWhileDragging(true);
                        rangeSeekBar.setOnRangeSeekBarChangeListener(rangeListener);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The range bar is built on the worker thread but attached to the
                                // layout only on the UI thread.
                                seekBarLayout.addView(rangeSeekBar);
                                callback.onSelectedDuration(maxCutTime);
                            }
                        });
                    }
                }).start();
            }
        });
    }

    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Runs before the pressed check so lastSeekProgress also follows changes made from
            // code.
            if (rejectSeekJump(seekBar))
                return;
            // Only user drags go on; setProgress calls from code leave the bar unpressed and stop
            // here.
            if (!seekBar.isPressed()) {
                return;
            }
            if (duration == null) {
                return;
            }
            long seek = seekBar.getProgress();
            long progressMs = seek * duration / 100;
            // A drag outside the selection snaps back to its edge without reporting, e.g. duration
            // 60000 and rangeStart 15000: progress 20 maps to 12000 ms, below the start, so the
            // bar is set to 25.
            if (progressMs < rangeStart) {
                long min = rangeStart * 100 / duration;
                AppConstants.logDebug(LOG_TAG, "OnSeekBarChangeListener min:" + min);
                seekBar.setProgress((int) min);
            } else if (progressMs > rangeEnd) {
                long max = rangeEnd * 100 / duration;
                AppConstants.logDebug(LOG_TAG, "OnSeekBarChangeListener max:" + max);
                seekBar.setProgress((int) max);
            } else {
                callback.onProgress(progressMs);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (rejectSeekJump(seekBar))
                return;
            callback.onStart();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (rejectSeekJump(seekBar))
                return;
            callback.onComplete();
        }
    };

    // While pressed, a jump of more than 3 steps is undone; returns true if the jump was rejected.
    public final boolean rejectSeekJump(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        if (!seekBar.isPressed()) {
            lastSeekProgress = progress;
            return false;
        }
        // E.g. from 40, a move to 43 is kept, while a move to 44 is set back to 40.
        if (progress > lastSeekProgress + 3 || progress < lastSeekProgress - 3) {
            seekBar.setProgress(lastSeekProgress);
            return true;
        } else {
            lastSeekProgress = progress;
            return false;
        }
    }

    public RangeSeekBar.OnRangeSeekBarChangeListener rangeListener = new RangeSeekBar.OnRangeSeekBarChangeListener() {
        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, RangeSeekBar.Thumb pressedThumb) {
            // Each range event updates the selection first, so later seek-bar clamping uses the
            // new bounds.
            rangeStart = minValue;
            rangeEnd = maxValue;
            // Touch down hides the seek bar while the range is dragged and touch up shows it
            // again, giving the callback the same start/complete pair as a seek drag.
            if (action == MotionEvent.ACTION_DOWN) {
                callback.onStart();
                seekBar.setVisibility(View.INVISIBLE);
            } else if (action == MotionEvent.ACTION_UP) {
                callback.onComplete();
                seekBar.setVisibility(View.VISIBLE);
            } else if (action == MotionEvent.ACTION_MOVE) {
                // While moving, the seek bar and playback follow the left edge, and the selected
                // length is reported, e.g. 2000..9000 gives 7000.
                setProgress(minValue);
                callback.onProgress(minValue);
                callback.onSelectedDuration(maxValue - minValue);
            }
        }
    };

    /**
     * Receives events from both bars; onTotalDuration and onSelectedDuration also fire once when
     * loading finishes.
     */
    public interface CutCallback {
        void onStart();

        void onComplete();

        void onProgress(long pos);

        void onTotalDuration(long totalDuration);

        void onSelectedDuration(long selectedDuration);
    }
}
