/*
 * Shows one beauty category, module 2, as a horizontal list inflated into this bar. init builds
 * the list and wires restore and close; loadData reads the category from the BeautyCatalog
 * singleton once, guarded by the inherited loaded flag; the selected item and the selection
 * listener both live in the adapter.
 */
package com.solrolor.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BeautyCatalog;
import unnamed.BeautyConfig;
import unnamed.BeautyItem;
import unnamed.FilterAdapter;
import unnamed.ResourceIds;

/**
 * The floating panel's skin bar (module 2): the skin items in one row, with restore and close
 * like the other bars.
 */
public class MeifuBar extends BaseBeautyBar {
    public RecyclerView subList;
    public FilterAdapter subAdapter;
    public BeautyConfig moduleData;

    public MeifuBar(Context context) {
        super(context);
    }

    public MeifuBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MeifuBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        // Inflating with attachToRoot true makes this bar the parent of the layout, so the
        // findViewById calls below find its views.
        LayoutInflater.from(context).inflate(ResourceIds.Layout.view_meifu_bar, this, true);
        subList = findViewById(ResourceIds.Id.rv_mf);
        subList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        subAdapter = new FilterAdapter(context);
        subList.setAdapter(subAdapter);
        // Restore passes this bar's module id, 2, so the listener knows which category to reset.
        findViewById(ResourceIds.Id.ll_restore).setOnClickListener(v -> listener.onRestore(getBeautyModuleId()));
        findViewById(ResourceIds.Id.iv_xl).setOnClickListener(v -> hideAndNotify());
    }

    @Override
    public void loadData() {
        // The loaded flag makes later calls no-ops, so the catalog is read once per bar.
        if (!loaded) {
            moduleData = BeautyCatalog.getInstance().getCategory(getBeautyModuleId());
            subAdapter.setItems(moduleData.items);
            loaded = true;
        }
    }

    @Override
    public int getBeautyModuleId() {
        return 2;
    }

    @Override
    public BeautyItem getSelectBeautySub() {
        return subAdapter.getSelected();
    }

    @Override
    public void setOnBeautySubSelectListener(OnBeautySubSelectListener listener) {
        // The listener goes both to the base class and to the adapter, since item taps are handled
        // inside the adapter.
        super.setOnBeautySubSelectListener(listener);
        subAdapter.setSubSelectListener(listener);
    }
}
