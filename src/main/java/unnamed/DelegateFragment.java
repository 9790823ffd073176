/*
 * Holds one lazily created DelegateImpl and forwards the fragment's activity-created,
 * configuration-change, resume and destroy callbacks to it while it exists. Both factory methods
 * build the delegate only when none exists and return its ComponentDelegate, so later calls get
 * the same instance whatever arguments they pass. onDestroy clears the reference, so the next
 * create call builds a new one.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class DelegateFragment extends Fragment {
    /**
     * Null until a create method runs and again after onDestroy; each callback checks it before
     * forwarding.
     */
    public DelegateImpl delegate;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (delegate != null) {
            // No configuration arrives with this callback, so the fragment's current resource
            // configuration is passed instead.
            delegate.onActivityCreated(getResources().getConfiguration());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (delegate != null) {
            delegate.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            delegate.onDestroy();
            delegate = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (delegate != null) {
            delegate.onResume();
        }
    }

    public ComponentDelegate createDelegate(Activity activity, Dialog dialog) {
        // An existing delegate is kept even if createDelegateFor made it; the activity and dialog
        // are then ignored.
        if (delegate == null) {
            delegate = new DelegateImpl(activity, dialog);
        }
        return delegate.getComponentDelegate();
    }

    public ComponentDelegate createDelegateFor(Object object) {
        if (delegate == null) {
            delegate = new DelegateImpl(object);
        }
        return delegate.getComponentDelegate();
    }
}
