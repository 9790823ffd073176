/*
 * Maps a float progress to pixels along a horizontal track whose ends are inset by the dragging
 * thumb radius, so the enlarged thumb never clips at either edge. The constructor reads styled
 * attributes, derives unset sizes and colours from one another, fixes an empty range and clamps
 * progress; onDraw and onTouchEvent then share valueToX and xToValue as inverse maps. A drag is
 * tracked by dragging: ACTION_DOWN sets it, ACTION_MOVE updates only while it is set, and
 * ACTION_UP or ACTION_CANCEL clears it.
 */
package com.weltanix.app.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import unnamed.R;

/**
 * Seek bar over [min, max] (bsb_min / bsb_max) drawn as a track, a coloured second track and a
 * round thumb; while dragged, a bubble above the thumb shows the progress. When the range spans
 * zero, the second track starts from zero, so a -50..50 bar shows how far the value is from the
 * middle. The listener hears the start of a drag, every change while dragging and its end.
 */
public class BubbleSeekBar extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress, float progressFloat);

        void onProgressStarted(int progress, float progressFloat);

        void onProgressFinished(int progress, float progressFloat);
    }

    public float min;
    public float max;
    public float progress;
    public int trackSize;
    public int secondTrackSize;
    public int thumbRadius;
    /**
     * Also sets the track's inset from each side and the measured height, even when no drag is in
     * progress.
     */
    public int thumbRadiusOnDragging;
    public int trackColor;
    public int secondTrackColor;
    public int thumbColor;
    public int bubbleColor;
    public int bubbleTextColor;
    public int bubbleTextSize;
    public boolean hideBubble;
    /**
     * When false, a press must land within thumbRadiusOnDragging of the thumb horizontally to
     * start a drag, and the value does not jump to the touch point.
     */
    public boolean touchToSeek;
    public boolean dragging;
    public OnProgressChangedListener progressListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleSeekBar, defStyleAttr, 0);
        min = a.getFloat(R.styleable.BubbleSeekBar_bsb_min, 0f);
        max = a.getFloat(R.styleable.BubbleSeekBar_bsb_max, 100f);
        progress = a.getFloat(R.styleable.BubbleSeekBar_bsb_progress, min);
        // Unset sizes chain: track 2dp, second track 2dp thicker, thumb radius 2dp more than that,
        // dragging radius twice the thumb; at density 2 that is 4, 8, 12 and 24 pixels.
        trackSize = a.getDimensionPixelSize(R.styleable.BubbleSeekBar_bsb_track_size, dp(2));
        secondTrackSize = a.getDimensionPixelSize(R.styleable.BubbleSeekBar_bsb_second_track_size, trackSize + dp(2));
        thumbRadius = a.getDimensionPixelSize(R.styleable.BubbleSeekBar_bsb_thumb_radius, secondTrackSize + dp(2));
        thumbRadiusOnDragging = a.getDimensionPixelSize(R.styleable.BubbleSeekBar_bsb_thumb_radius_on_dragging, thumbRadius * 2);
        trackColor = a.getColor(R.styleable.BubbleSeekBar_bsb_track_color, 0xFF888888);
        secondTrackColor = a.getColor(R.styleable.BubbleSeekBar_bsb_second_track_color, 0xFF1DDCD2);
        // The thumb takes the second track's colour and the bubble the thumb's, unless set.
        thumbColor = a.getColor(R.styleable.BubbleSeekBar_bsb_thumb_color, secondTrackColor);
        bubbleColor = a.getColor(R.styleable.BubbleSeekBar_bsb_bubble_color, thumbColor);
        bubbleTextColor = a.getColor(R.styleable.BubbleSeekBar_bsb_bubble_text_color, 0xFFFFFFFF);
        bubbleTextSize = a.getDimensionPixelSize(R.styleable.BubbleSeekBar_bsb_bubble_text_size,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        hideBubble = a.getBoolean(R.styleable.BubbleSeekBar_bsb_hide_bubble, false);
        touchToSeek = a.getBoolean(R.styleable.BubbleSeekBar_bsb_touch_to_seek, true);
        setEnabled(a.getBoolean(R.styleable.BubbleSeekBar_android_enabled, isEnabled()));
        a.recycle();
        // An empty or reversed range would make valueToX divide by zero, so it becomes min to min
        // + 100; min 50 with max 20 gives 50..150.
        if (max <= min) {
            max = min + 100f;
        }
        // progress defaults to min but may be given outside the range, so it is clamped only after
        // the range is fixed.
        progress = clamp(progress);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        progressListener = listener;
    }

    /** Moves the thumb without telling the listener, which hears only the user's drags. */
    public void setProgress(float value) {
        progress = clamp(value);
        invalidate();
    }

    /**
     * Rounded half up: 49.5 gives 50 and -2.5 gives -2.
     */
    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    /**
     * The usable track runs from left() to right(), leaving thumbRadiusOnDragging clear inside the
     * padding at each side.
     */
    private float left() {
        return getPaddingLeft() + thumbRadiusOnDragging;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadiusOnDragging;
    }

    /**
     * Linear map; with min -50, max 50, left 24 and right 424, value 0 gives 24 + 400 * 50 / 100 =
     * 224.
     */
    private float valueToX(float value) {
        return left() + (right() - left()) * (value - min) / (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height fits the largest thumb plus padding, plus three text sizes for the bubble above
        // it; width prefers 180dp when the parent allows.
        int height = thumbRadiusOnDragging * 2 + getPaddingTop() + getPaddingBottom();
        if (!hideBubble) {
            height += bubbleTextSize * 3;
        }
        setMeasuredDimension(resolveSize(dp(180), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track sits at the thumb's centre, one dragging radius above the bottom padding,
        // leaving the space above for the bubble.
        float cy = getHeight() - getPaddingBottom() - thumbRadiusOnDragging;
        float thumbX = valueToX(progress);
        // The coloured track starts at zero only when the range strictly spans zero; for -50..50
        // with progress -20 it runs from the middle leftward, while for 0..100 it starts at the
        // left end.
        float originX = valueToX(min < 0 && max > 0 ? 0 : min);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(trackColor);
        paint.setStrokeWidth(trackSize);
        canvas.drawLine(left(), cy, right(), cy, paint);
        paint.setColor(secondTrackColor);
        paint.setStrokeWidth(secondTrackSize);
        canvas.drawLine(originX, cy, thumbX, cy, paint);
        paint.setColor(thumbColor);
        canvas.drawCircle(thumbX, cy, dragging ? thumbRadiusOnDragging : thumbRadius, paint);
        if (dragging && !hideBubble) {
            // The bubble's radius is 1.2 text sizes and it sits just above the dragging thumb; the
            // baseline is lowered by a third of the text size so the digits look centred.
            float bubbleRadius = bubbleTextSize * 1.2f;
            float bubbleY = cy - thumbRadiusOnDragging - bubbleRadius;
            paint.setColor(bubbleColor);
            canvas.drawCircle(thumbX, bubbleY, bubbleRadius, paint);
            paint.setColor(bubbleTextColor);
            paint.setTextSize(bubbleTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(String.valueOf(getProgress()), thumbX, bubbleY + bubbleTextSize / 3f, paint);
        }
    }

    private float xToValue(float x) {
        // Math.max(1, ...) avoids a zero or negative divisor before layout, and the clamp pins
        // touches past either end to min or max; with left 24, right 424 and range -50..50, x =
        // 124 gives fraction 0.25 and value -25.
        float fraction = (x - left()) / Math.max(1f, right() - left());
        return clamp(min + fraction * (max - min));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float thumbX = valueToX(progress);
                // Without touch-to-seek, presses away from the thumb return false so the gesture
                // can go elsewhere.
                if (!touchToSeek && Math.abs(event.getX() - thumbX) > thumbRadiusOnDragging) {
                    return false;
                }
                dragging = true;
                // Stops a scrolling parent from taking over the gesture once the drag starts.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (touchToSeek) {
                    // Assigned directly rather than through setProgress; xToValue already clamps,
                    // and invalidate below redraws.
                    progress = xToValue(event.getX());
                }
                if (progressListener != null) {
                    progressListener.onProgressStarted(getProgress(), getProgressFloat());
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // setProgress redraws but does not notify, so the listener is called here once
                    // per move.
                    setProgress(xToValue(event.getX()));
                    if (progressListener != null) {
                        progressListener.onProgressChanged(getProgress(), getProgressFloat());
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            // Cancel is handled like release, so a cancelled drag still ends with
            // onProgressFinished.
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (progressListener != null) {
                        progressListener.onProgressFinished(getProgress(), getProgressFloat());
                    }
                    invalidate();
                }
                return true;
        }
        // Other actions, such as extra pointers, fall through to the View default.
        return super.onTouchEvent(event);
    }
}
