/*
 * Represents the float interval from start, included, to endExclusive, excluded. Membership,
 * equality and hashing treat every empty range alike.
 */
package unnamed;

public final class FloatHalfOpenRange implements OpenEndRange {
    public final float start;
    public final float endExclusive;

    public FloatHalfOpenRange(float start, float endExclusive) {
        this.start = start;
        this.endExclusive = endExclusive;
    }

    @Override
    public boolean contains(Comparable comparable) {
        // An argument that is not a Number fails with ClassCastException.
        return this.containsFloat(((Number) comparable).floatValue());
    }

    @Override
    public boolean equals(@Nullable2 Object o) {
        if (o instanceof FloatHalfOpenRange) {
            // Any two empty ranges are equal whatever their bounds, for example 3f..<1f and
            // 5f..<5f. hashCode returns -1 for every empty range to stay consistent with this.
            return isEmpty() && ((FloatHalfOpenRange) o).isEmpty() ||
                    (this.start == ((FloatHalfOpenRange) o).start &&
                            this.endExclusive == ((FloatHalfOpenRange) o).endExclusive);
        }
        return false;
    }

    @Override
    public Comparable getStart() {
        return this.start;
    }

    @Override
    public int hashCode() {
        return this.isEmpty() ? -1 : 31 * Float.hashCode(this.start) + Float.hashCode(this.endExclusive);
    }

    @Override
    public boolean isEmpty() {
        // Written as a negated comparison, so a NaN bound also makes the range empty.
        return !(this.start < this.endExclusive);
    }

    @NotNull
    public Float getStartFloat() {
        return this.start;
    }

    @NotNull
    public Float getEndExclusiveFloat() {
        return this.endExclusive;
    }

    private boolean lessOrEqual(float a, float b) {
        return a <= b;
    }

    @Override
    @NotNull
    public String toString() {
        return this.start + "..<" + this.endExclusive;
    }

    public boolean containsFloat(float value) {
        // Example: 0f..<1f contains 0f and 0.5f but not 1f.
        return this.lessOrEqual(this.start, value) && value < this.endExclusive;
    }

    @Override
    public Comparable getEndExclusive() {
        return this.endExclusive;
    }
}
