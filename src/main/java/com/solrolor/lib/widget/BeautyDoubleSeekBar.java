/*
 * Seek bar that edits a BeautyItem value stored with an offset of 50. setSubItem shows the value
 * minus 50, and the listener reports the progress plus 50. An item value of 70 appears as 20, and
 * a progress of 20 is sent back as 70.
 */
package com.solrolor.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.weltanix.app.widget.seekbar.BubbleSeekBar;

import unnamed.OnBeautySeekListener;
import unnamed.BeautyItem;

public class BeautyDoubleSeekBar extends BubbleSeekBar {


    public BeautyItem subItem;

    public void setBeautySeekListener(OnBeautySeekListener listener) {
        setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                // Moves made before an item is bound are ignored. Both live changes and the final
                // release report the shifted value.
                if (subItem == null) {
                    return;
                }
                listener.onBeautyChanged(BeautyDoubleSeekBar.this.subItem, progress + 50);
            }

            @Override
            public void onProgressStarted(int progress, float progressFloat) {

            }

            @Override
            public void onProgressFinished(int progress, float progressFloat) {
                if (subItem == null) {
                    return;
                }
                listener.onBeautyChanged(BeautyDoubleSeekBar.this.subItem, progress + 50);
            }
        });
    }

    public void setSubItem(BeautyItem beauty) {
        // A null item leaves both the bound item and the bar position unchanged.
        if (beauty == null) {
            return;
        }
        this.subItem = beauty;
        setProgress(beauty.value - 50);
    }

    public BeautyDoubleSeekBar(Context context) {
        super(context);
    }

    public BeautyDoubleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeautyDoubleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
