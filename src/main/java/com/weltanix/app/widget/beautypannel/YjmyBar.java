/*
 * Single-list beauty bar for catalog category 1, shown in one horizontal RecyclerView. setupViews
 * builds the list and wires the clear button to the adapter's reset. refresh reloads the category
 * on every call and hands its items to the adapter, and onCleared reselects the remembered item.
 * onCleared reads config, which only refresh sets, so refresh must have run first.
 */
package com.weltanix.app.widget.beautypannel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.AppResources;
import unnamed.BeautyConfig;
import unnamed.BeautyItem;
import unnamed.BeautyListeners;
import unnamed.BeautyModuleIds;
import unnamed.CategoryCatalog;
import unnamed.YjmyAdapter;

public class YjmyBar extends BaseBeautyBar {

    public RecyclerView recyclerView;
    public YjmyAdapter adapter;
    public Context context;
    public BeautyConfig config;
    public BeautyListeners.OnBeautySubSelectListener listener;

    public YjmyBar(Context context) {
        super(context);
    }

    public YjmyBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YjmyBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getBeautyModuleId() {
        return 1;
    }

    @Override
    public BeautyItem getSelectBeautySub() {
        return adapter.getSelectedItem();
    }

    @Override
    public void setOnBeautySubSelectListener(BeautyListeners.OnBeautySubSelectListener listener) {
        this.listener = listener;
        adapter.setListener(listener);
    }

    @Override
    public void setupViews(Context context) {
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(AppResources.Layout.layout_yjmy_bar, this, true);
        recyclerView = rootView.findViewById(AppResources.Id.rv_yjmy);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new YjmyAdapter(context);
        recyclerView.setAdapter(adapter);
        rootView.findViewById(AppResources.Id.ll_clear).setOnClickListener(
                v -> adapter.resetToDefault()
        );
    }

    @Override
    public void refresh() {
        // The category is fetched again on each refresh, so later catalog contents show up. A null
        // result would throw on the next line.
        config = CategoryCatalog.getInstance().findCategory(1);
        adapter.setItems(config.items);
    }

    @Override
    public void onCleared() {
        // Clearing first means nothing stays selected when no item has the remembered primary id.
        // If several items match, selectId runs for each one and the last call stands.
        adapter.selectId(-1);
        for (BeautyItem beautyItem : config.items) {
            if (beautyItem.id == BeautyModuleIds.instance.getPrimaryId(getBeautyModuleId())) {
                adapter.selectId(beautyItem.id);
            }
        }
    }

}
