// Stand-in for the video picker library's selection builder (Matisse's SelectionCreator, not
// served by any registry): collects the spec and starts PickerActivity for a result.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;

import java.util.Set;

public final class SelectionBuilder {

    /** What the picking screen lists and how; the builder's spec is the one it reads. */
    public static final class Spec {
        public static Spec current = new Spec();
        public Set<MimeType> mimeTypes = MediaTypes.ofVideo();
        public boolean mediaTypeExclusive = true;
        public boolean previewVideo;
        public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        public boolean countable;
        public int maxSelectable = 1;
        public float thumbnailScale = 0.5f;
        public PickerImageEngine imageEngine;
    }

    public final PickerHost host;
    public final Spec spec = new Spec();

    public SelectionBuilder(PickerHost host, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.host = host;
        spec.mimeTypes = mimeTypes;
        spec.mediaTypeExclusive = mediaTypeExclusive;
        Spec.current = spec;
    }

    public SelectionBuilder setMaxCount(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        spec.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionBuilder setScale(float scale) {
        if (scale <= 0f || scale > 1f) {
            throw new IllegalArgumentException("Thumbnail scale must be between (0.0, 1.0]");
        }
        spec.thumbnailScale = scale;
        return this;
    }

    public void forResult(int requestCode) {
        Activity activity = host.getActivity();
        if (activity == null) {
            return;
        }
        Spec.current = spec;
        Intent intent = new Intent(activity, PickerActivity.class);
        Fragment fragment = host.getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
