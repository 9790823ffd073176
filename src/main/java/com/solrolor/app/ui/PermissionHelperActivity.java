/*
 * Shows a guide for one authority item. The item arrives as JSON in the "data" extra and is parsed
 * with Gson. Each entry in its datalist becomes a banner page of text and URL. The enter button's
 * label depends on the item's type, and tapping it asks AuthorityHelper for a PermissionHandler to
 * make the request.
 */
package com.solrolor.app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.weltanix.app.ui.BaseActivity;
import com.solrolor.lib.bean.GetAuthorityDataResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthorityHelper;
import unnamed.BannerAdapter;
import unnamed.BannerItem;
import unnamed.PermissionHandler;
import unnamed.R;

public class PermissionHelperActivity extends BaseActivity implements View.OnClickListener {

    public GetAuthorityDataResponse.DatasBean authorityData;
    public List<BannerItem> bannerItems = new ArrayList<>();
    public RollPagerView bannerPager;
    public TextView enterButton;

    private void bindData() {
        // Gson returns null for a null JSON string. In that case nothing is bound, and the button
        // keeps its layout text.
        if (authorityData == null) {
            return;
        }
        if (authorityData.getDatalist() != null) {
            // Clearing first keeps a second bind from duplicating banner pages.
            bannerItems.clear();
            for (GetAuthorityDataResponse.DatasBean.DatalistBean item : authorityData.getDatalist()) {
                bannerItems.add(new BannerItem(item.getText(), item.getUrl()));
            }
        }
        // Type 1 gets a "go to settings" label. Every other type gets an acknowledgement label.
        if (authorityData.getType() == 1) {
            enterButton.setText("去设置");
        } else {
            enterButton.setText("我知道了");
        }
    }

    private void initViews() {
        bannerPager = findViewById(R.id.banner_view);
        enterButton = findViewById(R.id.btn_enter);
        enterButton.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        String dataJson = getIntent().getStringExtra("data");
        authorityData = new Gson().fromJson(dataJson, GetAuthorityDataResponse.DatasBean.class);
        bindData();
        // The adapter is created after bindData, so it receives the filled list.
        bannerPager.setAdapter(new BannerAdapter(context, bannerItems));
        // The dot indicator appears only with more than one page. A single page or an empty list
        // shows none.
        if (bannerItems.size() > 1) {
            bannerPager.setHintView(new ColorPointHintView(context, Color.parseColor("#43D6C3"), Color.parseColor("#FFFFFF")));
        } else {
            bannerPager.setHintView(null);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_enter) {
            // When createHandler returns null, the tap does nothing except the type 3 close below.
            PermissionHandler handler = AuthorityHelper.createHandler(authorityData);
            if (handler != null) {
                handler.request(this);
            }
            // Only type 3 closes the guide after the request. Other types stay open, so the user
            // can come back to it.
            if (authorityData != null && authorityData.getType() == 3) {
                finish();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        setContentView(R.layout.activity_newbie);
        initViews();
    }
}
