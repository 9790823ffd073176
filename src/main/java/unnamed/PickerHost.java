/*
 * Holds the activity, and optionally the fragment, that starts a picker, and creates
 * SelectionBuilder instances bound to it. Both are held through WeakReferences, so the getters
 * return null once they are collected. Static helpers read the selection and the original-enabled
 * flag from a result Intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

public final class PickerHost {
    public final WeakReference<Activity> activityRef;
    public final WeakReference<Fragment> fragmentRef;

    public PickerHost(Activity activity) {
        this(activity, null);
    }

    public PickerHost(Fragment fragment) {
        // fragment.getActivity() is null while the fragment is not attached, which leaves
        // getActivity empty.
        this(fragment.getActivity(), fragment);
    }

    public PickerHost(Activity activity, Fragment fragment) {
        activityRef = new WeakReference<>(activity);
        fragmentRef = new WeakReference<>(fragment);
    }

    @Nullable
    public Activity getActivity() {
        return activityRef.get();
    }

    @Nullable
    public Fragment getFragment() {
        return fragmentRef == null ? null : fragmentRef.get();
    }

    public static PickerHost fromActivity(Activity activity) {
        return new PickerHost(activity);
    }

    public static PickerHost fromFragment(Fragment fragment) {
        return new PickerHost(fragment);
    }

    public SelectionBuilder selectMimeTypes(Set<MimeType> types) {
        // Same as selectMimeTypesWithMode with the mode flag set to true.
        return new SelectionBuilder(this, types, true);
    }

    public SelectionBuilder selectMimeTypesWithMode(Set<MimeType> types, boolean mode) {
        return new SelectionBuilder(this, types, mode);
    }

    public static boolean isOriginalEnabled(Intent result) {
        return result.getBooleanExtra("extra_result_original_enable", false);
    }

    public static List<String> getSelectionPaths(Intent result) {
        // Returns null if the extra is absent, as does getSelectedUris; isOriginalEnabled falls
        // back to false.
        return result.getStringArrayListExtra("extra_result_selection_path");
    }

    public static List<Uri> getSelectedUris(Intent result) {
        return result.getParcelableArrayListExtra("extra_result_selection");
    }
}
