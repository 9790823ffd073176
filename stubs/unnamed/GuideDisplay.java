// Stand-in for the guide-overlay library's display (com.my.guide, not served by any registry):
// show() lays a dimmed overlay over the Activity (or over the anchor view group, when one is set)
// with each style's tip beside its target, and reports show and dismiss to the callback.
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.my.guide.core.Guide;

import java.util.ArrayList;
import java.util.List;

public class GuideDisplay {
    public final Activity activity;
    public String tag;
    public int type;
    /** Back dismisses the guide. */
    public boolean cancelable;
    public View anchor;
    public final List<GuideStyle> styles = new ArrayList<>();
    public GuideCallback callback;
    public Guide guide;

    public GuideDisplay(Activity activity) {
        this.activity = activity;
    }

    public Guide show() {
        ViewGroup parent = anchor instanceof ViewGroup
                ? (ViewGroup) anchor : (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setTag(tag);
        final Guide shown = new Guide(parent, overlay);
        guide = shown;
        int[] parentPos = new int[2];
        parent.getLocationOnScreen(parentPos);
        for (final GuideStyle style : styles) {
            overlay.setBackgroundColor(style.backgroundColor);
            if (style.cancelable) {
                overlay.setOnClickListener(v -> shown.dismiss());
            }
            if (style.autoDismiss && style.duration > 0) {
                overlay.postDelayed(shown::dismiss, style.duration);
            }
            GuideTipView tipView = style.options == null ? null : style.options.tipView;
            if (tipView == null || style.target == null) {
                continue;
            }
            View tip = LayoutInflater.from(activity).inflate(tipView.layoutId, overlay, false);
            GuideTipView.Params params = new GuideTipView.Params();
            tipView.bindView(params, overlay, tip);
            int[] targetPos = new int[2];
            style.target.getLocationOnScreen(targetPos);
            int left = targetPos[0] - parentPos[0] + params.leftMargin;
            int targetTop = targetPos[1] - parentPos[1];
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    params.width > 0 ? params.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = Math.max(0, left);
            if (tipView.align == Gravity.TOP) {
                lp.gravity = Gravity.BOTTOM | Gravity.START;
                lp.bottomMargin = parent.getHeight() - targetTop + tipView.margin + params.topMargin;
            } else {
                lp.gravity = Gravity.TOP | Gravity.START;
                lp.topMargin = targetTop + style.target.getHeight() + tipView.margin + params.topMargin;
            }
            if (params.padding > 0) {
                tip.setPadding(params.padding, params.padding, params.padding, params.padding);
            }
            if (style.options.clickListener != null) {
                tip.setOnClickListener(style.options.clickListener);
            }
            overlay.addView(tip, lp);
        }
        if (cancelable) {
            overlay.setFocusableInTouchMode(true);
            overlay.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    shown.dismiss();
                    return true;
                }
                return false;
            });
        }
        shown.onDismissed = () -> {
            if (callback != null) {
                callback.onDismiss(shown);
            }
        };
        parent.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (cancelable) {
            overlay.requestFocus();
        }
        if (callback != null) {
            callback.onShow(shown);
        }
        return shown;
    }
}
