/*
 * Static bit-level helpers for int, long, float and double, each forwarding straight to the
 * matching java.lang.Integer, Long, Float or Double method with no state kept between calls.
 * Counting, rotation and single-bit extraction come in int and long overloads. The other methods
 * classify floating-point values or convert them to and from raw IEEE 754 bit patterns, and two of
 * them take a companion receiver that is only null-checked.
 */
package unnamed;

public class BitOps extends FloorDivModKt {
    public BitOps() {
        super(0);
    }

    @SinceKotlin(version = "1.4")
    @InlineOnly
    @OptIn(markerClass = {ExperimentalStdlibApi.class})
    public static final int countLeadingZeroBits(int value) {
        // Counts the zero bits above the highest set bit: 1 gives 31, and 0 gives 32 because no
        // bit is set.
        return Integer.numberOfLeadingZeros(value);
    }

    @SinceKotlin(version = "1.4")
    @InlineOnly
    @OptIn(markerClass = {ExperimentalStdlibApi.class})
    public static final int countOneBits(int value) {
        // Population count over all 32 bits, so 7 gives 3 and -1 gives 32.
        return Integer.bitCount(value);
    }

    @SinceKotlin(version = "1.4")
    @InlineOnly
    @OptIn(markerClass = {ExperimentalStdlibApi.class})
    public static final int countTrailingZeroBits(int value) {
        // Counts the zero bits below the lowest set bit: 8 (binary 1000) gives 3, and 0 gives 32.
        return Integer.numberOfTrailingZeros(value);
    }

    @SinceKotlin(version = "1.4")
    @InlineOnly
    @OptIn(markerClass = {ExperimentalStdlibApi.class})
    public static final int countLeadingZeroBits(long value) {
        // Same count over 64 bits, so 0L gives 64 and 1L gives 63.
        return Long.numberOfLeadingZeros(value);
    }

    @SinceKotlin(version = "1.4")
    @InlineOnly
    @OptIn(markerClass = {ExperimentalStdlibApi.class})
    public static final int countOneBits(long value) {
        return Long.bitCount(value);
    }

    @SinceKotlin(version = "1.4")
    @InlineOnly
    @OptIn(markerClass = {ExperimentalStdlibApi.class})
    public static final int countTrailingZeroBits(long value) {
        return Long.numberOfTrailingZeros(value);
    }

    @SinceKotlin(version = "1.2")
    @InlineOnly
    public static final double bitsToDouble(DoubleCompanion bitsToDouble, long j) {
        // The receiver is only null-checked; the result depends on j alone.
        ParameterChecks.checkNotNull(bitsToDouble, "<this>");
        return Double.longBitsToDouble(j);
    }

    @SinceKotlin(version = "1.2")
    @InlineOnly
    public static final float bitsToFloat(FloatCompanion bitsToFloat, int i) {
        ParameterChecks.checkNotNull(bitsToFloat, "<this>");
        return Float.intBitsToFloat(i);
    }

    @SinceKotlin(version = "1.6")
    @InlineOnly
    @OptIn(markerClass = {ExperimentalStdlibApi.class})
    public static final int rotateLeft(int rotateLeft, int i) {
        // Only the low five bits of i are used, so a distance of 33 acts like 1; rotating
        // 0x80000001 left by 1 gives 3.
        return Integer.rotateLeft(rotateLeft, i);
    }

    @SinceKotlin(version = "1.6")
    @InlineOnly
    @OptIn(markerClass = {ExperimentalStdlibApi.class})
    public static final int rotateRight(int rotateRight, int i) {
        // Bits leaving the low end come back in at the top: rotating 1 right by 1 gives
        // Integer.MIN_VALUE.
        return Integer.rotateRight(rotateRight, i);
    }

    @SinceKotlin(version = "1.6")
    @InlineOnly
    @OptIn(markerClass = {ExperimentalStdlibApi.class})
    public static final long rotateLeft(long rotateLeft, int i) {
        return Long.rotateLeft(rotateLeft, i);
    }

    @SinceKotlin(version = "1.6")
    @InlineOnly
    @OptIn(markerClass = {ExperimentalStdlibApi.class})
    public static final long rotateRight(long rotateRight, int i) {
        return Long.rotateRight(rotateRight, i);
    }

    @SinceKotlin(version = "1.4")
    @InlineOnly
    @OptIn(markerClass = {ExperimentalStdlibApi.class})
    public static final int highestOneBit(int highestOneBit) {
        // Keeps only the highest set bit: 10 (binary 1010) gives 8, and 0 gives 0.
        return Integer.highestOneBit(highestOneBit);
    }

    @SinceKotlin(version = "1.4")
    @InlineOnly
    @OptIn(markerClass = {ExperimentalStdlibApi.class})
    public static final int lowestOneBit(int lowestOneBit) {
        // Keeps only the lowest set bit: 12 (binary 1100) gives 4.
        return Integer.lowestOneBit(lowestOneBit);
    }

    @SinceKotlin(version = "1.4")
    @InlineOnly
    @OptIn(markerClass = {ExperimentalStdlibApi.class})
    public static final long highestOneBit(long highestOneBit) {
        return Long.highestOneBit(highestOneBit);
    }

    @SinceKotlin(version = "1.4")
    @InlineOnly
    @OptIn(markerClass = {ExperimentalStdlibApi.class})
    public static final long lowestOneBit(long lowestOneBit) {
        return Long.lowestOneBit(lowestOneBit);
    }

    @InlineOnly
    public static final boolean isFinite(double isFinite) {
        // True only when the value is neither infinite nor NaN, so 0.0 and Double.MAX_VALUE pass.
        return (Double.isInfinite(isFinite) || Double.isNaN(isFinite)) ? false : true;
    }

    @InlineOnly
    public static final boolean isFinite(float isFinite) {
        return (Float.isInfinite(isFinite) || Float.isNaN(isFinite)) ? false : true;
    }

    @InlineOnly
    public static final boolean isInfinite(double isInfinite) {
        return Double.isInfinite(isInfinite);
    }

    @InlineOnly
    public static final boolean isInfinite(float isInfinite) {
        return Float.isInfinite(isInfinite);
    }

    @InlineOnly
    public static final boolean isNaN(double isNaN) {
        return Double.isNaN(isNaN);
    }

    @InlineOnly
    public static final boolean isNaN(float isNaN) {
        return Float.isNaN(isNaN);
    }

    @SinceKotlin(version = "1.2")
    @InlineOnly
    public static final int floatToIntBits(float f) {
        // Every NaN maps to one canonical bit pattern, unlike floatToRawIntBits, which keeps a
        // NaN's payload bits.
        return Float.floatToIntBits(f);
    }

    @SinceKotlin(version = "1.2")
    @InlineOnly
    public static final long doubleToLongBits(double d) {
        return Double.doubleToLongBits(d);
    }

    @SinceKotlin(version = "1.2")
    @InlineOnly
    public static final int floatToRawIntBits(float f) {
        return Float.floatToRawIntBits(f);
    }

    @SinceKotlin(version = "1.2")
    @InlineOnly
    public static final long doubleToRawLongBits(double d) {
        return Double.doubleToRawLongBits(d);
    }

    /**
     * Both constructors pass 0 to the FloorDivModKt constructor; the int argument here is ignored.
     */
    public BitOps(int i) {
        super(0);
    }
}
