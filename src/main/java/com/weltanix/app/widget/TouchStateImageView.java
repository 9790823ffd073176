/*
 * Shows an image view as selected while a finger is down on it and clears that state on release or
 * cancel. Both touch paths keep this state in step. The wrapper that setOnTouchListener installs
 * updates it before the caller's listener runs, and onTouchEvent updates it again when no listener
 * consumed the event.
 */
package com.weltanix.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class TouchStateImageView extends AppCompatImageView {


    private OnTouchStateListener touchStateListener;
    /**
     * Leaves the state unchanged for move and other actions, so only down, up and cancel change
     * it.
     */
    private void setState(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            setSelected(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setSelected(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        setState(event);

        if (touchStateListener != null) {
            // When a state listener is set, its return value decides consumption, and the image
            // view's own touch handling is skipped.
            return touchStateListener.onTouch(this, event);
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setOnTouchListener(final OnTouchListener l) {
        // The wrapper is installed even when l is null; it then only tracks state and returns
        // false.
        super.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                setState(event);

                // When the given listener does not consume the event, onTouchEvent runs next, sets
                // the same state again, which has no effect, and asks the state listener.
                return l != null && l.onTouch(v, event);
            }
        });
    }

    public void setOnTouchStateListener(OnTouchStateListener l) {
        touchStateListener = l;
    }

    public interface OnTouchStateListener {
        boolean onTouch(View view, MotionEvent event);
    }

    public TouchStateImageView(Context context) {
        super(context);
    }

    public TouchStateImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchStateImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
