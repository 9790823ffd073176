/*
 * Shows filter category 5 as a horizontal list of filters under a horizontal strip of group
 * titles, and keeps the two in step. setupViews must run first: it builds both adapters, loads
 * filterData and wires the listeners. refresh then fills the list. Choosing a filter goes through
 * applyFilter, which scrolls to the filter, marks it selected and highlights its group. Tapping a
 * title goes through scrollFilterToTitle. Dragging or flinging the list calls highlightTitle with
 * the group of a visible item.
 */
package com.weltanix.app.widget.beautypannel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.BeautyConfig;
import unnamed.BeautyItem;
import unnamed.BeautyListeners;
import unnamed.BeautyModuleIds;
import unnamed.CategoryCatalog;
import unnamed.FilterAdapter2;
import unnamed.R;
import unnamed.TitleAdapter2;

/**
 * Filter panel with a strip of category titles over a list of filters, kept in step both ways.
 * Tapping a title scrolls the list, and scrolling the list highlights a title. A filter item is
 * tied to its title only by BeautyItem.group being equal to an entry of filterTitles.
 */
public class FilterBar extends BaseBeautyBar implements View.OnClickListener {

    /**
     * 滤镜大分类
     */
    public static final String[] filterTitles = {"爆款", "自然", "少女", "甜美", "元气", "灰调", "暖阳", "冷淡", "欧美", "轻胶片"};
    public Context context;

    // ------------- UI -------------
    public RecyclerView titleView, filterView;
    public FilterAdapter2 filterAdapter;
    public TitleAdapter2 titleAdapter;
    /**
     * Loaded once in setupViews from the catalog. applyFilter and scrollFilterToTitle return early
     * while it is null.
     */
    public BeautyConfig filterData;

    public FilterBar(Context context) {
        super(context);
    }

    public FilterBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getBeautyModuleId() {
        // The same value that setupViews passes to findCategory and that onCleared uses to read
        // the stored selection.
        return 5;
    }

    @Override
    public BeautyItem getSelectBeautySub() {
        return filterAdapter.getSelectedItem();
    }

    @Override
    public void onClick(View view) {
        // setupViews registers this listener only on rl_yuantu. Tapping it clears the filter
        // selection in the adapter and leaves the highlighted title as it is.
        if (view.getId() == R.id.rl_yuantu) {
            filterAdapter.clearSelection();
        }
    }

    @Override
    public void setOnBeautySubSelectListener(BeautyListeners.OnBeautySubSelectListener listener) {
        filterAdapter.setOnBeautySubSelectListener(listener);
    }

    @Override
    public void setupViews(Context context) {
        this.context = context;
        LayoutInflater.from(context)
                .inflate(R.layout.layout_filter_bar, this, true);
        titleView = findViewById(R.id.rv_title);
        filterView = findViewById(R.id.rv_filter);
        titleView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        filterView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        // 滤镜
        filterAdapter = new FilterAdapter2(this.context);
        filterData = CategoryCatalog.getInstance().findCategory(5);
        filterView.setAdapter(filterAdapter);
        // Selecting a filter in the list runs applyFilter, so the list scrolls to it and its group
        // title lights up.
        filterAdapter.setOnSelectListener(new FilterAdapter2.OnSelectListener() {
            @Override
            public void onSelect(BeautyItem item) {
                applyFilter(item.id);
            }
        });
        filterView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 用户滚动滤镜列表时，同步高亮对应的分类标题
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING
                || recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                    // Uses the last fully visible item if it is the final item, otherwise the
                    // first fully visible one. For example, with 30 items, once item 29 is fully
                    // visible its group is highlighted, since the list's final items can never
                    // become the first fully visible position.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) filterView.getLayoutManager();
                    int index = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (index != filterAdapter.getItemCount() - 1) {
                        index = layoutManager.findFirstCompletelyVisibleItemPosition();
                    }
                    BeautyItem item = filterAdapter.getItem(index);
                    highlightTitle(item.group);
                }
            }
        });
        titleAdapter = new TitleAdapter2();
        titleView.setAdapter(titleAdapter);
        // Titles come from the fixed filterTitles array, so positions in the strip match the
        // indexes that highlightTitle computes.
        titleAdapter.setTitles(filterTitles);
        titleAdapter.setOnTitleSelectListener(new TitleAdapter2.OnTitleSelectListener() {
            @Override
            public void onSelect(String title) {
                scrollFilterToTitle(title);
            }
        });

        findViewById(R.id.rl_yuantu).setOnClickListener(this);
    }

    @Override
    public void refresh() {
        // Needs setupViews to have loaded filterData. The adapter receives the category's item
        // list as it is.
        filterAdapter.setItems(filterData.items);
    }

    @Override
    public void onCleared() {
        // The selection is cleared first. If the stored id is not in this category, applyFilter
        // returns early and no filter stays selected.
        filterAdapter.setSelectedId(-1);
        int selectedId = BeautyModuleIds.instance.getSelectedId(getBeautyModuleId());
        applyFilter(selectedId);
    }

    public final void applyFilter(int id) {
        if (filterData == null) {
            return;
        }
        // An id outside this category, such as -1, yields null and leaves both the list and the
        // title untouched.
        BeautyItem item = CategoryCatalog.getInstance().findItem(id, filterData);
        if (item == null) {
            return;
        }
        // Finds the list position of the first item with this id, for example 12 if it sits at
        // index 12. The position stays 0 if no item in the list matches.
        int selectedPosition = 0;
        for (int i = 0; i < filterData.items.size(); i++) {
            BeautyItem filterItem = filterData.items.get(i);
            if (filterItem.id == id) {
                selectedPosition = i;
                break;
            }
        }
        filterView.scrollToPosition(selectedPosition);
        filterAdapter.setSelectedId(filterData.items.get(selectedPosition).id);
        // The item's group string must equal an entry of filterTitles for its own title to light
        // up. Otherwise highlightTitle falls back to the first title.
        highlightTitle(item.group);
    }

    /**
     * 滚动滤镜列表到与分类标题同名的第一个滤镜
     */
    public final void scrollFilterToTitle(String title) {
        if (filterData == null) {
            return;
        }
        // A title that is not in filterTitles falls back to the first title. A title with no item
        // of that group scrolls to position 0.
        int titleIndex = 0;
        for (int i = 0; i < filterTitles.length; i++) {
            if (title.equals(filterTitles[i])) {
                titleIndex = i;
                break;
            }
        }
        String titleName = filterTitles[titleIndex];
        int filterIndex = 0;
        for (int j = 0; j < filterData.items.size(); j++) {
            BeautyItem item = filterData.items.get(j);
            if (item.group.equals(titleName)) {
                filterIndex = j;
                break;
            }
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) filterView.getLayoutManager();
        // An offset of 0 puts the group's first item at the start edge of the list, rather than
        // just bringing it somewhere into view.
        layoutManager.scrollToPositionWithOffset(filterIndex, 0);
    }

    public final void highlightTitle(String name) {
        // A name not found in filterTitles falls back to index 0, the first title.
        int index = 0;
        for (int i = 0; i < filterTitles.length; i++) {
            if (name.equals(filterTitles[i])) {
                index = i;
                break;
            }
        }
        // When the title is already selected, this returns early, so the strip is not scrolled
        // again on every scroll callback from the filter list.
        if (titleAdapter.getSelectedPosition() == index) {
            return;
        }
        titleView.scrollToPosition(index);
        titleAdapter.setSelectedPosition(index);
    }
}
