/*
 * Keeps two selected values inside fixed bounds and draws them as white thumb bars, with the
 * outside darkened and the selected span outlined. Values map to x across the width minus one
 * thumbWidth on each side; ACTION_DOWN picks the nearer thumb, ACTION_MOVE moves only that thumb
 * while keeping minCutTime between the two, and release clears the choice. pressedThumb is the
 * state shared between the touch steps and the listener calls.
 */
package com.weltanix.app.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-thumb bar over [absoluteMin, absoluteMax] in milliseconds. The thumbs never come closer
 * than min_cut_time; the listener hears ACTION_DOWN, ACTION_MOVE (when notifying while dragging)
 * and ACTION_UP with the selected range.
 */
public class RangeSeekBar extends View {

    public enum Thumb {MIN, MAX}

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, Thumb pressedThumb);
    }

    public final long absoluteMin;
    public final long absoluteMax;
    public long selectedMin;
    public long selectedMax;
    /**
     * Gap kept between the thumbs during a drag; 0 until set, which lets them meet. The two value
     * setters do not apply it.
     */
    public long minCutTime;
    public boolean notifyWhileDragging;
    /**
     * Null between gestures; ACTION_MOVE without a pressed thumb is ignored.
     */
    public Thumb pressedThumb;
    public OnRangeSeekBarChangeListener listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbWidth;
    private final int barHeight;

    public RangeSeekBar(Context context, long absoluteMin, long absoluteMax) {
        super(context);
        this.absoluteMin = absoluteMin;
        this.absoluteMax = absoluteMax;
        selectedMin = absoluteMin;
        selectedMax = absoluteMax;
        float density = context.getResources().getDisplayMetrics().density;
        // 12dp thumbs and a 40dp default height, scaled by screen density; density 3 gives 36 and
        // 120 pixels.
        thumbWidth = 12 * density;
        barHeight = (int) (40 * density);
    }

    /**
     * Clamped to the absolute bounds only, with no check against the other thumb or minCutTime and
     * no listener call.
     */
    public void setSelectedMinValue(long value) {
        selectedMin = clamp(value);
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        selectedMax = clamp(value);
        invalidate();
    }

    public void setMin_cut_time(long minCutTime) {
        this.minCutTime = minCutTime;
    }

    public void setNotifyWhileDragging(boolean notify) {
        notifyWhileDragging = notify;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private long clamp(long value) {
        return Math.max(absoluteMin, Math.min(absoluteMax, value));
    }

    private float valueToX(long value) {
        float usable = getWidth() - 2 * thumbWidth;
        long span = absoluteMax - absoluteMin;
        // A zero span puts every value at the left inset; with width 1000, thumbWidth 36 and range
        // 0..10000, usable is 928 and value 2500 maps to 36 + 232 = 268.
        return thumbWidth + (span <= 0 ? 0 : usable * (value - absoluteMin) / span);
    }

    private long xToValue(float x) {
        float usable = getWidth() - 2 * thumbWidth;
        if (usable <= 0) {
            return absoluteMin;
        }
        // The fraction is clamped to 0..1, so touches over the insets map to the ends, and the
        // cast truncates toward zero.
        float fraction = Math.max(0f, Math.min(1f, (x - thumbWidth) / usable));
        return absoluteMin + (long) (fraction * (absoluteMax - absoluteMin));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width constraint the bar takes the screen width.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(barHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        // The min thumb occupies the thumbWidth left of minX and the max thumb the thumbWidth
        // right of maxX, so the darkened areas cover only what lies outside both thumbs.
        canvas.drawRect(0, 0, minX - thumbWidth, getHeight(), paint);
        canvas.drawRect(maxX + thumbWidth, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(minX - thumbWidth, 0, minX, getHeight(), paint);
        canvas.drawRect(maxX, 0, maxX + thumbWidth, getHeight(), paint);
        // The style is left as STROKE after drawing, which is why onDraw sets FILL before its
        // first rectangle.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thumbWidth / 3);
        canvas.drawRect(minX, 0, maxX, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Ties go to MIN, so when both thumbs sit at the same x the min thumb is taken.
                pressedThumb = Math.abs(x - valueToX(selectedMin)) <= Math.abs(x - valueToX(selectedMax))
                        ? Thumb.MIN : Thumb.MAX;
                setPressed(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                notifyListener(MotionEvent.ACTION_DOWN);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == null) {
                    return true;
                }
                long value = xToValue(x);
                if (pressedThumb == Thumb.MIN) {
                    // MIN is capped at selectedMax minus minCutTime; with max 8000 and gap 1000 a
                    // touch at 7500 gives 7000. MAX is floored at selectedMin plus the gap; with
                    // min 2000 a touch at 2500 gives 3000.
                    selectedMin = Math.max(absoluteMin, Math.min(value, selectedMax - minCutTime));
                } else {
                    selectedMax = Math.min(absoluteMax, Math.max(value, selectedMin + minCutTime));
                }
                invalidate();
                if (notifyWhileDragging) {
                    notifyListener(MotionEvent.ACTION_MOVE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                // Notified before pressedThumb is cleared, so the ACTION_UP call still reports
                // which thumb was released.
                notifyListener(MotionEvent.ACTION_UP);
                pressedThumb = null;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void notifyListener(int action) {
        if (listener != null) {
            // isMin comes from pressedThumb, so it is false both for MAX and when no thumb is
            // pressed.
            listener.onRangeSeekBarValuesChanged(this, selectedMin, selectedMax, action,
                    pressedThumb == Thumb.MIN, pressedThumb);
        }
    }
}
