/*
 * Shows a horizontally scrolling strip of one-second video thumbnails under a fixed cursor, and
 * converts between scroll offsets and playback times. After the view is inflated, setup stores the
 * listener and builds a frame extractor. loadThumbnails then waits for layout, derives the
 * pixel-to-time scale from the strip height, and fills the adapter from a background thread
 * through a main-thread Handler. Scroll events are turned into milliseconds for the
 * ProgressListener, while setProgress and setProgressImidiate convert times back into scroll
 * positions.
 */
package com.weltanix.app.widget.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.app.widget.MyHorizonScrollView;

import unnamed.AppResources;
import unnamed.VideoFrameExtractor;
import unnamed.VideoThumbAdapter;
import unnamed.VideoThumbItem;

public class VideoPreviewTrimmer extends LinearLayout {

  public final static String TAG = VideoPreviewTrimmer.class.toString();
  public RecyclerView recyclerView;
  public VideoThumbAdapter adapter;

  public VideoFrameExtractor frameExtractor;

  public String videoPath;
  /**
   * percentWidth is the width in pixels of one thumbnail; it is taken from the strip height, so
   * each thumbnail is square and stands for one second of video.
   */
  public int totalWidth, percentWidth;
  /**
   * Set in loadThumbnails to 1000 / percentWidth, which is milliseconds of video per scroll pixel:
   * with a 100 px tall strip it is 10.0.
   */
  public float averagePxPerMs;
  public float averageMsPerPx;

  public View positionIcon;
  /**
   * Left offset of positionIcon in its parent; the leading spacer item gets this width, so the
   * first thumbnail starts under the cursor at scroll 0.
   */
  public int cursorPosition;
  public long duration;

  public MyHorizonScrollView scrollView;
  public ProgressListener listener;

  public int lastScrollX;
  public int touchSlop;

  public boolean scrolling;
  public boolean scrollingForward;

  public interface ProgressListener {

    void onStart();

    void onProgress(long progress);

    void onComplete();
  }

  /**
   * Each callback forwards to listener, which is assigned only in setup, so setup must run before
   * the strip can be scrolled.
   */
  public final MyHorizonScrollView.ScrollListener scrollListener = new MyHorizonScrollView.ScrollListener() {
    @Override
    public void onScrollStopped() {
      listener.onComplete();
    }

    @Override
    public void onScrolled(int scrollX, int scrollY) {
      // Scroll pixels times milliseconds per pixel: with a 100 px strip (10.0), scrollX 250
      // reports 2500 ms, the middle of the third thumbnail.
      long scrollPos = (long) (averagePxPerMs * scrollX);
      Log.d(TAG, "scrollPos:" + scrollPos);
      listener.onProgress(scrollPos);
    }

    @Override
    public void onScrollStarted() {
      listener.onStart();
    }
  };

  /**
   * Estimates the list's horizontal offset by treating every item before the first visible one as
   * having that child's width, then adding how far the child sits past the left edge; it returns 0
   * when that child is not laid out. Example: position 3, width 100, left -40 gives 340.
   */
  private int getScrollXDistance() {
    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    int position = layoutManager.findFirstVisibleItemPosition();
    View firstVisibleChildView = layoutManager.findViewByPosition(position);
    if (firstVisibleChildView == null) {
      return 0;
    }
    int h = firstVisibleChildView.getWidth();
    return (position) * h - firstVisibleChildView.getLeft();
  }

  public void setProgress(long progress) {
    // Inverse of onScrolled: 2500 ms at 10.0 ms per px scrolls to x = 250, animated over 1000 ms;
    // it expects loadThumbnails to have measured the strip, since averagePxPerMs is 0 until then.
    int x = (int) (progress / averagePxPerMs);
    scrollView.animateScrollTo(x, 0, 1000);
    Log.d(TAG, "setProgress lastScrollX:" + lastScrollX);
    Log.d(TAG, "setProgress progress:" + progress);
    Log.d(TAG, "setProgress x:" + x);
  }

