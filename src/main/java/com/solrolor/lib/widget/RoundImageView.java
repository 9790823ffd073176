/*
 * Clips an image view's drawing to a rounded rectangle the size of the view whenever the radius
 * attribute is positive.
 */
package com.solrolor.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.R;

/** An ImageView drawn with rounded corners (attribute round_img_radius, in pixels). */
public class RoundImageView extends AppCompatImageView {
    /**
     * Path and rectangle are reused across draws so onDraw allocates nothing.
     */
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    public float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // Read in pixels with getDimension; an absent attribute gives 0, which turns clipping off.
        radius = a.getDimension(R.styleable.RoundImageView_round_img_radius, 0f);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius > 0) {
            // Rebuilt on each draw because width and height may change between draws.
            clip.reset();
            bounds.set(0, 0, getWidth(), getHeight());
            clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
