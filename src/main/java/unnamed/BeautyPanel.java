/*
 * Builds and drives a beauty-settings panel shown in an AnimFullDialog. show3 inflates the layout
 * and wires the compare button, the category tab grid and three sub-item bars, with this object as
 * the listener for all of them. Picking a tab shows the matching bar and hides the grid. Picking a
 * sub-item applies it through BeautyConfig2 and shows either the single or the double seek bar,
 * and seek changes are written back to BeautyConfig2. show3 must run first, because every other
 * method uses the views it assigns.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.weltanix.app.ui.MineActivity;
import com.solrolor.lib.widget.BaseBeautyBar;
import com.solrolor.lib.widget.BeautyDoubleSeekBar;
import com.solrolor.lib.widget.BeautySeekBar;
import com.weltanix.app.widget.TouchStateImageView;

import java.util.ArrayList;
import java.util.List;

/** 美颜面板控制类：Tab 列表 + 对比按钮 + 调节条 */
public class BeautyPanel
        implements BeautyTabAdapter.OnModuleSelectListener, OnBeautySeekListener,
        BaseBeautyBar.OnBeautySubSelectListener {

    /**
     * The context is used to inflate views, write prefs and start activities; the activity hosts
     * the dialog and supplies the package name.
     */
    public final Activity activity;
    public final Context context;

    public AnimFullDialog dialog;

    public View panel;

    public TouchStateImageView compareView;
    public RecyclerView tabList;
    public BeautySeekBar seekBar;
    public BeautyDoubleSeekBar doubleSeekBar;

    public List<com.solrolor.lib.widget.BaseBeautyBar> bars;
    public BaseBeautyBar meifuBar;
    public BaseBeautyBar filterBar;
    public BaseBeautyBar jzwgBar;

    public int selectedModuleId;

    public BeautyPanel(Context context, Activity activity) {
        this.activity = activity;
        this.context = context;
    }


    @Override
    public void onModuleSelected(int moduleId, String moduleName) {
        // Module id 10 selects no bar and opens MineActivity instead. When the context is not the
        // activity itself, the "fromfs" flag and the host's package name travel as extras.
        // FLAG_ACTIVITY_NEW_TASK is what Android requires to start an activity from a non-Activity
        // context.
        if (moduleId == 10) {
            Intent intent = new Intent(context, MineActivity.class);
            if (context != activity) {
                intent.putExtra("fromfs", true);
                intent.putExtra("pac", activity.getPackageName());
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            selectModule(moduleId, moduleName);
        }
    }

    @Override
    public void onSubSelected(BeautyItem selected) {
        new Gson().toJson(selected);
        // The selection is applied before refreshBar, so refreshBar reads the value stored after
        // applying.
        BeautyConfig2.getInstance().applyBeauty(context, selected.categoryId, selected.id);


        refreshBar(selected);

    }

    @Override
    public void onHidden() {
        // Returns to the tab grid and hides both seek bars; the sub-item bars keep their own
        // visibility.
        tabList.setVisibility(View.VISIBLE);
        doubleSeekBar.setVisibility(View.GONE);
        seekBar.setVisibility(View.GONE);
    }

    @Override
    public void onRestore(int currentModuleId) {
        // Clears the module's stored values, hides all three bars, refreshes only filterBar,
        // returns to the tab grid and confirms with a toast.
        BeautyConfig2.getInstance().resetModule(context, currentModuleId);
        meifuBar.setVisibility(View.GONE);
        filterBar.setVisibility(View.GONE);
        jzwgBar.setVisibility(View.GONE);

        filterBar.refresh();

        tabList.setVisibility(View.VISIBLE);
        doubleSeekBar.setVisibility(View.GONE);
        seekBar.setVisibility(View.GONE);

        Toast.makeText(context, "重置成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBeautyChanged(BeautyItem selected, int value) {
        // Updates the item in place and persists the value by id, so a later refreshBar, which
        // reloads the value through getValue, shows the same number.
        selected.value = value;
        BeautyConfig2.getInstance().setValue(context, selected.id, value);
        new Gson().toJson(selected);
    }


    public final void refreshBar(BeautyItem selected) {
        // Loads the stored value first, so the bar shows the persisted number rather than whatever
        // the item held. Only category ids get an adjustable bar: feature ids use the double seek
        // bar, others the single one. The listener is set again on every refresh.
        selected.value = BeautyConfig2.getInstance().getValue(context, selected.id);
        if (BeautyCatalog.isCategoryId(selected.categoryId)) {
            //根据二级菜单类型，返回True：双向移动条
            if (BeautyCatalog.isFeatureId(selected.id)) {
                seekBar.setVisibility(View.GONE);
                doubleSeekBar.setVisibility(View.VISIBLE);
                doubleSeekBar.setSubItem(selected);
                doubleSeekBar.setBeautySeekListener(this);
            } else {
                seekBar.setSubItem(selected);
                seekBar.setBeautySeekListener(this);
                seekBar.setVisibility(View.VISIBLE);
                doubleSeekBar.setVisibility(View.GONE);
            }
        } else {
            // 根据一级类别：不可调节项
            doubleSeekBar.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
        }
    }


    public void show3() {
        panel = LayoutInflater.from(context).
                inflate(ResourceIds.
                        Layout.dialog_new_beauty_panel, null);
        LinearLayout root_panel_view
                = panel.findViewById(ResourceIds.Id.ll_root);
        root_panel_view.setBackground(ShapeDrawables.createVerticalGradientDrawable(context));
        // Returning true consumes every touch on the root, so touches do not fall through to the
        // views behind the panel.
        root_panel_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        RelativeLayout panel_action_view
                = panel.findViewById(ResourceIds.Id.rl_root);
        panel_action_view.setBackground(ShapeDrawables.createBottomSquaredDrawable(context));
        seekBar = panel.findViewById(ResourceIds.Id.seekbar);
        doubleSeekBar = panel.findViewById(ResourceIds.Id.seek_double_bar);
        compareView =
                panel.findViewById(ResourceIds.Id.iv_compair);
        compareView.setImageDrawable(AppFileUtils.loadAssetDrawable(context, "resource/ic_compair.png"));
        //对比按钮
        compareView.setOnTouchStateListener(new TouchStateImageView.OnTouchStateListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Holding the compare button stores beauty off (0); ACTION_UP or ACTION_CANCEL
                // stores it on (1) and restores the normal icon.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        compareView.setImageDrawable(AppFileUtils.loadAssetDrawable(context, "resource/ic_compair_select.png"));
                        PrefsUtil.setBeautyOn(BeautyPanel.this.context, 0);
                        break;
                    //释放按钮
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        compareView.setImageDrawable(AppFileUtils.loadAssetDrawable(context, "resource/ic_compair.png"));
                        PrefsUtil.setBeautyOn(BeautyPanel.this.context, 1);
                        break;
                }
                return true;
            }
        });


        tabList = panel.findViewById(ResourceIds.Id.rv_tab);
        // Tabs are laid out in a grid of 4 columns.
        tabList.setLayoutManager(new GridLayoutManager(context, 4));
        BeautyTabAdapter tabAdapter = new BeautyTabAdapter(context);
        tabList.setAdapter(tabAdapter);
        tabAdapter.setData(BeautyCatalog.getInstance().getCategories());
        // Tab clicks reach onModuleSelected through this listener.
        tabAdapter.listener = this;
        bars = new ArrayList<>();
        meifuBar = panel.findViewById(ResourceIds.Id.meifu_bar);
        meifuBar.setOnBeautySubSelectListener(this);
        filterBar = panel.findViewById(ResourceIds.Id.filter_bar);
        filterBar.setOnBeautySubSelectListener(this);
        jzwgBar = panel.findViewById(ResourceIds.Id.jzwg_bar);
        jzwgBar.setOnBeautySubSelectListener(this);
        // selectModule scans this list in this order, matching each bar by its getBeautyModuleId.
        bars.add(meifuBar);
        bars.add(filterBar);
        bars.add(jzwgBar);


        // Parsing "#00000000" gives alpha 0, so the dialog background is fully transparent. The
        // close button is enabled on the builder and then hidden again with setCloseVisible(false)
        // once the content is set.
        AnimFullDialog builder = new AnimFullDialog(activity);
        builder.closeVisible = true;
        builder.backgroundColor = Color.parseColor("#00000000");
        builder.closeListener = null;
        dialog = builder.setContentView(panel);

        dialog.setCloseVisible(false);
        dialog.show(-12, 0.0, 100.0);

    }


    /**
     * Shows the bar whose module id equals moduleId and hides the rest. For example, the filter
     * bar's id shows filterBar and hides meifuBar and jzwgBar. If the shown bar has a selected
     * sub-item, refreshBar syncs the seek bar to its stored value. The tab grid is hidden even
     * when no bar matches, which leaves nothing visible but the seek bars.
     */
    public final void selectModule(int moduleId, String name) {
        this.selectedModuleId = moduleId;
        for (int i = 0; i < bars.size(); i++) {
            BaseBeautyBar bar = bars.get(i);
            if (bar.getBeautyModuleId() == moduleId) {
                bar.show();
                // 进入子菜单时同步进度条
                BeautyItem selected = bar.getSelectBeautySub();
                if (selected != null) {
                    refreshBar(selected);
                }
            } else {
                bar.hide();
            }
        }
        tabList.setVisibility(View.GONE);
    }

    public void attachPanel() {
        // compareView and panel both come from show3, so that method must have run before this
        // one.
        GuideHelper.postTsCompairGuide(activity, compareView, panel);
    }
}