  public void setProgressImidiate(long progress) {
    // Same conversion as setProgress, but the scroll view jumps without animation.
    int x = (int) (progress / averagePxPerMs);
    scrollView.scrollTo(x, 0);
  }

  public void setup(String videoPath, ProgressListener listener) {
    this.listener = listener;
    this.videoPath = videoPath;
    // The listener and extractor are stored before loadThumbnails, whose deferred work reads both.
    this.frameExtractor = new VideoFrameExtractor(videoPath);
    loadThumbnails();
  }

  public final void loadThumbnails() {
    // Posting defers the sizing to a later main-thread pass, so the measured sizes below are read
    // after measurement rather than during construction.
    recyclerView.post(new Runnable() {
      @Override
      public void run() {
        int height = recyclerView.getMeasuredHeight();
        totalWidth = scrollView.getMeasuredWidth();
        percentWidth = height;
        averagePxPerMs = 1000 * 1.0f / percentWidth * 1.0f;
        // Reciprocal of averagePxPerMs: percentWidth / 1000, or 0.1 for a 100 px strip.
        averageMsPerPx = percentWidth * 1.0f / 1000 * 1.0f;
        cursorPosition = positionIcon.getLeft();
        Log.e(TAG, "totalWidth:" + totalWidth);
        Log.e(TAG, "pecentWith:" + percentWidth);
        Log.e(TAG, "averagePxMs:" + averagePxPerMs);
        Log.e(TAG, "averageMsPx:" + averageMsPerPx);
        Log.e(TAG, "cursorPosition:" + cursorPosition);
        // The Handler is made here on the main thread, so each adapter change posted by the worker
        // runs on the UI thread in posting order: leading spacer, thumbnails, then trailing
        // spacer.
        final Handler handler = new Handler();
        new Thread(new Runnable() {

          @Override
          public void run() {
            // The duration read and the frame decoding run on this worker thread, off the UI
            // thread.
            duration = Long.valueOf(frameExtractor.getDuration());
            handler.post(new Runnable() {
              @Override
              public void run() {
                VideoThumbItem item = new VideoThumbItem(0);
                item.type = 0;
                item.width = cursorPosition;
                adapter.addItem(item);
              }
            });
            Log.e(TAG, "duration:" + duration);
            // one frame per second of video
            for (int count = 0; count < duration / 1000; count++) {
              System.currentTimeMillis();
              final Bitmap bitmap = frameExtractor.getFrameAt(1000 * count);
              System.currentTimeMillis();
              // Only a frame that is present and not recycled becomes a thumbnail item.
              if(bitmap!=null&&!bitmap.isRecycled()) {
                handler.post(new Runnable() {
                  @Override
                  public void run() {
                    VideoThumbItem item = new VideoThumbItem(0);
                    item.bitmap = bitmap;
                    item.type = 1;
                    item.width = percentWidth;
                    adapter.addItem(item);
                  }
                });
              }
            }
            handler.post(new Runnable() {
              @Override
              public void run() {
                VideoThumbItem item = new VideoThumbItem(0);
                item.type = 0;
                // The trailing spacer covers the rest of the visible width, so the last thumbnail
                // can still be scrolled up to the cursor.
                item.width = totalWidth - cursorPosition;
                adapter.addItem(item);
              }
            });
            Log.e(TAG, "Mrthumb end:");
          }
        }).start();

      }
    });

  }

  public VideoPreviewTrimmer(Context context) {
    super(context);
    initView(context);
  }

  public VideoPreviewTrimmer(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public VideoPreviewTrimmer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }


  /**
   * All three constructors call this, so the list, scroll view, cursor icon and scroll listener
   * are wired before setup is used.
   */
  public final void initView(Context context) {

    LayoutInflater.from(context).inflate(AppResources.Layout.view_video_preview_trimmer, this, true);
    recyclerView = findViewById(AppResources.Id.video_thumb_listview);
    scrollView = findViewById(AppResources.Id.scrollview);
    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    adapter = new VideoThumbAdapter(context);
    recyclerView.setAdapter(adapter);
    positionIcon = findViewById(AppResources.Id.positionIcon);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    scrollView.setOnScrollChanged(scrollListener);

  }
}
