/*
 * Bubble seek bar for two-sided values that maps an item value v to progress v − 50 and back. An
 * item value of 70 sits at progress 20, and a progress of −10 is reported as 40.
 */
package com.weltanix.app.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.BeautyItem;
import unnamed.OnBeautySeekListener;

public class BeautyDoubleSeekBar extends BubbleSeekBar {

    public BeautyItem item;

    public BeautyDoubleSeekBar(Context context) {
        super(context);
    }

    public BeautyDoubleSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BeautyDoubleSeekBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Both the running-change and the finish callbacks forward the value, so one drag can report
     * the same value more than once. Nothing is reported until setBeautyItem has bound an item.
     */
    public void setBeautySeekListener(OnBeautySeekListener listener) {
        setOnProgressChangedListener(new OnProgressChangedListener() {

            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                if (item != null) {
                    listener.onBeautyChanged(item, progress + 50);
                }
            }

            @Override
            public void onProgressStarted(int progress, float progressFloat) {

            }

            @Override
            public void onProgressFinished(int progress, float progressFloat) {
                if (item != null) {
                    listener.onBeautyChanged(item, progress + 50);
                }
            }
        });
    }

    /**
     * A null item is ignored, and the previously bound item stays.
     */
    public void setBeautyItem(BeautyItem beautyItem) {
        if (beautyItem == null) {
            return;
        }
        item = beautyItem;
        setProgress(beautyItem.value - 50);
    }
}
