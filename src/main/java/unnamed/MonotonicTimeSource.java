/*
 * Measures time as System.nanoTime minus startTime, which is captured when the class loads, so
 * each mark is an offset from that moment. markNow wraps the current offset in a ValueTimeMark.
 * plus, minus and elapsedSince do nanosecond arithmetic on raw mark values through SaturatedMath.
 */
package unnamed;

@SinceKotlin(version = "1.3")
public final class MonotonicTimeSource implements TimeSource.WithMarks {
    public static final @NotNull MonotonicTimeSource INSTANCE = new MonotonicTimeSource(0);

    public static final long startTime = System.nanoTime();

    public MonotonicTimeSource() {
    }

    private final long nowNanos() {
        // Only differences between readings are meaningful, because nanoTime has no fixed origin.
        return System.nanoTime() - startTime;
    }

    @NotNull
    @Override
    public String toString() {
        return "TimeSource(System.nanoTime())";
    }

    /**
     * @return a [TimeMark] corresponding to the current moment in time.
     */
    @Override
    public TimeMark markNow() {
        long now = nowNanos();
        return new TimeSource.Monotonic.ValueTimeMark(now);
    }

    public final long plus(long timeMark, long duration) {
        return SaturatedMath.saturatingAdd(timeMark, DurationUnit.NANOSECONDS, duration);
    }

    public final long minus(long timeMark, long duration) {
        return SaturatedMath.saturatingSubtract(timeMark, duration, DurationUnit.NANOSECONDS);
    }

    public final long elapsedSince(long timeMark) {
        return SaturatedMath.saturatingDiff(nowNanos(), timeMark, DurationUnit.NANOSECONDS);
    }

    /**
     * Returns the same raw offset that markNow wraps.
     */
    public long elapsedNanos() {
        return nowNanos();
    }

    public MonotonicTimeSource(int i) {
    }
}
