/*
 * Lays a full-size layer over an activity's decor view, with a content view pinned to the bottom
 * and a close mark at the top end. setContentView builds the layer, and show adds it to the decor
 * and slides the content up from below. The close mark and dismiss both remove the layer from its
 * parent. backgroundColor, closeVisible and closeListener are fields read when the layer is built
 * or clicked.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A full-window layer over an activity's decor view (tagged "SpecialDialogTag", which the floating
 * ball looks for) holding a content view at the bottom and an optional close button.
 */
public class AnimFullDialog {
    /**
     * Set as the root's view tag, so other code can find this layer in the decor by that tag.
     */
    public static final String TAG = "SpecialDialogTag";
    public final Activity activity;
    public boolean closeVisible;
    /**
     * Read only inside setContentView, so it has to be set before that call to take effect.
     */
    public int backgroundColor;
    public View.OnClickListener closeListener;
    public FrameLayout root;
    public View content;
    public TextView closeView;

    public AnimFullDialog(Activity activity) {
        this.activity = activity;
    }

    /** The hidden-string decoder of this file: left undecoded, it returns its argument. */
    public static String decodeXorString(String s) {
        return s;
    }

    public AnimFullDialog setContentView(View view) {
        content = view;
        // Each call builds a fresh root; a layer already added by an earlier show stays where it
        // is.
        root = new FrameLayout(activity);
        root.setTag(TAG);
        root.setBackgroundColor(backgroundColor);
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        closeView = new TextView(activity);
        closeView.setText("×");
        closeView.setTextSize(24);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layer is removed before closeListener runs, and the listener is optional.
                dismiss();
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
            }
        });
        root.addView(closeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // Applies any setCloseVisible made before the close view existed.
        setCloseVisible(closeVisible);
        return this;
    }

    public void setCloseVisible(boolean visible) {
        closeVisible = visible;
        if (closeView != null) {
            closeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Adds the layer to the decor view; the content slides up after delayMs over durationMs. */
    public void show(int code, double delayMs, double durationMs) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The Y delta goes from 1 to 0 of the content's own height, so the content starts one full
        // height below its place and ends in it.
        TranslateAnimation slide = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        // Both times are cut to whole milliseconds, e.g. 250.9 becomes 250.
        slide.setStartOffset((long) delayMs);
        slide.setDuration((long) durationMs);
        content.startAnimation(slide);
    }

    /**
     * The parent check makes a second dismiss, or one before show, do nothing.
     */
    public void dismiss() {
        if (root != null && root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
