/*
 * Shows category 6 in a single horizontal list through a SelectableItemAdapter. The adapter alone
 * holds the items, the selected item and the listener.
 */
package com.weltanix.app.widget.beautypannel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BeautyConfig;
import unnamed.BeautyItem;
import unnamed.BeautyListeners;
import unnamed.CategoryCatalog;
import unnamed.R;
import unnamed.SelectableItemAdapter;

public class MeitiBar extends BaseBeautyBar {

    public Context context;

    // ---------- UI -------------
    public RecyclerView recyclerView;
    public SelectableItemAdapter adapter;

    public MeitiBar(Context context) {
        super(context);
    }

    public MeitiBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MeitiBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getBeautyModuleId() {
        // Module id 6 is the same value that refresh passes to findCategory.
        return 6;
    }

    @Override
    public BeautyItem getSelectBeautySub() {
        return adapter.getSelectedItem();
    }

    @Override
    public void setOnBeautySubSelectListener(BeautyListeners.OnBeautySubSelectListener listener) {
        adapter.setOnBeautySubSelectListener(listener);
    }

    @Override
    public void setupViews(Context context) {
        this.context = context;
        // Reuses MeifuBar's layout and its rv_mf list view, but with a different adapter.
        LayoutInflater.from(context).inflate(R.layout.layout_meifu_bar, this, true);
        recyclerView = findViewById(R.id.rv_mf);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        adapter = new SelectableItemAdapter(this.context);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void refresh() {
        // The category is looked up on each refresh and kept only in the adapter, so this class
        // stores no data field.
        BeautyConfig data = CategoryCatalog.getInstance().findCategory(6);
        adapter.setItems(data.items);
    }
}
