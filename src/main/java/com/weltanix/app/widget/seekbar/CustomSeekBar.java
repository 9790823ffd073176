/*
 * SeekBar that, while touchEnabled is true (the default), starts a gesture only when the press
 * lands near the thumb. Presses elsewhere on the track do not move the progress.
 */
package com.weltanix.app.widget.seekbar;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class CustomSeekBar extends SeekBar {
    public Rect touchBounds;
    public boolean touchEnabled = true;
    public CustomSeekBar(Context context) {
        super(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            // When enabled, the press is answered here and never passed to super. Returning false
            // drops the rest of the gesture, while true lets later moves reach super. With
            // touchEnabled false, handling is the normal SeekBar behavior.
            case MotionEvent.ACTION_DOWN:
                Drawable thumb = getThumb();
                touchBounds = thumb.getBounds();
                if(touchEnabled)
                    return isInThumbArea(x, y);
        }

        return super.onTouchEvent(event);
    }

    /**
     * The thumb bounds are widened by 50 px on each side but not vertically. Bounds from 100 to
     * 140 accept x from 50 up to, but not including, 190.
     */
    public final boolean isInThumbArea(float x, float y) {
        if (touchBounds == null) return true;
        Rect area = new Rect(
                touchBounds.left - 50,
                touchBounds.top,
                touchBounds.right + 50,
                touchBounds.bottom);
        if (area.contains((int)x, (int)y)){
            return true;
        }
        return false;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }
}
