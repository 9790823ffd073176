/*
 * Ordering that inverts a wrapped ordering by swapping the arguments of compare and by answering
 * min with the wrapped max and max with the wrapped min. Reversing it again returns the wrapped
 * ordering instead of nesting another wrapper, and equality and hashing are derived from the
 * wrapped ordering.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Ordering that compares in the opposite order of the wrapped ordering.
 */
@GeneratedCode(serializable = true)
public final class Reverse<T> extends Ordering<T> implements Serializable {
    private static final long serialVersionUID = 0;
    public final Ordering<? super T> forward;

    public Reverse(Ordering<? super T> forward) {
        // getClass on a null argument throws NullPointerException, so construction fails at once
        // instead of on the first compare.
        forward.getClass();
        this.forward = forward;
    }

    @Override
    public int compare(T a, T b) {
        // Example: if forward puts a before b, forward.compare(b, a) is positive for a consistent
        // ordering, so here a sorts after b.
        return forward.compare(b, a);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <S extends T> Ordering<S> reverse() {
        // The cast holds because forward orders any supertype of T, so it also orders S.
        return (Ordering<S>) forward;
    }

    @Override
    public <E extends T> E min(Iterator<E> iterator) {
        return forward.max(iterator);
    }

    @Override
    public <E extends T> E min(Iterable<E> iterable) {
        return forward.max(iterable);
    }

    @Override
    public <E extends T> E min(E a, E b) {
        return forward.max(a, b);
    }

    @Override
    public <E extends T> E min(E a, E b, E c, E... rest) {
        return forward.max(a, b, c, rest);
    }

    @Override
    public <E extends T> E max(Iterator<E> iterator) {
        return forward.min(iterator);
    }

    @Override
    public <E extends T> E max(Iterable<E> iterable) {
        return forward.min(iterable);
    }

    @Override
    public <E extends T> E max(E a, E b) {
        return forward.min(a, b);
    }

    @Override
    public <E extends T> E max(E a, E b, E c, E... rest) {
        return forward.min(a, b, c, rest);
    }

    @Override
    public int hashCode() {
        // Negating gives a hash different from forward's, except when that hash is 0 or
        // Integer.MIN_VALUE, which both negate to themselves.
        return -forward.hashCode();
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Reverse) {
            Reverse<?> that = (Reverse<?>) object;
            // Two reversals are equal exactly when their wrapped orderings are equal.
            return this.forward.equals(that.forward);
        }
        return false;
    }

    @Override
    public String toString() {
        return forward + ".reverse()";
    }
}
