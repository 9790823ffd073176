/*
 * Base panel for one beauty module. Subclasses build their views in init, fill data in loadData,
 * and report picks through a shared OnBeautySubSelectListener. Each constructor calls init, so
 * subclass fields set there must not have their own initializers, because those would run later
 * and overwrite the values. show loads data before making the panel visible, and the loaded flag
 * lets a subclass fill its data only once.
 */
package com.solrolor.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import unnamed.BeautyItem;

public abstract class BaseBeautyBar extends RelativeLayout {

    public OnBeautySubSelectListener listener;
    public boolean loaded = false;

    public BaseBeautyBar(Context context) {
        super(context);
        init(context);
    }

    public BaseBeautyBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseBeautyBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public abstract void init(Context context);

    public abstract void loadData();

    public abstract int getBeautyModuleId();

    public abstract BeautyItem getSelectBeautySub();

    public void setOnBeautySubSelectListener(OnBeautySubSelectListener listener) {
        this.listener = listener;
    }

    public void refresh(){
        // No-op by default; subclasses may override.
    }

    /**
     * A listener must be set before this is called, because it is used without a null check.
     */
    public void hideAndNotify() {
        setVisibility(View.GONE);
        listener.onHidden();
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void show() {
        loadData();
        setVisibility(View.VISIBLE);
    }

    public interface OnBeautySubSelectListener {
        void onSubSelected(BeautyItem beauty);

        void onHidden();

        void onRestore(int moduleId);
    }
}
