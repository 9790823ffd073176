/*
 * Shows a popup of five speed choices and reports the chosen one to a listener. A tap on one of
 * the five views passes an index from 0 to 4, in SPEEDS order, to the listener and then dismisses
 * the popup. showAboveAnchor measures the content and places the popup centred just above an
 * anchor view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PlaybackSpeedPopup extends PopupWindow implements View.OnClickListener {

    public final OnSpeedSelectedListener listener;
    /**
     * Index i here matches what a tap reports: tv_24 gives 0 (24) and tv_60 gives 4 (60).
     */
    public static final int[] SPEEDS = new int[] {24, 25, 30, 50, 60};
    public View popupView;
    public Context context;

    public PlaybackSpeedPopup(Context context, OnSpeedSelectedListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        // 加载布局文件
        popupView = LayoutInflater.from(context).inflate(R.layout.layout_zl_popwin, null);

        // 初始化布局中的控件
        popupView.findViewById(R.id.tv_60).setOnClickListener(this);
        popupView.findViewById(R.id.tv_50).setOnClickListener(this);
        popupView.findViewById(R.id.tv_30).setOnClickListener(this);
        popupView.findViewById(R.id.tv_25).setOnClickListener(this);
        popupView.findViewById(R.id.tv_24).setOnClickListener(this);

        // 设置Popup窗口的属性
        setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        // A click from any other view id matches no branch, so nothing is reported and the popup
        // stays open.
        int id = v.getId();
        if (id == R.id.tv_24) {
            selectSpeed(0);
            dismiss();
        } else if (id == R.id.tv_25) {
            selectSpeed(1);
            dismiss();
        } else if (id == R.id.tv_30) {
            selectSpeed(2);
            dismiss();
        } else if (id == R.id.tv_50) {
            selectSpeed(3);
            dismiss();
        } else if (id == R.id.tv_60) {
            selectSpeed(4);
            dismiss();
        }
    }

    /**
     * The argument is a position in SPEEDS, not the speed itself; a listener needing the value
     * looks up SPEEDS[speed].
     */
    public final void selectSpeed(int speed) {
        listener.onSpeedSelected(speed);
    }

    public void showAboveAnchor(View anchor) {
        // 获取Popup窗口的宽高
        View popupView = getContentView();
        // The content is measured unconstrained because a WRAP_CONTENT window that is not yet
        // shown has no laid-out size to read.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = popupView.getMeasuredWidth();
        int popupHeight = popupView.getMeasuredHeight();

        // 获取Anchor的位置和宽度
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        int anchorX = anchorLocation[0];
        int anchorY = anchorLocation[1];
        int anchorWidth = anchor.getWidth();

        // Centres the popup on the anchor, then nudges it right: an anchor at x 100 and 60 wide
        // with a 200-wide popup gives 100 + 30 - 100 = 30, plus 4.67dp.
        int x = anchorX + (anchorWidth / 2) - (popupWidth / 2);
        x = x + ScreenUtils.dp2px(4.67f);
        // Puts the popup's bottom edge 10.73dp above the anchor's top; for an anchor near the
        // screen top this can be negative.
        int y = anchorY - popupHeight - ScreenUtils.dp2px(10.73f);

        // 弹出Popup窗口
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public interface OnSpeedSelectedListener {
        void onSpeedSelected(int speed);
    }
}
