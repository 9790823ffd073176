// Stand-in for the guide-overlay library's shown guide (com.my.guide, not served by any
// registry): the overlay view added to its parent, removed once by dismiss().
package com.my.guide.core;

import android.view.View;
import android.view.ViewGroup;

public class Guide {
    public final ViewGroup parent;
    public final View overlay;
    public Runnable onDismissed;
    public boolean dismissed;

    public Guide(ViewGroup parent, View overlay) {
        this.parent = parent;
        this.overlay = overlay;
    }

    public boolean isShowing() {
        return !dismissed && overlay.getParent() != null;
    }

    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        parent.removeView(overlay);
        if (onDismissed != null) {
            onDismissed.run();
        }
    }
}
