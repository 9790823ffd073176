/*
 * Presents an int array as a read-only Collection whose elements are unsigned ints boxed as
 * UIntValue. The static methods operate on a bare int array, and the instance methods call them or
 * read storage directly. A wrapper holds the very array it is given, and setImpl writes into that
 * array, so every wrapper of the same array sees the change. Every mutating Collection method, and
 * the iterator's remove, throws UnsupportedOperationException. Iteration is done by
 * UIntArrayIterator, which reads the same shared array.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

@ValueClass
@SinceVersion(version = "1.3")
@SourceDebugInfo("SMAP\nUIntArray.kt\nKotlin\n*S Kotlin\n*F\n+ 1 UIntArray.kt\nkotlin/UIntArray\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,86:1\n1726#2,3:87\n*S KotlinDebug\n*F\n+ 1 UIntArray.kt\nkotlin/UIntArray\n*L\n62#1:87,3\n*E\n")
@UnsignedApi
public final class UIntArray implements Collection, MappedMarker {
    /**
     * The backing array is held by reference and never copied in this class; size, order and
     * contents all come from it.
     */
    @NotNull2
    public final int[] storage;

    @ExposedApi
    public UIntArray(int[] storage) {
        this.storage = storage;
    }

    public static final UIntArray box(int[] v) {
        return new UIntArray(v);
    }

    /**
     * Returns an array of n zeros; a negative n throws NegativeArraySizeException.
     */
    @NotNull2
    public static int[] createStorage(int n) {
        final int[] v = new int[n];
        Checks.checkNotNullParameter(v, "storage");
        return v;
    }

    @NotNull2
    @ExposedApi
    public static int[] constructorImpl(@NotNull2 int[] storage) {
        Checks.checkNotNullParameter(storage, "storage");
        return storage;
    }

    public static boolean containsImpl(int[] arr, int element) {
        return ArraysExt.contains(arr, element);
    }

    /**
     * An empty collection gives true. Otherwise, any element that is not a UIntValue, or whose
     * data is missing from the array, gives false; storage {1, 2} with [UIntValue 2] gives true.
     */
    public static boolean containsAllImpl(int[] arr, @NotNull2 Collection<UIntValue> elements) {
        Checks.checkNotNullParameter(elements, "elements");
        if (!elements.isEmpty()) {
            for (Object element : elements) {
                if (!(element instanceof UIntValue) || !ArraysExt.contains(arr, ((UIntValue) element).data)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Matches only another UIntArray whose storage passes Checks.areEqual; a raw int[] or any
     * other collection is never equal.
     */
    public static boolean equalsImpl(int[] arr, Object other) {
        return other instanceof UIntArray && Checks.areEqual(arr, ((UIntArray) other).storage);
    }

    public static final boolean equalsImpl0(int[] arr, int[] otherArr) {
        return Checks.areEqual(arr, otherArr);
    }

    /**
     * An index outside 0 to length - 1 throws ArrayIndexOutOfBoundsException.
     */
    public static final int getElement(int[] arr, int index) {
        return UIntValue.constructorImpl(arr[index]);
    }

    public static int getSizeImpl(int[] arr) {
        return arr.length;
    }

    @ExposedApi
    public static void getStorage$annotations() {
    }

    public static int hashCodeImpl(int[] arr) {
        return Arrays.hashCode(arr);
    }

    public static boolean isEmptyImpl(int[] arr) {
        return arr.length == 0;
    }

    @NotNull2
    public static Iterator<UIntValue> iteratorImpl(int[] arr) {
        return new UIntArrayIterator(arr);
    }

    /**
     * Writes through to the shared array, bypassing the read-only Collection methods.
     */
    public static final void setImpl(int[] arr, int index, int value) {
        arr[index] = value;
    }

    public static String toStringImpl(int[] arr) {
        return "UIntArray(storage=" + Arrays.toString(arr) + ")";
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Only UIntValue arguments can match, so an Integer holding the same bits returns false.
     */
    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof UIntValue)) {
            return false;
        }
        int value = ((UIntValue) element).data;
        return ArraysExt.contains(storage, value);
    }

    @Override
    public boolean containsAll(@NotNull2 Collection elements) {
        Checks.checkNotNullParameter(elements, "elements");
        return containsAllImpl(storage, elements);
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(storage, other);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(storage);
    }

    @Override
    public boolean isEmpty() {
        return isEmptyImpl(storage);
    }

    @Override
    @NotNull2
    public Iterator<UIntValue> iterator() {
        return new UIntArrayIterator(storage);
    }

    @Override
    public boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public int size() {
        return storage.length;
    }

    @Override
    public Object[] toArray() {
        return CollectionArrays.toArray(this);
    }

    @Override
    public String toString() {
        return toStringImpl(storage);
    }

    public boolean addUInt(int element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Takes the raw bits, so unsigned 4294967295, passed as -1, matches a stored -1.
     */
    public boolean containsUInt(int element) {
        return ArraysExt.contains(storage, element);
    }

    public int getSize() {
        return storage.length;
    }

    public final int[] getStorage() {
        return storage;
    }

    @Override
    public Object[] toArray(Object[] array) {
        Checks.checkNotNullParameter(array, "array");
        return CollectionArrays.toArray(this, array);
    }

    /**
     * Keeps its own cursor, starting at 0, over the shared array.
     */
    public static final class UIntArrayIterator implements Iterator, MappedMarker {
        public int index;
        @NotNull2
        public final int[] array;

        public UIntArrayIterator(@NotNull2 int[] array) {
            Checks.checkNotNullParameter(array, "array");
            this.array = array;
        }

        @Override
        public boolean hasNext() {
            // New values written through setImpl are seen once the cursor reaches them.
            return this.index < this.array.length;
        }

        @Override
        public Object next() {
            return UIntValue.box(nextUInt());
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        /**
         * Once exhausted, throws NoSuchElementException carrying the current index, for example
         * "3" after three elements; otherwise returns the value and advances.
         */
        public int nextUInt() {
            int current = this.index;
            int[] arr = this.array;
            if (current >= arr.length) {
                throw new NoSuchElementException(String.valueOf(this.index));
            }
            this.index = current + 1;
            return UIntValue.constructorImpl(arr[current]);
        }
    }
}
