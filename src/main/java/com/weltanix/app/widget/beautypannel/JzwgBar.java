/*
 * Shows category 3 as one horizontal list that five text tabs can narrow. setupViews loads
 * jzwgData, gives the adapter the full item list and collects the tabs into tabViews. selectTab
 * later filters jzwgData by a tab's label text and marks only that tab as selected. refresh always
 * returns to the first tab, tabLx.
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

import java.util.ArrayList;
import java.util.List;

import unnamed.BeautyConfig;
import unnamed.BeautyItem;
import unnamed.BeautyListeners;
import unnamed.CategoryCatalog;
import unnamed.JzwgAdapter;
import unnamed.R;

/**
 * Panel with five tabs. A tab's label text is matched against item groups, and tabViews holds the
 * tabs so exactly one can be marked selected.
 */
public class JzwgBar extends BaseBeautyBar implements View.OnClickListener {
    public Context context;

    public BeautyConfig jzwgData;

    // ---------- UI -------------
    public RecyclerView subRecycler;
    public JzwgAdapter jzwgAdapter;
    /**
     * Filled at the end of setupViews. selectTab walks it to set the selected state, so selectTab
     * must not run before setupViews.
     */
    public List<TextView> tabViews;

    public TextView tabLx, tabYj, tabBz, tabZb, tabMb;

    public JzwgBar(Context context) {
        super(context);
    }

    public JzwgBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JzwgBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getBeautyModuleId() {
        return 3;
    }

    @Override
    public BeautyItem getSelectBeautySub() {
        return jzwgAdapter.getSelectedItem();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the five tab ids are handled. Any other view that reaches this listener is ignored.
        if (id == R.id.tv_lx || id == R.id.tv_yj
                || id == R.id.tv_bz || id == R.id.tv_zb
                || id == R.id.tv_mb) {
            // Tab
            TextView textView = (TextView) view;
            String tab = textView.getText().toString();
            selectTab(view, tab);
        }
    }

    @Override
    public void setOnBeautySubSelectListener(BeautyListeners.OnBeautySubSelectListener listener) {
        jzwgAdapter.setOnBeautySubSelectListener(listener);
    }

    @Override
    public void setupViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_jzwg_bar, this, true);
        subRecycler = findViewById(R.id.rv_jzwg_sub);
        subRecycler.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        jzwgAdapter = new JzwgAdapter(this.context);
        jzwgData = CategoryCatalog.getInstance().findCategory(3);
        // Before any tab is chosen, the list shows every item of the category. The first refresh
        // narrows it to the tabLx group.
        jzwgAdapter.setItems(jzwgData.items);
        subRecycler.setAdapter(jzwgAdapter);
        tabLx = findViewById(R.id.tv_lx);
        tabYj = findViewById(R.id.tv_yj);
        tabBz = findViewById(R.id.tv_bz);
        tabZb = findViewById(R.id.tv_zb);
        tabMb = findViewById(R.id.tv_mb);
        tabLx.setOnClickListener(this);
        tabYj.setOnClickListener(this);
        tabBz.setOnClickListener(this);
        tabZb.setOnClickListener(this);
        tabMb.setOnClickListener(this);

        tabViews = new ArrayList<>();
        tabViews.add(tabLx);
        tabViews.add(tabYj);
        tabViews.add(tabBz);
        tabViews.add(tabZb);
        tabViews.add(tabMb);
    }

    public final void selectTab(View tab, String name) {
        if (jzwgData == null) return;
        ArrayList<BeautyItem> data = new ArrayList<>();
        for (int i = 0; i < jzwgData.items.size(); i++) {
            BeautyItem item = jzwgData.items.get(i);
            // Items are matched by group text. For example, a label shared by 4 items shows those
            // 4, and a label that matches no group shows an empty list.
            if (item.group.equals(name)) {
                data.add(item);
            }
        }
        jzwgAdapter.setItems(data);
        for (int j = 0; j < tabViews.size(); j++) {
            TextView tabView = tabViews.get(j);
            // Exactly one tab ends up selected, the one whose id equals the id of the passed view.
            // Every other tab in tabViews is cleared.
            if (tabView.getId() == tab.getId()) {
                tabView.setSelected(true);
            } else {
                tabView.setSelected(false);
            }
        }
    }

    @Override
    public void refresh() {
        // Always resets to the first tab and drops whichever tab was chosen before.
        selectTab(tabLx, tabLx.getText().toString());
    }
}
