/*
 * Builds a bottom popup with four indicator seek bars and a close button. Each bar's position is
 * loaded from and saved to DisplayUtils as an index into one of the static arrays. Picking a
 * resolution or a frame rate also rewrites a hint text. show places the popup at the bottom of the
 * parent, stores the given Window and dims it to alpha 0.5. The dismiss listener reads that stored
 * Window back and restores alpha 1.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weltanix.app.widget.seekbar.IndicatorSeekBar;

/**
 * 设置弹窗
 */
public class VideoSettingPopup extends PopupWindow implements View.OnClickListener{

    // 分辨率
    public static final int[] RESOLUTIONS = {480, 720, 1080};
    /**
     * Hint under the resolution bar. The constructor sets no text on it, so it keeps the layout's
     * text until a position is selected.
     */
    public final TextView resolutionText;
    // 帧率
    public static final int[] FRAME_RATES = {24, 25, 30, 50, 60};
    public final TextView frameRateText;
    public static final int[] RATE_LEVELS = {1, 2, 3, 4, 5, 6, 7, 8};
    public static final int[] SBJD_VALUES = {0, 1, 2};

    public Context context;
    public View contentView;

    public Window window;

    public VideoSettingPopup(Context ctx){
        super(ctx);
        context = ctx;
        contentView = LayoutInflater.from(ctx).inflate(AppResources.Layout.layout_set_popwin, null);

        // 关闭按钮
        View ivclose = contentView.findViewById(AppResources.Id.iv_close);
        ivclose.setOnClickListener(this);

        resolutionText = contentView.findViewById(AppResources.Id.tv_fbl);
        // 获取默认上次设置的分辨率
        int curResolution = DisplayUtils.getResolutionIndex(ctx);
        IndicatorSeekBar skbFbl = contentView.findViewById(AppResources.Id.skb_fbl);
        skbFbl.setValues(RESOLUTIONS, curResolution, false);
        skbFbl.setIndicatorSeekListener(new IndicatorSeekBar.OnIndicatorSelectListener() {
            @Override
            public void onIndicatorSelected(int pos) {
                // pos indexes the array passed to setValues. The switch has one case for each
                // entry of RESOLUTIONS, so a newly added value would leave the previous hint
                // showing.
                int value = RESOLUTIONS[pos];
                switch (value){
                    case 480:
                        resolutionText.setText("普通清晰度，内存占用小，适合分享");
                        break;
                    case 720:
                        resolutionText.setText("标准清晰度，大多抖音快手分辨率");
                        break;
                    case 1080:
                        resolutionText.setText("高清视频，观感更好");
                        break;
                }
                // 保存设置
                DisplayUtils.setResolutionIndex(ctx, pos);
            }
        });

        frameRateText = contentView.findViewById(AppResources.Id.tv_zl);
        int curRate = DisplayUtils.getFrameRateIndex(ctx);
        IndicatorSeekBar skbZl = contentView.findViewById(AppResources.Id.skb_zl);
        skbZl.setValues(FRAME_RATES, curRate, false);
        skbZl.setIndicatorSeekListener(new IndicatorSeekBar.OnIndicatorSelectListener() {
            @Override
            public void onIndicatorSelected(int pos) {
                int value = FRAME_RATES[pos];
                switch(value){
                    case 24:
                        frameRateText.setText("电影标准");
                        break;
                    case 25:
                        // For 25 and 50 the hint is cleared instead of keeping the text of the
                        // previously selected rate.
                        frameRateText.setText("");
                        break;
                    case 30:
                        frameRateText.setText("NTSC标准");
                        break;
                    case 50:
                        frameRateText.setText("");
                        break;
                    case 60:
                        frameRateText.setText("最佳体验");
                        break;
                }
                // 保存数据
                DisplayUtils.setFrameRateIndex(ctx, pos);
            }
        });
        int curLevel = DisplayUtils.getRateLevelIndex(ctx);
        IndicatorSeekBar skbRl = contentView.findViewById(AppResources.Id.skb_rl);
        skbRl.setValues(RATE_LEVELS, curLevel, false);
        skbRl.setIndicatorSeekListener(new IndicatorSeekBar.OnIndicatorSelectListener() {
            @Override
            public void onIndicatorSelected(int pos) {
                int value = RATE_LEVELS[pos];
                // 保存数据
                DisplayUtils.setRateLevelIndex(ctx, pos);
            }
        });
        // Follows the rate-level bar: the saved index into SBJD_VALUES restores the position, and
        // each selection stores only the new index.
        int curSbjd = DisplayUtils.getSbjdIndex(ctx);
        IndicatorSeekBar skbSbjd = contentView.findViewById(AppResources.Id.skb_sbjd);
        skbSbjd.setValues(SBJD_VALUES, curSbjd, false);
        skbSbjd.setIndicatorSeekListener(new IndicatorSeekBar.OnIndicatorSelectListener() {
            @Override
            public void onIndicatorSelected(int pos) {
                int value = SBJD_VALUES[pos];
                // 保存数据
                DisplayUtils.setSbjdIndex(ctx, pos);
            }
        });


        // 设置弹窗的View
        this.setContentView(contentView);
        // 设置弹窗的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 结果未使用
        ScreenUtils.getScreenHeight();
        ScreenUtils.dp2px(120.0F);
        // 设置弹窗的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗可点击
        this.setFocusable(true);
        // 设置弹窗动画效果
        this.setAnimationStyle(AppResources.Style.popWinAnimBot);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹窗的背景
        this.setBackgroundDrawable(dw);
        // 关闭时恢复窗口透明度
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Uses the window stored by show, so the same Window whose alpha show lowered is
                // set back to fully opaque.
                WindowManager.LayoutParams lp = getWindow(VideoSettingPopup.this).getAttributes();
                lp.alpha = 1f;
                window.setAttributes(lp);
            }
        });
    }

    public void reset(){

    }

    public void show(View parent, Window window){
        //设置PopupWindow显示在底部
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Stored so that the dismiss listener can later restore this window's alpha.
        this.window = window;
        //设置背景半透明
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dims the whole host window behind the popup to half opacity.
        lp.alpha = 0.5f;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == AppResources.Id.iv_close) {
            // This is the only click handled. Every setting was already saved when it was
            // selected, so closing just shows a toast and dismisses.
            AppUtils.showToast(context, "设置成功");
            dismiss();
        }
    }

    public static int[] getResolutions() {
        return RESOLUTIONS;
    }

    public static TextView getResolutionText(VideoSettingPopup instance) {
        return instance.resolutionText;
    }

    public static int[] getFrameRates() {
        return FRAME_RATES;
    }

    public static TextView getFrameRateText(VideoSettingPopup instance) {
        return instance.frameRateText;
    }

    public static int[] getRateLevels() {
        return RATE_LEVELS;
    }

    public static int[] getSbjdValues() {
        return SBJD_VALUES;
    }

    /**
     * Returns null until show has stored a window on this instance.
     */
    public static Window getWindow(VideoSettingPopup instance) {
        return instance.window;
    }
}
