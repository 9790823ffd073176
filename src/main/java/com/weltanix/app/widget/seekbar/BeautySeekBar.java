/*
 * Linear layout that wraps a plain SeekBar and a text bubble, which floats above the thumb showing
 * the current progress. The bubble is shown and moved while the bar changes and hidden when
 * tracking stops. The bound item's value is reported unchanged, with no offset, and only on
 * release.
 */
package com.weltanix.app.widget.seekbar;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import unnamed.AppResources;
import unnamed.BeautyItem;
import unnamed.OnBeautySeekListener;
import unnamed.ScreenUtils;

public class BeautySeekBar extends LinearLayout {
    public static final String TAG = "BeautySeekBar";
    public BeautyItem item;
    public SeekBar seekBar;
    public Context context;
    public TextView bubbleText;

    public BeautySeekBar(Context context) {
        super(context);
        initView(context);
    }

    public BeautySeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public BeautySeekBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(AppResources.Layout.view_beauty_seekbar, this, true);
        bubbleText = findViewById(AppResources.Id.tv_text);
        seekBar = findViewById(AppResources.Id.seek_bar);
    }

    /**
     * The listener gets only the final value of a drag, not the steps in between. With no item
     * bound, nothing is reported.
     */
    public void setBeautySeekListener(OnBeautySeekListener listener) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showBubble();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                bubbleText.setVisibility(View.VISIBLE);
                showBubble();
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                bubbleText.setVisibility(View.INVISIBLE);
                if (item != null) {
                    listener.onBeautyChanged(item, seekBar.getProgress());
                }
            }
        });
    }

    public void setBeautyItem(BeautyItem beautyItem) {
        if (beautyItem == null) {
            return;
        }
        item = beautyItem;
        int progress = beautyItem.value;
        seekBar.setProgress(progress);
        // The bubble is hidden after setProgress because a programmatic change to a new value also
        // runs onProgressChanged, which calls showBubble and makes the bubble visible.
        bubbleText.setVisibility(View.INVISIBLE);
    }

    /**
     * The bubble's left margin is the thumb's center x minus 7 dp. Where 7 dp is 21 px, a thumb
     * centered at 200 px gives a margin of 179 px. The bubble's layout params must be LinearLayout
     * params for the cast to hold.
     */
    public final void showBubble() {
        bubbleText.setVisibility(View.VISIBLE);
        Rect thumbBounds = seekBar.getThumb().getBounds();
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) bubbleText.getLayoutParams();
        layoutParam.leftMargin = thumbBounds.centerX() - ScreenUtils.dp2px(7f);
        bubbleText.setLayoutParams(layoutParam);
        bubbleText.setText(seekBar.getProgress() + "");
    }
}
