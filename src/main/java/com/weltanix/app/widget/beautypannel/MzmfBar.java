/*
 * Two-tab beauty bar that splits one catalog category into two horizontal lists, each with its own
 * adapter and scroll container. setupViews inflates the layout, creates both adapters and loads
 * the category once. switchTab then filters the items by the clicked tab's label, fills that tab's
 * adapter and restores its remembered selection. Only one scroll container is visible at a time.
 * The first tab's selected flag decides which adapter getSelectBeautySub asks, and refresh and
 * onCleared both return to the first tab.
 */
package com.weltanix.app.widget.beautypannel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import unnamed.AppResources;
import unnamed.BeautyConfig;
import unnamed.BeautyItem;
import unnamed.BeautyListeners;
import unnamed.BeautyModuleIds;
import unnamed.CategoryCatalog;
import unnamed.HairStyleAdapter;
import unnamed.SubTabAdapter;

public class MzmfBar extends BaseBeautyBar implements View.OnClickListener {

    public SubTabAdapter mzAdapter;
    public HairStyleAdapter mfAdapter;
    public RecyclerView mzRecycler;
    public RecyclerView mfRecycler;
    public TextView mzTab;
    public TextView mfTab;
    public Context context;
    public BeautyConfig config;
    public HorizontalScrollView mzScroll;
    public HorizontalScrollView mfScroll;

    public MzmfBar(Context context) {
        super(context);
    }

    public MzmfBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MzmfBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Module id 4 is the key for the remembered ids in BeautyModuleIds and matches the literal
     * category number that setupViews passes to findCategory.
     */
    @Override
    public int getBeautyModuleId() {
        return 4;
    }

    /**
     * switchTab always sets the two tabs' flags to opposite values, so once a tab has been
     * switched, the list on screen is the one that answers.
     */
    @Override
    public BeautyItem getSelectBeautySub() {
        if(mzTab.isSelected()){
            return mzAdapter.getSelectedItem();
        }else{
            return mfAdapter.getSelectedItem();
        }
    }

    /**
     * rl_xz resets only the first list and ll_xf resets only the second, whichever tab is showing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResources.Id.tv_mz || id == AppResources.Id.tv_mf) {
            switchTab(v);
        } else if (id == AppResources.Id.rl_xz) {
            mzAdapter.resetToDefault();
        } else if (id == AppResources.Id.ll_xf) {
            mfAdapter.resetSelection();
        }
    }

    /**
     * Both adapters get the same listener, so a selection in either list reaches one receiver. The
     * adapters exist only after setupViews.
     */
    @Override
    public void setOnBeautySubSelectListener(BeautyListeners.OnBeautySubSelectListener listener) {
        mzAdapter.setListener(listener);
        mfAdapter.setListener(listener);
    }

    @Override
    public void setupViews(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(AppResources.Layout.layout_mzmf_bar, this, true);
        mzRecycler = view.findViewById(AppResources.Id.rv_mz);
        mfRecycler = view.findViewById(AppResources.Id.rv_mf);
        mzScroll = view.findViewById(AppResources.Id.sl_mz);
        mfScroll = view.findViewById(AppResources.Id.sl_mf);
        mzRecycler.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        mfRecycler.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        mzAdapter = new SubTabAdapter(context);
        // The category is loaded only here. If the catalog returns null, switchTab returns early
        // and both lists stay empty.
        config = CategoryCatalog.getInstance().findCategory(4);
        mzRecycler.setAdapter(mzAdapter);

        mfAdapter = new HairStyleAdapter(context);
        mfRecycler.setAdapter(mfAdapter);
        mzTab = view.findViewById(AppResources.Id.tv_mz);
        mfTab = view.findViewById(AppResources.Id.tv_mf);
        mzTab.setOnClickListener(this);
        mfTab.setOnClickListener(this);
        view.findViewById(AppResources.Id.rl_xz).setOnClickListener(this);
        view.findViewById(AppResources.Id.ll_xf).setOnClickListener(this);
    }

    @Override
    public void refresh() {
        switchTab(mzTab);
    }

    @Override
    public void onCleared() {
        refresh();
    }

    /**
     * v must be a TextView, because its text is the filter key. Its view id then picks the list,
     * so any view other than the first tab fills the second list.
     */
    public final void switchTab(View v) {
        if (config == null){
            return;
        }
        String type = ((TextView) v).getText().toString();
        // The tab is identified by its label text, and that text must equal the items' group for
        // the filter below to match anything. Only the one fixed label takes the primary
        // remembered id; every other label takes the secondary id.
        int selectId = type.equals("\u7f8e\u5986") ? BeautyModuleIds.instance.getPrimaryId(getBeautyModuleId()) : BeautyModuleIds.instance.getSecondaryId(getBeautyModuleId());
        // This stays -1 when no item of the group has the remembered id. For example, a remembered
        // id of 12 in a group holding ids 10 and 11 passes -1 to selectId.
        int selectedId = -1;
        //根据type过滤
        ArrayList<BeautyItem> result = new ArrayList<>();
        // Items are walked in catalog order, so each tab's list keeps that order.
        for (int i = 0; i < config.items.size(); i++) {
            BeautyItem item = config.items.get(i);
            if (item.group.equals(type)) {
                if(item.id == selectId){
                    selectedId = item.id;
                }
                result.add(item);
            }
        }
        new Gson().toJson(result);
        // Visibility and the selected flags change together, which keeps getSelectBeautySub in
        // step with the list on screen.
        if(v.getId() == AppResources.Id.tv_mz) {
            mzScroll.setVisibility(VISIBLE);
            mfScroll.setVisibility(GONE);
            mzTab.setSelected(true);
            mfTab.setSelected(false);
            mzAdapter.setItems(result);
            mzAdapter.selectId(selectedId);
        }else {
            mzScroll.setVisibility(GONE);
            mfScroll.setVisibility(VISIBLE);
            mzTab.setSelected(false);
            mfTab.setSelected(true);
            mfAdapter.setItems(result);
            mfAdapter.selectId(selectedId);
        }
    }

}
