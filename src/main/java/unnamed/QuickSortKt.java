/*
 * Sorts ranges of byte, short, int and long arrays in place, treating every element as unsigned,
 * using quicksort. Each public sort method takes a half-open range and passes the inclusive end to
 * its recursive quickSort. quickSort partitions around the middle element and then recurses on
 * both sides. All four element types share the same control flow; only how two elements are
 * compared differs.
 */
package unnamed;

public final class QuickSortKt {
    /**
     * Moves values not above the middle pivot to the left and values not below it to the right,
     * and returns the first index of the right part. Example: [3, 1, 2] with left 0 and right 2
     * picks pivot 1; right stops at 1, the swap gives [1, 3, 2], then left 1 and right 0 cross, so
     * it returns 1.
     */
    @UnsignedApi
    public static final int partitionLongs(long[] array, int left, int right) {
        long pivot = ULongValue.constructorImpl(array[(left + right) / 2]);
        // Each inner scan stops at the pivot or at a value already swapped past it, which keeps
        // both indexes inside the range.
        while (left <= right) {
            // compareUnsigned ranks negative longs above all non-negative ones, so -1 sorts after
            // Long.MAX_VALUE.
            while (Long.compareUnsigned(ULongValue.constructorImpl(array[left]), pivot) < 0) {
                left++;
            }
            while (Long.compareUnsigned(ULongValue.constructorImpl(array[right]), pivot) > 0) {
                right--;
            }
            // Values equal to the pivot are swapped too, which guarantees both indexes move on
            // every pass.
            if (left <= right) {
                long tmp = ULongValue.constructorImpl(array[left]);
                array[left] = ULongValue.constructorImpl(array[right]);
                array[right] = tmp;
                left++;
                right--;
            }
        }
        return left;
    }

    /**
     * Same scheme as partitionLongs, with each byte compared as its unsigned value from 0 to 255.
     */
    @UnsignedApi
    public static final int partitionBytes(byte[] array, int left, int right) {
        byte pivot = UByteValue.constructorImpl(array[(left + right) / 2]);
        while (left <= right) {
            // Masking with 255 widens a byte to its unsigned value, so (byte) -1 compares as 255
            // and sorts after 127.
            while (Checks.compare(UByteValue.constructorImpl(array[left]) & 255, pivot & 255) < 0) {
                left++;
            }
            while (Checks.compare(UByteValue.constructorImpl(array[right]) & 255, pivot & 255) > 0) {
                right--;
            }
            if (left <= right) {
                byte tmp = UByteValue.constructorImpl(array[left]);
                array[left] = UByteValue.constructorImpl(array[right]);
                array[right] = tmp;
                left++;
                right--;
            }
        }
        return left;
    }

    /**
     * Same scheme as partitionLongs, with each short compared as its unsigned value from 0 to
     * 65535.
     */
    @UnsignedApi
    public static final int partitionShorts(short[] array, int left, int right) {
        short pivot = UShortValue.constructorImpl(array[(left + right) / 2]);
        while (left <= right) {
            // Masking with 65535 yields the unsigned value, so (short) -1 compares as 65535.
            while (Checks.compare(UShortValue.constructorImpl(array[left]) & 65535, pivot & 65535) < 0) {
                left++;
            }
            while (Checks.compare(UShortValue.constructorImpl(array[right]) & 65535, pivot & 65535) > 0) {
                right--;
            }
            if (left <= right) {
                short tmp = UShortValue.constructorImpl(array[left]);
                array[left] = UShortValue.constructorImpl(array[right]);
                array[right] = tmp;
                left++;
                right--;
            }
        }
        return left;
    }

    /**
     * Same scheme as partitionLongs, using Integer.compareUnsigned, so -1 sorts after
     * Integer.MAX_VALUE.
     */
    @UnsignedApi
    public static final int partitionInts(int[] array, int left, int right) {
        int pivot = UIntValue.constructorImpl(array[(left + right) / 2]);
        while (left <= right) {
            while (Integer.compareUnsigned(UIntValue.constructorImpl(array[left]), pivot) < 0) {
                left++;
            }
            while (Integer.compareUnsigned(UIntValue.constructorImpl(array[right]), pivot) > 0) {
                right--;
            }
            if (left <= right) {
                int tmp = UIntValue.constructorImpl(array[left]);
                array[left] = UIntValue.constructorImpl(array[right]);
                array[right] = tmp;
                left++;
                right--;
            }
        }
        return left;
    }

    /**
     * Recurses only into parts with at least two elements: the left part ends at index - 1 and the
     * right part starts at index. Continuing the [3, 1, 2] example, index 1 skips the left part
     * and sorts [3, 2] into [1, 2, 3].
     */
    @UnsignedApi
    public static final void quickSortLongs(long[] array, int left, int right) {
        int index = partitionLongs(array, left, right);
        int before = index - 1;
        if (left < before) {
            quickSortLongs(array, left, before);
        }
        if (index < right) {
            quickSortLongs(array, index, right);
        }
    }

    @UnsignedApi
    public static final void quickSortBytes(byte[] array, int left, int right) {
        int index = partitionBytes(array, left, right);
        int before = index - 1;
        if (left < before) {
            quickSortBytes(array, left, before);
        }
        if (index < right) {
            quickSortBytes(array, index, right);
        }
    }

    @UnsignedApi
    public static final void quickSortShorts(short[] array, int left, int right) {
        int index = partitionShorts(array, left, right);
        int before = index - 1;
        if (left < before) {
            quickSortShorts(array, left, before);
        }
        if (index < right) {
            quickSortShorts(array, index, right);
        }
    }

    @UnsignedApi
    public static final void quickSortInts(int[] array, int left, int right) {
        int index = partitionInts(array, left, right);
        int before = index - 1;
        if (left < before) {
            quickSortInts(array, left, before);
        }
        if (index < right) {
            quickSortInts(array, index, right);
        }
    }

    /**
     * toIndex is exclusive, so sorting [0, 3) passes an inclusive end of 2.
     */
    @UnsignedApi
    public static final void sortLongs(@NotNull2 long[] array, int fromIndex, int toIndex) {
        Checks.checkNotNullParameter(array, "array");
        quickSortLongs(array, fromIndex, toIndex - 1);
    }

    /**
     * Same half-open contract as sortLongs, for bytes.
     */
    @UnsignedApi
    public static final void sortBytes(@NotNull2 byte[] array, int fromIndex, int toIndex) {
        Checks.checkNotNullParameter(array, "array");
        quickSortBytes(array, fromIndex, toIndex - 1);
    }

    /**
     * Same half-open contract as sortLongs, for shorts.
     */
    @UnsignedApi
    public static final void sortShorts(@NotNull2 short[] array, int fromIndex, int toIndex) {
        Checks.checkNotNullParameter(array, "array");
        quickSortShorts(array, fromIndex, toIndex - 1);
    }

    /**
     * Same half-open contract as sortLongs, for ints.
     */
    @UnsignedApi
    public static final void sortInts(@NotNull2 int[] array, int fromIndex, int toIndex) {
        Checks.checkNotNullParameter(array, "array");
        quickSortInts(array, fromIndex, toIndex - 1);
    }
}
