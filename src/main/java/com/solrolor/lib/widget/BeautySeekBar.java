/*
 * Layout that pairs a SeekBar with a floating text label, which follows the thumb and shows the
 * current progress while dragging. The seek bar's progress maps one to one onto a BeautyItem
 * value. The bound item is reported to the listener only when a drag ends, not on every step.
 */
package com.solrolor.lib.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import unnamed.AppFileUtils;
import unnamed.OnBeautySeekListener;
import unnamed.CommandStrings;
import unnamed.DimenUtils;
import unnamed.BeautyItem;
import unnamed.ResourceIds;
import unnamed.ShapeDrawables;

public class BeautySeekBar extends LinearLayout {

    public static final String TAG = "BeautySeekBar";
    public TextView progressText;
    public SeekBar seekBar;
    public BeautyItem subItem;
    public Context context;


    /**
     * Replaces any earlier change listener on the inner SeekBar. The label is refreshed on every
     * change, including changes set in code.
     */
    public void setBeautySeekListener(OnBeautySeekListener listener) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateLabel();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                progressText.setVisibility(View.VISIBLE);
                updateLabel();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The label is hidden once the finger lifts, and the final progress is sent only
                // if an item is bound.
                progressText.setVisibility(View.INVISIBLE);
                if (subItem == null) {
                    return;
                }

                listener.onBeautyChanged(subItem, seekBar.getProgress());


            }
        });
    }

    public void init(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(ResourceIds.Layout.view_beauty_seekbar, this,
                true);

        progressText = findViewById(ResourceIds.Id.tv_text);
        seekBar = findViewById(ResourceIds.Id.seek_bar);
        // The progress track, thumb and label background are replaced in code after the layout is
        // inflated.
        seekBar.setProgressDrawable(ShapeDrawables.createProgressLayerDrawable(this.context));
        seekBar.setThumb(ShapeDrawables.createSmallMarkerDrawable(this.context));
        progressText.setBackground(AppFileUtils.loadAssetDrawable(this.context, CommandStrings.decode
                ("")));
    }


    /**
     * 根据当前seekbar位置设置label文本
     */
    public final void updateLabel() {
        progressText.setVisibility(View.VISIBLE);
        // The label's left margin follows the thumb's current bounds plus 2 dp. With the thumb at
        // left 100 px on a 2x-density screen, the label sits at 104 px.
        Rect bounds = seekBar.getThumb().getBounds();
        LayoutParams layoutParams = (LayoutParams) progressText.getLayoutParams();
        layoutParams.leftMargin = bounds.left + DimenUtils.dpToPx(context, 2.0F);
        progressText.setLayoutParams(layoutParams);
        progressText.setText(seekBar.getProgress() + "");
    }

    public void setSubItem(BeautyItem subItem) {

        if (subItem == null) {
            return;
        }

        this.subItem = subItem;
        int progress = subItem.value;

        // Setting the progress can fire onProgressChanged, which makes the label visible. Hiding
        // the label must therefore come after this call.
        seekBar.setProgress(progress);
        progressText.setVisibility(View.INVISIBLE);
    }

    public BeautySeekBar(Context context) {
        super(context);
        init(context);
    }

    public BeautySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BeautySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


}
