/*
 * Holds references in an AtomicReferenceArray that is replaced by a larger copy when a write lands
 * past its end, so reads beyond the current length return null instead of throwing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class AtomicArray<T> {
    private volatile @NotNull AtomicReferenceArray<T> array;

    public AtomicArray(int size) {
        array = new AtomicReferenceArray<T>(size);
    }

    public final int length() {
        return array.length();
    }
    
    @Nullable
    public final T get(int index) {
        // The volatile field is read once so the bounds check and the read use the same array even
        // if set swaps it in between; a negative index still throws.
        AtomicReferenceArray<T> array = this.array;
        return index < array.length() ? array.get(index) : null;
    }

    public final void set(int index, @Nullable T item) {
        AtomicReferenceArray<T> array = this.array;
        int oldSize = array.length();
        if (index < oldSize) {
            array.set(index, item);
            return;
        }
        // grow to at least twice the old size and copy the old elements
        AtomicReferenceArray<T> newArray = new AtomicReferenceArray<T>(Math.max(index + 1, oldSize * 2));
        // Example: with length 4 and index 5, the new length is max(6, 8) = 8, slots 0 to 3 are
        // copied and slots 6 and 7 stay null.
        for (int i = 0; i < oldSize; i++) newArray.set(i, array.get(i));
        newArray.set(index, item);
        this.array = newArray;
    }
}
