/*
 * Immutable holder for three values, any of which may be null, with field-by-field equality,
 * hashing and a "(a, b, c)" text form. copy builds a new triple from explicit values. copy$default
 * keeps each original field whose mask bit is set and takes the argument for the rest.
 */
package unnamed;

import java.io.Serializable;

public final class Triple<A, B, C> implements Serializable {
    public final A first;
    public final B second;
    public final C third;

    public Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    public final C getThird() {
        return this.third;
    }

    @NotNull2
    public final Triple<A, B, C> copy(A first, B second, C third) {
        return new Triple<>(first, second, third);
    }

    public final A component1() {
        return this.first;
    }

    public final B component2() {
        return this.second;
    }

    public final C component3() {
        return this.third;
    }

    /**
     * Bits 1, 2 and 4 keep first, second and third from the original. For example, mask 5 keeps
     * first and third and takes second from the argument.
     */
    public static Triple copy$default(Triple triple, Object first, Object second, Object third, int mask, Object marker) {
        if((mask & 1) != 0) {
            first = triple.first;
        }
        if((mask & 2) != 0) {
            second = triple.second;
        }
        if((mask & 4) != 0) {
            third = triple.third;
        }
        return triple.copy(first, second, third);
    }

    @Override
    @NotNull2
    public String toString() {
        // A null field prints as null, for example "(1, null, x)".
        return "(" + this.first + ", " + this.second + ", " + this.third + ')';
    }

    @Override
    public int hashCode() {
        A first = this.first;
        int firstHash = (first == null ? 0 : first.hashCode());
        B second = this.second;
        int secondHash = (second == null ? 0 : second.hashCode());
        C third = this.third;
        // The hash is (h1 * 31 + h2) * 31 + h3, with null counting as 0, and 0x1F is 31, so both
        // branches agree. Hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
        return third == null ? (firstHash * 0x1F + secondHash) * 0x1F : (firstHash * 0x1F + secondHash) * 31 + third.hashCode();
    }

    @Override
    public boolean equals(@Nullable2 Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof Triple)) {
            return false;
        }
        // Fields are compared in order with Checks.areEqual, and the method stops at the first
        // mismatch; type arguments play no part.
        if(!Checks.areEqual(this.first, ((Triple)other).first)) {
            return false;
        }
        if(!Checks.areEqual(this.second, ((Triple)other).second)) {
            return false;
        }
        if(!Checks.areEqual(this.third, ((Triple)other).third)) {
            return false;
        }
        return true;
    }
}
