/*
 * Extends a horizontal scroller so a listener hears when a touch scroll starts, moves and stops,
 * and adds timed smooth scrolls. Scroll changes are reported straight from onScrollChanged while a
 * finger is down. After release, a handler polls getScrollX every 20 ms until two reads match and
 * then reports the stop. animateScrollBy and animateScrollTo drive a separate Scroller through
 * computeScroll, and those animated moves are not reported to the listener.
 */
package com.weltanix.app.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyHorizonScrollView extends HorizontalScrollView {
    private static final String TAG = MyHorizonScrollView.class.getSimpleName();
    private static final int MSG_SCROLL = 111;
    private static final int SCROLL_DELAY_MS = 20;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the view; it only runs after a release queues MSG_SCROLL.
     */
    Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SCROLL) {
                int scrollX = getScrollX();
                //此时的距离和记录下的距离不相等，在隔一段时间给handler发送一个信息
                if (lastScrollX != scrollX) {
                    lastScrollX = scrollX;
                    // A poll that reads position 0 sends no onScrolled but still schedules the
                    // next poll.
                    if (scrollListener != null && scrollX > 0) {
                        scrollListener.onScrolled(scrollX, 0);
                    }
                    scrollHandler.sendEmptyMessageDelayed(MSG_SCROLL, SCROLL_DELAY_MS);
                } else {
                    // Two equal reads 20 ms apart end polling. For example, reads of 300, 340 and
                    // 340 give two onScrolled calls and then one onScrollStopped.
                    if (scrollListener != null) {
                        scrollListener.onScrollStopped();
                    }
                }
            }
        }
    };
    private ScrollListener scrollListener;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, and it gates reporting in
     * onScrollChanged.
     */
    private boolean touching;

    public MyHorizonScrollView(@NonNull Context context) {
        super(context);
        // Each constructor must create the scroller, since computeScroll dereferences it on every
        // draw pass.
        scroller = new Scroller(context);
    }

    public MyHorizonScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    public MyHorizonScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
    }

    @Override
    public void computeScroll() {
        //判断Scroller是否执行完毕：
        if (scroller.computeScrollOffset()) {
            // Moves the view one animation step; the posted redraw calls back here until the
            // scroller reports it is finished.
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            //通知View重绘-invalidate()->onDraw()->computeScroll()
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void fling(int velocityX) {
        // Only a quarter of the release speed is passed on, so a 4000 px/s fling travels as if it
        // were 1000 px/s.
        super.fling(velocityX / 4);//协调
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        Log.e(TAG, "onScrollChanged onNestedFling velocityX:" + velocityX);
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        // Moves that arrive after release come from the handler poll instead. The listener
        // receives the absolute position, not a delta.
        if (!touching) return;
        if (scrollListener != null) {
            scrollListener.onScrolled(scrollX, scrollY);
        }
        Log.e(TAG, "onScrollChanged scrollX:" + scrollX);
    }

    /**
     * Updated only by the handler poll, so it holds the position seen at the last poll, not the
     * last touch position.
     */
    private float lastScrollX;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Log.e(TAG, "onTouchEvent action:" + ev.getAction());
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A new touch cancels any pending stop poll and halts an animated scroll that is still
            // running.
            scrollHandler.removeMessages(MSG_SCROLL);
            scroller.forceFinished(true);
            // Guards against reporting a start twice if another ACTION_DOWN comes before an up or
            // cancel.
            if (!touching) {
                touching = true;
                if (scrollListener != null) {
                    scrollListener.onScrollStarted();
                }
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            touching = false;
            // Polls at once rather than after the delay, so the first read happens right after
            // release.
            scrollHandler.sendEmptyMessage(MSG_SCROLL);
        }
        return super.onTouchEvent(ev);
    }

    public void setOnScrollChanged(ScrollListener listener) {
        scrollListener = listener;
    }

    /**
     * 平滑滚动的实现
     *
     * @param dx     横向移动距离(正数向左移动，负数向右移动
     * @param dy     竖直移动距离（正数向下移动，负数向上移动
     * @param millis 移动速度（毫秒
     */
    public void animateScrollBy(int dx, int dy, int millis) {
        // Starts from the current offsets, so dx and dy are added to getScrollX and getScrollY.
        scroller.startScroll(getScrollX(), getScrollY(), dx, dy, millis);
        invalidate();//通知View重绘-invalidate()->onDraw()->computeScroll()
    }

    /**
     * 向指定位置 平滑滚动
     *
     * @param x      目标位置x
     * @param y      目标位置y
     * @param millis 移动速度（毫秒
     */
    public void animateScrollTo(int x, int y, int millis) {
        // Converts the target into a distance, e.g. at scrollX 100 a target x of 400 gives dx 300.
        animateScrollBy((x - getScrollX()), (y - getScrollY()), millis);
    }


    public interface ScrollListener {
        void onScrolled(int dx, int dy);

        void onScrollStopped();

        void onScrollStarted();
    }

    Scroller scroller;
}
