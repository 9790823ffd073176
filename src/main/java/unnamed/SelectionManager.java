/*
 * Tracks the media items a user has picked, in selection order, with a collection type of none
 * (0), images (1), videos (2) or mixed (3). add and remove keep that type current, and
 * isConflicting uses it to refuse mixing images and videos when SelectionSpec sets
 * mediaTypeExclusive. getIncapableCause turns a full selection, a conflict or other rules into a
 * user message. The set is created only by restoreState, so that call must come before adding or
 * querying.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;

import com.zhihu.matisse.R$plurals;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SelectionManager {
    public static final int COLLECTION_MIXED = 3;
    public static final int COLLECTION_UNKNOWN = 0;
    public static final String STATE_COLLECTION_TYPE = "state_collection_type";
    public static final String STATE_SELECTION = "state_selection";
    public int mCollectionType = 0;
    public final Context mContext;
    /**
     * A LinkedHashSet: duplicates are ignored and iteration follows insertion order, which indexOf
     * and the path and URI lists rely on.
     */
    public Set<MediaItem2> mSelectedItems;
    public static final int COLLECTION_IMAGE = 1;
    public static final int COLLECTION_VIDEO = 2;

    public SelectionManager(Context context) {
        this.mContext = context;
    }

    public boolean add(MediaItem2 item) {
        // A conflicting item causes an IllegalArgumentException rather than a false return, so
        // callers check isConflicting or getIncapableCause first.
        if (!isConflicting(item)) {
            boolean add = this.mSelectedItems.add(item);
            // The type changes only when the item was new; for example, an image added to a
            // video-only selection moves the type from 2 to 3.
            if (add) {
                int i = this.mCollectionType;
                if (i == 0) {
                    if (item.isImage()) {
                        this.mCollectionType = COLLECTION_IMAGE;
                    } else if (item.isVideo()) {
                        this.mCollectionType = COLLECTION_VIDEO;
                    }
                } else if (i == COLLECTION_IMAGE) {
                    if (item.isVideo()) {
                        this.mCollectionType = COLLECTION_MIXED;
                    }
                } else if (i == COLLECTION_VIDEO && item.isImage()) {
                    this.mCollectionType = COLLECTION_MIXED;
                }
            }
            return add;
        }
        throw new IllegalArgumentException("Can't select images and videos at the same time.");
    }

    public List<MediaItem2> getSelectedItems() {
        return new ArrayList(this.mSelectedItems);
    }

    public List<String> getSelectedPaths() {
        ArrayList arrayList = new ArrayList();
        for (MediaItem2 item : this.mSelectedItems) {
            arrayList.add(MediaPathResolver.getPath(this.mContext, item.getContentUri()));
        }
        return arrayList;
    }

    public List<Uri> getSelectedUris() {
        ArrayList arrayList = new ArrayList();
        for (MediaItem2 item : this.mSelectedItems) {
            arrayList.add(item.getContentUri());
        }
        return arrayList;
    }

    public int count() {
        return this.mSelectedItems.size();
    }

    public final int currentMaxSelectable() {
        SelectionSpec spec = SelectionSpec.Holder.getInstance();
        int i = spec.maxSelectable;
        // A positive global maxSelectable wins, and otherwise the per-type limit applies. With
        // maxSelectable 0, type image and maxImageSelectable 9 the result is 9; for type none or
        // mixed, the non-positive maxSelectable itself is returned.
        if (i > 0) {
            return i;
        }
        int i2 = this.mCollectionType;
        if (i2 == COLLECTION_IMAGE) {
            return spec.maxImageSelectable;
        }
        return i2 == COLLECTION_VIDEO ? spec.maxVideoSelectable : i;
    }

    public int getCollectionType() {
        return this.mCollectionType;
    }

    // Returns the 1-based position of the item, or Integer.MIN_VALUE if it is not selected.
    public int indexOf(MediaItem2 item) {
        // Example: with items A, B and C added in that order, indexOf(C) returns 3.
        int indexOf = new ArrayList(this.mSelectedItems).indexOf(item);
        return indexOf == -1 ? Integer.MIN_VALUE : indexOf + 1;
    }

    public Bundle createStateBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(STATE_SELECTION, new ArrayList<>(this.mSelectedItems));
        bundle.putInt(STATE_COLLECTION_TYPE, this.mCollectionType);
        return bundle;
    }

    public IncapableCause getIncapableCause(MediaItem2 item) {
        // The checks run in order (full, then conflict, then the other acceptance rules), so only
        // the first failing reason is reported.
        if (isSelectionFull()) {
            int max = currentMaxSelectable();
            String string;
            try {
                string = this.mContext.getResources().getQuantityString(R$plurals.error_over_count, max, Integer.valueOf(max));
            } catch (Resources.NotFoundException | NoClassDefFoundError unused) {
                string = this.mContext.getString(PickerResources.Strings.error_over_count, Integer.valueOf(max));
            }
            return new IncapableCause(string);
        } else if (isConflicting(item)) {
            return new IncapableCause(this.mContext.getString(PickerResources.Strings.error_type_conflict));
        } else {
            return IncapableCauseChecker.checkAcceptable(this.mContext, item);
        }
    }

    public boolean isEmpty() {
        Set<MediaItem2> set = this.mSelectedItems;
        return set == null || set.isEmpty();
    }

    public boolean isSelected(MediaItem2 item) {
        return this.mSelectedItems.contains(item);
    }

    public boolean isSelectionFull() {
        return this.mSelectedItems.size() == currentMaxSelectable();
    }

    public void restoreState(Bundle bundle) {
        if (bundle == null) {
            // With no saved state the selection starts empty and the collection type keeps its
            // current value.
            this.mSelectedItems = new LinkedHashSet();
            return;
        }
        this.mSelectedItems = new LinkedHashSet(bundle.getParcelableArrayList(STATE_SELECTION));
        this.mCollectionType = bundle.getInt(STATE_COLLECTION_TYPE, 0);
    }

    public void saveState(Bundle bundle) {
        bundle.putParcelableArrayList(STATE_SELECTION, new ArrayList<>(this.mSelectedItems));
        bundle.putInt(STATE_COLLECTION_TYPE, this.mCollectionType);
    }

    public void overwriteSelection(ArrayList<MediaItem2> arrayList, int i) {
        // The caller supplies the type, but an empty list forces 0, so this method leaves no type
        // on an empty selection.
        if (arrayList.size() == 0) {
            this.mCollectionType = 0;
        } else {
            this.mCollectionType = i;
        }
        this.mSelectedItems.clear();
        this.mSelectedItems.addAll(arrayList);
    }

    /**
     * Recomputes the type by scanning for any image and any video; if the set holds neither, the
     * previous type stays.
     */
    public final void updateCollectionType() {
        boolean z = false;
        boolean z2 = false;
        for (MediaItem2 item : this.mSelectedItems) {
            if (item.isImage() && !z) {
                z = true;
            }
            if (item.isVideo() && !z2) {
                z2 = true;
            }
        }
        if (z && z2) {
            this.mCollectionType = COLLECTION_MIXED;
        } else if (z) {
            this.mCollectionType = COLLECTION_IMAGE;
        } else if (z2) {
            this.mCollectionType = COLLECTION_VIDEO;
        }
    }

    public boolean remove(MediaItem2 item) {
        boolean remove = this.mSelectedItems.remove(item);
        if (remove) {
            // Only a mixed selection can change type by losing one item, so other types stay
            // unless the set became empty.
            if (this.mSelectedItems.size() == 0) {
                this.mCollectionType = 0;
            } else if (this.mCollectionType == COLLECTION_MIXED) {
                updateCollectionType();
            }
        }
        return remove;
    }

    public void addAllItems(List<MediaItem2> list) {
        // Unlike add, this skips the conflict check and does not update the collection type.
        this.mSelectedItems.addAll(list);
    }

    public boolean isConflicting(MediaItem2 item) {
        // Without mediaTypeExclusive nothing conflicts; with it, an image conflicts with types 2
        // and 3, and a video with types 1 and 3.
        if (SelectionSpec.Holder.getInstance().mediaTypeExclusive) {
            if (item.isImage() && (this.mCollectionType == COLLECTION_VIDEO || this.mCollectionType == COLLECTION_MIXED)) {
                return true;
            }
            if (item.isVideo()) {
                int i = this.mCollectionType;
                return i == COLLECTION_IMAGE || i == COLLECTION_MIXED;
            }
            return false;
        }
        return false;
    }
}
