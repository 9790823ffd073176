/*
 * Lists the app's authority items in two sections, still pending and already granted, using
 * AuthorityHelper.filterByGranted with false and true. setupLists builds both adapters once in
 * onCreate. scheduleRefresh later re-filters and pushes new data into those same adapters, so it
 * depends on setupLists having run first. Each section's container height is set from its item
 * count, and a refresh runs 400 ms after every resume and after each pending item is handled.
 */
package com.solrolor.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.app.ui.BaseActivity;
import com.weltanix.app.ui.KefuServiceActivity;
import com.solrolor.lib.bean.GetAuthorityDataResponse;

import java.util.List;

import unnamed.AuthorityHelper;
import unnamed.ColorStrings;
import unnamed.PermissionAdapter;
import unnamed.R;
import unnamed.ScreenUtils;

public class PermissionActivity extends BaseActivity {

    public RecyclerView permissionRecycler;
    public RecyclerView donePermissionRecycler;
    public LinearLayout donePermissionLayout;
    public LinearLayout permissionLayout;
    public TextView permissionTitle;

    public PermissionAdapter permissionAdapter;
    public PermissionAdapter donePermissionAdapter;
    /**
     * Holds the last scheduled refresh so the next scheduleRefresh can cancel it before posting a
     * new one.
     */
    public Runnable refreshRunnable;
    public Handler refreshHandler = new Handler();

    private void initViews() {
        permissionRecycler = findViewById(R.id.rv_permissionlist);
        donePermissionRecycler = findViewById(R.id.rv_donepermissionlist);
        permissionLayout = findViewById(R.id.ll_permissionlist);
        donePermissionLayout = findViewById(R.id.ll_donepermissionlist);
        permissionTitle = findViewById(R.id.permission_title);
        ((TextView) findViewById(R.id.tv_desc)).setText("为确保" + getResources().getString(R.string.app_name) + "完美运行；请开启以下权限，避免出现闪退、无消息通知等问题。");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_kefu).setOnClickListener(this::onKefuClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        initStatusBar();
        initViews();
        setupLists();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from a settings screen re-filters both lists, so newly granted items move to
        // the completed section.
        scheduleRefresh();
    }

    public final void scheduleRefresh() {
        // Removing the previous runnable first means that fast repeated calls, such as a resume
        // right after a click, end in one refresh, not several.
        refreshHandler.removeCallbacks(refreshRunnable);
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                // Refresh pending permissions
                List<GetAuthorityDataResponse.DatasBean> pending = AuthorityHelper.filterByGranted(context, false);
                permissionAdapter.setData(pending);
                // Heights are recomputed along with the data. Otherwise a section would keep its
                // old height after items move between lists.
                setLayoutHeight(permissionLayout, pending.size());

                // Refresh completed permissions
                List<GetAuthorityDataResponse.DatasBean> completed = AuthorityHelper.filterByGranted(context, true);
                donePermissionAdapter.setData(completed);
                setLayoutHeight(donePermissionLayout, completed.size());
            }
        };
        // The 400 ms delay gives the permission state time to change after handleModel or a return
        // before the lists are re-filtered.
        refreshHandler.postDelayed(refreshRunnable, 400L);
    }

    /**
     * The height is set explicitly from the count instead of wrapping content. For example, 3
     * items give 3 × 60 dp + 20 dp = 200 dp in pixels, and 0 items leave just 20 dp.
     */
    public final void setLayoutHeight(LinearLayout layout, int itemCount) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // 60dp per item, 20dp padding
        params.height = ScreenUtils.dp2px(60.0f) * itemCount + ScreenUtils.dp2px(20.0f);
        layout.setLayoutParams(params);
    }

    public final void setupLists() {
        // Pending permissions list
        List<GetAuthorityDataResponse.DatasBean> pending = AuthorityHelper.filterByGranted(this, false);
        if (pending != null) {
            permissionRecycler.setLayoutManager(new LinearLayoutManager(this));
            permissionAdapter = new PermissionAdapter(pending, false, this, item -> {
                new AuthorityHelper(item, PermissionActivity.this).handleModel();
                // Only pending items trigger a refresh after handling, because granting moves them
                // to the completed list.
                scheduleRefresh();
            });
            permissionRecycler.setAdapter(permissionAdapter);
            setLayoutHeight(permissionLayout, pending.size());
        }

        // Completed permissions list
        List<GetAuthorityDataResponse.DatasBean> completed = AuthorityHelper.filterByGranted(this, true);
        if (completed != null) {
            donePermissionRecycler.setLayoutManager(new LinearLayoutManager(this));
            donePermissionAdapter = new PermissionAdapter(completed, true, this, item -> {
                // Completed items are handled without a refresh here. The onResume refresh covers
                // any change once the user comes back.
                new AuthorityHelper(item, PermissionActivity.this).handleModel();
            });
            donePermissionRecycler.setAdapter(donePermissionAdapter);
            setLayoutHeight(donePermissionLayout, completed.size());
        }
    }

    public final void onBackClick(View view) {
        finish();
    }

    public final void onKefuClick(View v) {
        ColorStrings.launchActivity(this.context, KefuServiceActivity.class);
    }
}
