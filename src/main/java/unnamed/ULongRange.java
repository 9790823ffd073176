/*
 * Represents a closed range of unsigned 64-bit values held in signed long fields. Bounds are
 * compared with Long.compareUnsigned, so -1 stands for the largest unsigned value. Membership,
 * emptiness, equality and hashing work on the raw first and last bits, and the boxed accessors
 * wrap them as ULong for the ClosedRange and OpenEndRange interfaces.
 */
package unnamed;

@SinceVersion(version = "1.5")
@OptInMarker(markerClass = ExperimentalUnsignedTypes.class)
final public class ULongRange extends LongRangeBase implements ClosedRange, OpenEndRange {

    /**
     * The step is fixed at 1.
     */
    public ULongRange(long start, long endInclusive) {
        super(start, endInclusive, 1);
    }

    /**
     * Checks whether the specified [value] belongs to the range.
     *
     * @param value value to check for presence in this range
     */
    public boolean containsValue(long value) {
        final long compare1 = Long.compareUnsigned(first, value);
        final long compare2 = Long.compareUnsigned(value, last);
        // The casts to int keep the signs of the comparisons. Example: with first 0 and last -1
        // every value is contained, because nothing compares above -1 unsigned.
        return (int)compare1 <= 0 && (int)compare2 <= 0;
    }

    /**
     * Returns the exclusive upper bound of this range.
     */
    public long endExclusive() {
        // A last of -1 is the unsigned maximum, so adding one would wrap around to zero.
        if (last == -1) {
            throw new IllegalStateException("Cannot return the exclusive upper bound of a range that includes MAX_VALUE.");
        } else {
            // Adds the normalized one to last, giving the value just past the inclusive end.
            return ULong.normalize(1 & 0xffffffffL) + last;
        }
    }

    // Carries the annotations of the exclusive end bound.
    @DeprecatedNotice(message = "Can throw an exception when it's impossible to represent the value with ULong type, for example, when the range includes MAX_VALUE. It's recommended to use 'endInclusive' property that doesn't throw.")
    @SinceVersion(version = "1.9")
    @OptInMarker(markerClass = ExperimentalStdlibApi.class)
    public static void getEndExclusiveAnnotations() {}

    @Override
    public Comparable getEndExclusive() {
        return ULong.box(endExclusive());
    }

    @Override
    public boolean isEmpty() {
        // The range is empty exactly when first is above last in unsigned order. EMPTY uses first
        // -1 and last 0, which puts the maximum above the minimum.
        final long compare = Long.compareUnsigned(first, last);
        return (int)compare > 0;
    }

    @NotNull
    @Override
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        // Both bounds are printed as unsigned decimal, so a range ending at -1 shows the 64-bit
        // maximum rather than a negative number.
        return stringBuilder.append(ULong.toStringUnsigned(first)).append("..").append(UnsignedStrings.toUnsignedString(last, 10)).toString();
    }

    @Override
    public boolean equals(@Nullable2 Object other) {
        if (other instanceof ULongRange) {
            // All empty ranges are equal whatever their bounds. Otherwise both bounds must match
            // bit for bit.
            if (!isEmpty() || !((ULongRange)other).isEmpty()) {
                if (first != ((ULongRange)other).first) {
                    return false;
                };
                if (last != ((ULongRange)other).last) {
                    return false;
                };
                return true;
            };
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int r;
        // Every empty range hashes to -1, which matches equals treating all empty ranges as equal.
        if (isEmpty()) {
            r = -1;
        } else {
            // Each bound's high 32 bits are folded into its low bits before truncation to int,
            // with first's part multiplied by 31.
            r = 31 * (int)(first ^ ULong.normalize(first >>> 32));
            r = r + (int)(last ^ (last >>> 32));
        }
        return r;
    }

    @NotNull
    static final public ULongRange EMPTY = new ULongRange(-1, 0);

    @NotNull
    static final public ULongRange.Companion companion = new ULongRange.Companion(0);

    static final public ULongRange getEmpty() {
        return EMPTY;
    }

    @Override
    public Comparable getStart() {
        return ULong.box(first);
    }

    @Override
    public boolean contains(final Comparable value) {
        // A non-ULong argument throws ClassCastException. The test uses the unboxed data bits.
        return containsValue(((ULong)value).data);
    }

    @Override
    public Comparable getEndInclusive() {
        return ULong.box(last);
    }

    /**
     * Returns the last value of the range.
     */
    public long getLast() {
        return last;
    }

    /**
     * Returns the first value of the range.
     */
    public long getFirst() {
        return first;
    }

    /**
     * Gives access to EMPTY through an instance, using the same shared object as the static
     * getter.
     */
    static final public class Companion {
        public Companion() {
        }

        @NotNull
        final public ULongRange getEmpty() {
            return ULongRange.getEmpty();
        }

        public Companion(int i) {
        }
    }


}
