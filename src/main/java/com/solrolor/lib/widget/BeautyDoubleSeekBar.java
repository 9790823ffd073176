package com.solrolor.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.BeautySeekListener;
import unnamed.Feature;

public class BeautyDoubleSeekBar extends BubbleSeekBar {


    public Feature subItem;

    public void setBeautySeekListener(BeautySeekListener listener) {
        setOnProgressChangedListener(new BubbleSeekBar.u52c() {
            @Override
            public void Ԩ(int progress, float progressFloat) {
                if (subItem == null) {
                    return;
                }
                listener.onValueChanged(BeautyDoubleSeekBar.this.subItem, progress + 50);
            }

            @Override
            public void ԩ(int progress, float progressFloat) {

            }

            @Override
            public void Ԫ(int progress, float progressFloat) {
                if (subItem == null) {
                    return;
                }
                listener.onValueChanged(BeautyDoubleSeekBar.this.subItem, progress + 50);
            }
        });
    }

    public void setSubItem(Feature beauty) {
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
