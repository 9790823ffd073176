/*
 * Panel for module 3. Its items come from catalog category 3 and appear in a horizontal list
 * filtered by one of five tabs. A tab click, or the first loadData, keeps only the items whose
 * group equals that tab's visible text, then repaints every tab as selected or unselected. The
 * restore and hide controls report to the shared listener, as in the other bars.
 */
package com.solrolor.lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppFileUtils;
import unnamed.BeautyCatalog;
import unnamed.BeautyConfig;
import unnamed.DimenUtils;
import unnamed.BeautyItem;
import unnamed.FilterAdapter;
import unnamed.KeyProvider;
import unnamed.ResourceIds;
import unnamed.StringDecoder3;

public class JzwgBar extends BaseBeautyBar implements View.OnClickListener {

    public RecyclerView subList;
    public FilterAdapter subAdapter;
    public TextView lxTab;
    public TextView yjTab;
    public TextView bzTab;
    public TextView zbTab;
    public TextView mbTab;
    public List<TextView> tabs;
    public Context context;
    public BeautyConfig moduleData;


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
    public void init(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(ResourceIds.Layout.view_jzwg_bar, this, true);

        subList = findViewById(ResourceIds.Id.rv_jzwg_sub);
        subList.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL,
                false));
        subAdapter = new FilterAdapter(this.context);
        moduleData = BeautyCatalog.getInstance().getCategory(3);
        // The full category is shown until the first tab selection replaces it with a single
        // group.
        subAdapter.setItems(moduleData.items);
        subList.setAdapter(subAdapter);

        lxTab = findViewById(ResourceIds.Id.tv_lx);
        yjTab = findViewById(ResourceIds.Id.tv_yj);
        bzTab = findViewById(ResourceIds.Id.tv_bz);
        zbTab = findViewById(ResourceIds.Id.tv_zb);
        mbTab = findViewById(ResourceIds.Id.tv_mb);

        lxTab.setOnClickListener(this);
        yjTab.setOnClickListener(this);
        bzTab.setOnClickListener(this);
        zbTab.setOnClickListener(this);
        mbTab.setOnClickListener(this);


        // This list is the set that selectTab repaints. A tab left out of it would never change
        // its icon or color.
        tabs = new ArrayList<>();
        tabs.add(lxTab);
        tabs.add(yjTab);
        tabs.add(bzTab);
        tabs.add(zbTab);
        tabs.add(mbTab);


        // The hide icon is loaded from assets. Its click hides the panel and tells the listener.
        ImageView ivXl = findViewById(ResourceIds.Id.iv_xl);
        ivXl.setImageDrawable(AppFileUtils.loadAssetDrawable(context, KeyProvider.decode
                ("")));
        ((ImageView) findViewById(ResourceIds.Id.iv_restore)).setImageDrawable(AppFileUtils
                .loadAssetDrawable
                        (context, StringDecoder3.decode("")));
        findViewById(ResourceIds.Id.ll_restore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The restore request is reported with this bar's module id, 3.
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
    public void loadData() {
        if (!loaded) {
            // The first tab is selected only on the first load, so later shows keep whichever tab
            // the user chose.
            selectTab(lxTab, lxTab.getText().toString());
            loaded = true;
        }
    }

    @Override
    public int getBeautyModuleId() {
        return 3;
    }

    @Override
    public BeautyItem getSelectBeautySub() {
        return subAdapter.getSelected();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Any other view id is ignored.
        if (viewId == ResourceIds.Id.tv_lx || viewId == ResourceIds.Id.tv_yj ||
                viewId == ResourceIds.Id.tv_bz || viewId == ResourceIds.Id
                .tv_zb || viewId == ResourceIds.Id.tv_mb) {
            // The tab's own label serves as the group key, so item groups must match the tab text
            // exactly.
            selectTab(view, ((TextView) view).getText().toString());
        }
    }

    @Override
    public void setOnBeautySubSelectListener(OnBeautySubSelectListener listener) {
        super.setOnBeautySubSelectListener(listener);
        // The adapter gets the same listener. This works because init has already built the
        // adapter during construction.
        subAdapter.setSubSelectListener(listener);
    }

    /**
     * Picks the selected or unselected icon for a tab. An id that matches no tab falls through to
     * the last branch.
     */
    public Drawable tabDrawable(int viewId, boolean isSelected) {
        Drawable drawable;
        if (viewId == ResourceIds.Id.tv_lx) {
            drawable = isSelected ? AppFileUtils.loadAssetDrawable(context, KeyProvider
                    .decode("")) : AppFileUtils
                    .loadAssetDrawable(context, StringDecoder3.decode(""));
        } else if (viewId == ResourceIds.Id.tv_yj) {
            drawable = isSelected ? AppFileUtils.loadAssetDrawable(context, KeyProvider
                    .decode("")) : AppFileUtils
                    .loadAssetDrawable(context, StringDecoder3.decode(""));

        } else if (viewId == ResourceIds.Id.tv_bz) {
            drawable = isSelected ? AppFileUtils.loadAssetDrawable(context, KeyProvider
                    .decode("")) : AppFileUtils
                    .loadAssetDrawable(context, StringDecoder3.decode(""));
        } else if (viewId == ResourceIds.Id.tv_zb) {
            drawable = isSelected ? AppFileUtils.loadAssetDrawable(context, KeyProvider
                    .decode("")) : AppFileUtils
                    .loadAssetDrawable(context, StringDecoder3.decode(""));
        } else if (viewId == ResourceIds.Id.tv_mb) {
            drawable = isSelected ? AppFileUtils.loadAssetDrawable(context, KeyProvider
                    .decode("")) : AppFileUtils
                    .loadAssetDrawable(context, StringDecoder3.decode(""));
        } else {
            drawable = isSelected ? AppFileUtils.loadAssetDrawable(context, KeyProvider
                    .decode("")) : AppFileUtils
                    .loadAssetDrawable(context, StringDecoder3.decode(""));
        }
        return drawable;
    }

    public final void selectTab(View target, String title) {
        if (moduleData == null) {
            return;
        }
        // Matching items are collected into a new list. A tab whose text matches no group produces
        // an empty list.
        List<BeautyItem> items = new ArrayList<>();
        for (int i = 0; i < moduleData.items.size(); i++) {
            BeautyItem beauty = moduleData.items.get(i);
            if (beauty.group.equals(title)) {
                items.add(beauty);
            }
        }
        subAdapter.setItems(items);
        for (int i = 0; i < tabs.size(); i++) {
            TextView tv = tabs.get(i);
            // Tabs are compared by view id. The clicked tab gets the selected icon and color, and
            // every other tab is reset to the unselected look.
            if (tv.getId() == target.getId()) {
                Drawable drawable = tabDrawable(tv.getId(), true);
                // setCompoundDrawables uses the drawable's existing bounds, so each icon is first
                // sized to 26 by 26 dp. Without this it could draw at zero size.
                drawable.setBounds(0, 0, DimenUtils.dpToPx(context, 26.0F), DimenUtils.dpToPx
                        (context, 26.0F));
                tv.setCompoundDrawables(null, drawable, null, null);
                // Selected and unselected tabs get different text colors. Color.parseColor throws
                // if it cannot read the string it is given.
                tv.setTextColor(Color.parseColor(KeyProvider.decode
                        ("")));
            } else {
                Drawable drawable = tabDrawable(tv.getId(), false);
                drawable.setBounds(0, 0, DimenUtils.dpToPx(context, 26.0F), DimenUtils.dpToPx
                        (context, 26.0F));
                tv.setCompoundDrawables(null, drawable, null, null);
                tv.setTextColor(Color.parseColor(StringDecoder3.decode
                        ("")));
            }
        }
    }

}
