/*
 * Serves as the base for the beauty panel bars. It gives them shared show and hide behaviour and
 * an empty cleanup hook. Subclasses build their views and supply the selected item, the module id
 * and a selection listener.
 */
package com.weltanix.app.widget.beautypannel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import unnamed.BeautyItem;
import unnamed.BeautyListeners;

public abstract class BaseBeautyBar extends RelativeLayout {


    public BaseBeautyBar(Context context) {
        super(context);

        // setupViews runs inside the superclass constructor, before any subclass field
        // initializers or constructor body, so it must not depend on subclass fields.
        setupViews(context);
    }

    public BaseBeautyBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setupViews(context);
    }

    public BaseBeautyBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupViews(context);
    }

    public void hide(){
        setVisibility(GONE);
    }

    public void show(){
        setVisibility(VISIBLE);
    }

    public void onCleared(){};

    public abstract void setupViews(Context context);

    public abstract void refresh();

    public abstract BeautyItem getSelectBeautySub();

    public abstract int getBeautyModuleId();

    public abstract void setOnBeautySubSelectListener(BeautyListeners.OnBeautySubSelectListener mBeautySubSelectListener);
}
