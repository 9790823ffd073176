/*
 * Sizes the GL surface to a fixed size once setViewSize has given positive numbers; until then the
 * layout measures it as usual.
 */
package com.weltanix.app.widget.videoview;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * GLSurfaceView that takes the size of the video fitted into it once setViewSize is called.
 */
public class MyGlSurfaceView extends GLSurfaceView {
    public int viewWidth;
    public int viewHeight;

    public MyGlSurfaceView(Context context) {
        super(context);
    }

    public MyGlSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewSize(int width, int height) {
        // Same size again: returns early, so an unchanged size asks for no new layout pass.
        if (width == viewWidth && height == viewHeight) {
            return;
        }
        viewWidth = width;
        viewHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sides must be above zero; (0, 400) or (-1, 300) falls back to the parent's own
        // measuring.
        if (viewWidth > 0 && viewHeight > 0) {
            setMeasuredDimension(viewWidth, viewHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
