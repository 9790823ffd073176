package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * One or more variables that together maintain an initially zero long sum.
 * Under concurrent updates, the sum may be transiently inconsistent with respect to a true atomic counter.
 */
public final class LongCounter extends LongAdderBase implements Serializable, Counter {
    private static final long serialVersionUID = 7249069246863182397L;

    /**
     * Creates a new adder with initial sum of zero.
     */
    public LongCounter() {
        super(0);
    }

    /**
     * Returns the sum as a double after a widening primitive conversion.
     */
    @Override
    public double doubleValue() {
        return (double)sum();
    }

    /**
     * Equivalent to {@code add(1)}.
     */
    @Override
    public void increment() {
        add(1L);
    }

    /**
     * Equivalent to {@code add(-1)}.
     */
    public void decrement() {add(-1L);}

    /**
     * Adds the given value, falling back to the striped cells under contention.
     *
     * @param x the value to add
     */
    @Override
    public void add(long x) {
        Cell[] cs = cells;
        if (cs == null) {
            long b = base;
            if (casBase(b, b + x)) {
                return;
            }
        }
        final int[] hc = probe.get();
        boolean uncontended = true;
        if (hc != null && cs != null) {
            int n = cs.length;
            if (n >= 1) {
                Cell c = cs[n - 1 & hc[0]];
                if (c != null) {
                    long v = c.value;
                    uncontended = c.cas(v, v + x);
                    if (uncontended) {
                        return;
                    }
                }
            }
        }
        longAccumulate(x, hc, uncontended);
    }

    /**
     * Combines two values by adding them.
     */
    @Override
    public final long combine(long x, long y) {
        return x + y;
    }

    /**
     * Save the state to a stream (that is, serialize it).
     * @serialData
     * The current {@linkplain #sum() sum} is written.
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        s.defaultWriteObject();
        s.writeLong(sum());
    }

    /**
     * Reconstitute a {@code LongCounter} instance from a stream (that is, deserialize it).
     */
    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
        s.defaultReadObject();
        busy = 0;
        cells = null;
        base = s.readLong();
    }

    /**
     * Returns the current sum.  The returned value is <em>NOT</em> an atomic snapshot;
     * invocation in the absence of concurrent updates returns an accurate result,
     * but concurrent updates that occur while the sum is being calculated might not be incorporated.
     *
     * @return the sum
     */
    @Override
    public long sum() {
        long sum = base;
        Cell[] cs = cells;
        if (cs != null) {
            for (Cell c : cs) {
                if (c != null) {
                    sum += c.value;
                }
            }
        }
        return sum;
    }

    /**
     * Equivalent to {@link LongCounter#sum} followed by resetting the base and all cells to zero.
     * If there are updates concurrent with this method, the returned value is <em>not</em> guaranteed to be the final value
     * occurring before the reset.
     *
     * @return the sum
     */
    public long sumAndReset() {
        long sum = base;
        Cell[] cs = cells;
        base = 0L;
        if (cs != null) {
            for (Cell c : cs) {
                if (c != null) {
                    sum += c.value;
                    c.value = 0L;
                }
            }
        }
        return sum;
    }

    /**
     * Resets variables maintaining the sum to zero.
     * This method is only effective if there are no concurrent updates.
     */
    public void reset() {
        setValue(0L);
    }

    /**
     * Returns the String representation of the {@link #sum}.
     * @return the String representation of the {@link #sum}
     */
    @Override
    public String toString() {
        return Long.toString(sum());
    }

    /**
     * Equivalent to {@link #sum}.
     *
     * @return the sum
     */
    @Override
    public long longValue() {
        return sum();
    }

    /**
     * Returns the {@link #sum} as an int after a narrowing primitive conversion.
     */
    @Override
    public int intValue() {
        return (int)sum();
    }

    /**
     * Returns the {@link #sum} as a float after a widening primitive conversion.
     */
    @Override
    public float floatValue() {
        return (float)sum();
    }

    public LongCounter(int i) {
        super(0);
    }
}
