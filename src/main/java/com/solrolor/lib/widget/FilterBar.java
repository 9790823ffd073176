/*
 * Filter panel for module 5 with two linked horizontal lists: filter items and the group titles
 * from TITLES. Picking a title scrolls the filter list to the first item of that group. Dragging
 * the filter list selects the title of the group now in view. Picking a filter scrolls to it,
 * marks it in the adapter and moves the title list along. Items from catalog category 5 reach the
 * adapter only on the first show, with the stored selection for module 5 restored.
 */
package com.solrolor.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.AppFileUtils;
import unnamed.AssetStrings;
import unnamed.BeautyCatalog;
import unnamed.BeautyConfig2;
import unnamed.BeautyConfig;
import unnamed.BeautyItem;
import unnamed.FilterAdapter3;
import unnamed.ResourceIds;
import unnamed.ShapeDrawables;
import unnamed.TitleAdapter;

public class FilterBar extends BaseBeautyBar {

    public RecyclerView filterList;
    public RecyclerView titleList;
    public FilterAdapter3 filterAdapter;
    public TitleAdapter titleAdapter;
    public Context context;
    /**
     * Sets the order of group titles. Its indexes are the title positions used by
     * selectTitleFromBar and scrollToTitle, and item groups are matched against these strings.
     */
    public static final String[] TITLES = {"", "", "", "", "", "", "", "", "", ""};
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
    public void init(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(ResourceIds.Layout.view_filter_bar, this, true);

        titleList = findViewById(ResourceIds.Id.rv_title);
        filterList = findViewById(ResourceIds.Id.rv_filter);

        titleList.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL,
                false));
        filterList.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL
                , false));

        filterAdapter = new FilterAdapter3(this.context);
        // The data is fetched here but handed to the adapter only in loadData.
        filterData = BeautyCatalog.getInstance().getCategory(5);
        filterList.setAdapter(filterAdapter);
        filterAdapter.setOnSelectListener(new FilterAdapter3.OnFilterSelectListener() {
            @Override
            public void onItemSelected(BeautyItem beauty) {
                selectFilterById(beauty.id);
            }
        });
        filterList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only user drags and the settling after them move the title. Jumps made in code,
                // such as scrollToPosition, do not, so the caller sets the title itself.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING &&
                        recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_SETTLING) {
                    return;
                }

                LinearLayoutManager llm = (LinearLayoutManager) filterList.getLayoutManager();
                int lastCompletePos = llm.findLastCompletelyVisibleItemPosition();
                int pos;
                // Near the end of the list, the first fully visible item may belong to an earlier
                // group even though the list cannot scroll further. Once the last item is fully
                // shown, its group is used instead. With 20 items and item 19 fully visible,
                // position 19 decides the title.
                if (lastCompletePos != filterAdapter.getItemCount() - 1) {//不是最后一个，取
                    // getFirstCompletePos
                    pos = llm.findFirstCompletelyVisibleItemPosition();
                } else {
                    pos = lastCompletePos;
                }

                BeautyItem findEntity = filterAdapter.getItem(pos);
                selectTitleFromBar(findEntity.group);

            }
        });

        titleAdapter = new TitleAdapter(this.context);
        titleList.setAdapter(titleAdapter);
        titleAdapter.setTitles(TITLES);
        titleAdapter.setListener(new TitleAdapter.OnTitleSelectListener() {
            @Override
            public void onTitleSelected(String title) {
                scrollToTitle(title);
            }
        });

        ((ImageView) findViewById(ResourceIds.Id.iv_yuantu)).setImageDrawable (AppFileUtils
                .loadAssetDrawable(context,
                BeautyConfig2.decode("")));

        ((TextView) findViewById(ResourceIds.Id.tv_name)).setBackground(ShapeDrawables
                .createTopRoundedDrawable(context, AssetStrings.decode("")));

        // Tapping this area reloads the full item set into the adapter, the same way refresh does.
        findViewById(ResourceIds.Id.rl_yuantu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterAdapter.addAllItem();
            }
        });


        ImageView ivXl = findViewById(ResourceIds.Id.iv_xl);
        ivXl.setImageDrawable(AppFileUtils.loadAssetDrawable(context, BeautyConfig2.decode
                ("")));

        ((ImageView) findViewById(ResourceIds.Id.iv_restore)).setImageDrawable(AppFileUtils
                .loadAssetDrawable
                        (context, AssetStrings.decode("")));

        findViewById(ResourceIds.Id.ll_restore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The restore request is reported with this bar's module id, 5.
                listener.onRestore(getBeautyModuleId());

            }
        });

        ivXl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAndNotify();
            }
        });

    }

    @Override
    public void setOnBeautySubSelectListener(OnBeautySubSelectListener listener) {
        super.setOnBeautySubSelectListener(listener);
        // Forwarding works here because init has already created the adapter during construction.
        filterAdapter.setSubSelectListener(listener);
    }

    @Override
    public BeautyItem getSelectBeautySub() {
        return filterAdapter.getSelected();
    }

    @Override
    public void refresh(){
        filterAdapter.addAllItem();
    }

    @Override
    public void loadData() {
        // Runs once per instance. Later shows keep the adapter's current items and selection.
        if (!loaded) {

            filterAdapter.setItems(filterData.items);
            selectFilterById(BeautyConfig2.getInstance().getSelectedId(context,
                    getBeautyModuleId()));
            loaded = true;
        }
    }

    @Override
    public int getBeautyModuleId() {
        return 5;
    }

    /**
     * A missing data set, or an id the catalog cannot find, leaves the selection unchanged.
     * Otherwise the id's index in the item list becomes the scroll position. If the catalog knows
     * the id but the list lacks it, index 0 is used.
     */
    public final void selectFilterById(int filterId) {
        if (filterData == null) {
            return;
        }

        BeautyItem beauty = BeautyCatalog.getInstance().findFeature(filterId, filterData);
        if (beauty == null) {
            return;
        }
        int scrollPos = 0;

        for (int i = 0; i < filterData.items.size(); i++) {
            if (filterData.items.get(i).id == filterId) {
                scrollPos = i;
                break;
            }
        }

        filterList.scrollToPosition(scrollPos);
        filterAdapter.updateSelectedId(filterData.items.get(scrollPos).id);
        selectTitleFromBar(beauty.group);
    }

    /**
     * A title not found in TITLES maps to position 0. Selecting the position that is already
     * selected is skipped, which avoids an extra scroll.
     */
    public final void selectTitleFromBar(String title) {

        int pos = 0;
        for (int i = 0; i < TITLES.length; i++) {
            if (title.equals(TITLES[i])) {
                pos = i;
                break;
            }
        }

        if (titleAdapter.getSelectedPosition() == pos) {
            return;
        }

        titleList.scrollToPosition(pos);
        titleAdapter.setSelectedPosition(pos);

    }

    /**
     * title 排序对，title到分组的key的间接映射
     */
    public final void scrollToTitle(String title) {
        if (filterData == null) {
            return;
        }
        // An unknown title falls back to the first title, and a group with no items falls back to
        // filter position 0.
        int pos = 0;
        for (int i = 0; i < TITLES.length; i++) {
            if (title.equals(TITLES[i])) {
                pos = i;
                break;
            }

        }
        String key = TITLES[pos];
        int filterPos = 0;
        for (int i = 0; i < filterData.items.size(); i++) {
            if (filterData.items.get(i).group.equals
                    (key)) {
                filterPos = i;
                break;
            }
        }

        LinearLayoutManager llm = (LinearLayoutManager) filterList.getLayoutManager();
        // An offset of 0 places the group's first item at the list's start edge, not just anywhere
        // on screen.
        llm.scrollToPositionWithOffset(filterPos, 0);

    }

}
