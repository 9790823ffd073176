/*
 * Shows category 2 in a single horizontal list. setupViews builds the list and the adapter, and
 * refresh loads the category and fills the adapter. onCleared may restore fixed values through the
 * module's model and reload, then selects an item again.
 */
package com.weltanix.app.widget.beautypannel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.lib.beautybiz.model.BeautyModelBase;

import unnamed.BeautyConfig;
import unnamed.BeautyItem;
import unnamed.BeautyListeners;
import unnamed.BeautyModuleIds;
import unnamed.CategoryCatalog;
import unnamed.MeifuAdapter;
import unnamed.R;

public class MeifuBar extends BaseBeautyBar {

    public Context context;
    /**
     * Assigned only in refresh, so onCleared relies on refresh having run at least once before it.
     */
    public BeautyConfig data;

    // ---------- UI -------------
    public RecyclerView recyclerView;
    public MeifuAdapter adapter;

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
    public int getBeautyModuleId() {
        return 2;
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
        LayoutInflater.from(context).inflate(R.layout.layout_meifu_bar, this, true);
        recyclerView = findViewById(R.id.rv_mf);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        adapter = new MeifuAdapter(this.context);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void refresh() {
        // Reloaded from the catalog on every call rather than kept from setupViews.
        data = CategoryCatalog.getInstance().findCategory(2);
        adapter.setItems(data.items);
    }

    /**
     * 如果用户没有保存过美肤配置，那么恢复默认强度，然后重新选中当前美肤项
     */
    @Override
    public void onCleared() {
        // A null model, or one whose getIsSave is true, skips the restore step and goes straight
        // to reselection.
        BeautyModelBase modelBase = BeautyModuleIds.instance.getModel(getBeautyModuleId());
        if (modelBase != null && !modelBase.getIsSave()) {
            // 没有保存过用户的配置，那么恢复默认
            modelBase.ExecBeauty(2001, 50);
            modelBase.ExecBeauty(2002, 40);
            modelBase.ExecBeauty(2003, 30);
            // Reloads the list after the three ExecBeauty calls have set the model's values.
            refresh();
        }
        // The first item is the default, so the list must not be empty. The loop below replaces it
        // with the item whose id equals the stored selected id. If none matches, the first item
        // stays selected.
        adapter.setSelectedId(data.items.get(0).id);
        for(BeautyItem item : data.items) {
            if (item.id == BeautyModuleIds.instance.getSelectedId(getBeautyModuleId())) {
                adapter.setSelectedId(item.id);
            }
        }
    }
}
