/*
 * A popup offering three quality choices. Tapping one reports a numeric level through the listener
 * given at construction, then dismisses the popup. showAbove measures the inflated content and
 * places it horizontally centred above an anchor view, with fixed dp offsets.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class QualityPopupWindow extends PopupWindow implements View.OnClickListener {
    public View popupView;
    public final Context context;
    public final QualityListener listener;

    public interface QualityListener {
        void onQualitySelected(int quality);
    }

    public QualityPopupWindow(Context context, QualityListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        popupView = LayoutInflater.from(context).inflate(R.layout.layout_fbl_popwin, null);

        popupView.findViewById(R.id.tv_1080).setOnClickListener(this);
        popupView.findViewById(R.id.tv_720).setOnClickListener(this);
        popupView.findViewById(R.id.tv_480).setOnClickListener(this);

        setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
    @Override
    public void onClick(View v) {
        // 1080 maps to 2, 720 to 1 and 480 to 0; a click from any other view id is ignored and the
        // popup stays open.
        int id = v.getId();
        if (id == R.id.tv_1080) {
            selectQuality(2);
            dismiss();
        } else if (id == R.id.tv_720) {
            selectQuality(1);
            dismiss();
        } else if (id == R.id.tv_480) {
            selectQuality(0);
            dismiss();
        }
    }
    public final void selectQuality(int quality) {
        listener.onQualitySelected(quality);
    }
    public void showAbove(View anchor) {
        View contentView = getContentView();
        // With UNSPECIFIED specs the content reports its natural size before display, which the
        // position maths below needs.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // For example, an anchor at x=100 that is 200 wide, with a popup 120 wide, gives
        // 100+100-60=140 before the 4.67 dp right shift; yPos puts the popup's bottom 10.73 dp
        // above the anchor's top.
        int xPos = location[0] + anchor.getWidth() / 2 - popupWidth / 2;
        int yPos = location[1] - popupHeight - ScreenUtils.dp2px(10.73f);
        xPos += ScreenUtils.dp2px(4.67f);

        showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
    }
}
