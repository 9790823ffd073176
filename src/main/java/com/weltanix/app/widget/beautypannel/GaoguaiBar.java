/*
 * Shows category 7 as one horizontal list that holds only the items of the tab currently chosen
 * among three text tabs, plus a view that clears the selection. refresh and onCleared both read
 * the module's stored selected id and pass it to applyModuleSelection, which works out the tab
 * that contains that id. selectTab then rebuilds the list from gaoguaiData, marks the tab and
 * reselects the id. Tab taps go straight to selectTab with the label text and the stored id.
 */
package com.weltanix.app.widget.beautypannel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import unnamed.BeautyConfig;
import unnamed.BeautyItem;
import unnamed.BeautyListeners;
import unnamed.BeautyModuleIds;
import unnamed.CategoryCatalog;
import unnamed.GaoguaiAdapter;
import unnamed.R;

/**
 * Panel with three tabs. Each tab lists only the items whose group equals the tab's label text, so
 * the label text is the matching key.
 */
public class GaoguaiBar extends BaseBeautyBar implements View.OnClickListener {

    public Context context;
    /**
     * Loaded once in setupViews. applyModuleSelection and selectTab return early while it is null.
     */
    public BeautyConfig gaoguaiData;

    // ---------- UI -------------
    public RecyclerView recyclerView;
    public GaoguaiAdapter gaoguaiAdapter;

    public TextView tabMjView, tabDmljView, tabWltView;

    public GaoguaiBar(Context context) {
        super(context);
    }

    public GaoguaiBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GaoguaiBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getBeautyModuleId() {
        return 7;
    }

    @Override
    public BeautyItem getSelectBeautySub() {
        return gaoguaiAdapter.getSelectedItem();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The three tab ids share one branch, and the label text, not the view id, decides which
        // items are shown.
        if (id == R.id.tv_mj || id == R.id.tv_dmlj || id == R.id.tv_wlt) {
            String name = ((TextView) view).getText().toString();
            // Passing the stored id lets the adapter keep that item marked if it belongs to the
            // newly chosen tab.
            selectTab(name, BeautyModuleIds.instance.getSelectedId(getBeautyModuleId()));
        } else if (id == R.id.rl_wu) {
            // rl_wu clears the adapter selection without changing the tab or the shown items.
            gaoguaiAdapter.clearSelection();
        }
    }

    @Override
    public void setOnBeautySubSelectListener(BeautyListeners.OnBeautySubSelectListener listener) {
        gaoguaiAdapter.setOnBeautySubSelectListener(listener);
    }

    @Override
    public void setupViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_gaoguai_bar, this, true);
        recyclerView = findViewById(R.id.rv_gaoguai);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        gaoguaiAdapter = new GaoguaiAdapter(this.context);
        gaoguaiData = CategoryCatalog.getInstance().findCategory(7);
        recyclerView.setAdapter(gaoguaiAdapter);
        tabMjView = findViewById(R.id.tv_mj);
        tabDmljView = findViewById(R.id.tv_dmlj);
        tabWltView = findViewById(R.id.tv_wlt);
        tabMjView.setOnClickListener(this);
        tabDmljView.setOnClickListener(this);
        tabWltView.setOnClickListener(this);
        findViewById(R.id.rl_wu).setOnClickListener(this);
    }

    @Override
    public void refresh() {
        int id = BeautyModuleIds.instance.getSelectedId(getBeautyModuleId());
        applyModuleSelection(id);
    }

    @Override
    public void onCleared() {
        refresh();
    }

    /**
     * 找到选中项所属的tab，没有则默认第一个tab
     */
    private void applyModuleSelection(int selectedId) {
        if (gaoguaiData == null) return;
        // These defaults, the first tab's label and -1 as the id, stay in place when no item has
        // the stored id.
        String tabName = tabMjView.getText().toString();
        int index = -1;
        for (int j = 0; j < gaoguaiData.items.size(); j++) {
            BeautyItem item = gaoguaiData.items.get(j);
            // The loop has no break, so if several items share the id, the last one decides the
            // tab. index receives the item's id, not its position, because selectTab expects an
            // id.
            if (item.id == selectedId) {
                tabName = item.group;
                index = item.id;
            }
        }
        selectTab(tabName, index);
    }

    public final void selectTab(String name, int selectedId) {
        if (gaoguaiData == null) return;
        ArrayList<BeautyItem> data = new ArrayList<>();
        for (int i = 0; i < gaoguaiData.items.size(); i++) {
            BeautyItem item = gaoguaiData.items.get(i);
            // Exact string match. An item whose group equals no tab label appears under no tab.
            if (item.group.equals(name)) {
                data.add(item);
            }
        }
        new Gson().toJson(data);
        // tab状态
        if (name.equals("面具")) {
            tabMjView.setSelected(true);
            tabDmljView.setSelected(false);
            tabWltView.setSelected(false);
        } else if (name.equals("动漫滤镜")) {
            tabMjView.setSelected(false);
            tabDmljView.setSelected(true);
            tabWltView.setSelected(false);
        } else {
            // Any name other than the two literals marks the third tab, including a name that
            // matches no item.
            tabMjView.setSelected(false);
            tabDmljView.setSelected(false);
            tabWltView.setSelected(true);
        }
        // Items are replaced before the id is set, so setSelectedId works against the filtered
        // list for this tab.
        gaoguaiAdapter.setItems(data);
        gaoguaiAdapter.setSelectedId(selectedId);
    }
}
