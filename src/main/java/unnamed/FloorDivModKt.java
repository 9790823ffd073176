/*
 * Floor division and floored remainder for each pairing of byte, short, int and long operands,
 * plus floored remainder for float and double. Narrow operands are widened to int, or to long when
 * either side is long, and each method corrects Java's truncating / or % by one step. The quotient
 * rounds toward negative infinity and the remainder takes the divisor's sign, so floorDiv(a, b) *
 * b + mod(a, b) gives back a barring overflow. Integer mod returns the divisor's type, which
 * always holds the result because its magnitude is below the divisor's; floating mod returns
 * double unless both operands are float.
 */
package unnamed;

/**
 * Floor division and modulo helpers; the modulo result takes the sign of the divisor.
 */
public class FloorDivModKt extends NumberFunctionsBase {
    public FloorDivModKt() {
        super(0);
    }

    /**
     * Example: floorDiv(-7, 2) truncates to -3; the signs differ and 2 * -3 is -6, not -7, so the
     * result is -4, while floorDiv(-6, 2) is exact and stays -3. A zero divisor throws
     * ArithmeticException from /.
     */
    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final int floorDiv(byte dividend, byte divisor) {
        // Byte and short operands are promoted to int here, so floorDiv((byte) -128, (byte) -1)
        // returns 128 without wrapping.
        int quotient = dividend / divisor;
        // (dividend ^ divisor) < 0 is true exactly when the sign bits differ, the only case where
        // truncation and flooring can disagree.
        return (dividend ^ divisor) < 0 && divisor * quotient != dividend ? quotient - 1 : quotient;
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final int floorDiv(byte dividend, int divisor) {
        int quotient = dividend / divisor;
        return (dividend ^ divisor) < 0 && divisor * quotient != dividend ? quotient - 1 : quotient;
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final int floorDiv(byte dividend, short divisor) {
        int quotient = dividend / divisor;
        return (dividend ^ divisor) < 0 && divisor * quotient != dividend ? quotient - 1 : quotient;
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final int floorDiv(int dividend, byte divisor) {
        int quotient = dividend / divisor;
        return (dividend ^ divisor) < 0 && divisor * quotient != dividend ? quotient - 1 : quotient;
    }

    /**
     * The int-by-int case can overflow: Integer.MIN_VALUE / -1 wraps to Integer.MIN_VALUE, the
     * signs then match, and that value is returned unchanged.
     */
    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final int floorDiv(int dividend, int divisor) {
        int quotient = dividend / divisor;
        return (dividend ^ divisor) < 0 && divisor * quotient != dividend ? quotient - 1 : quotient;
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final int floorDiv(int dividend, short divisor) {
        int quotient = dividend / divisor;
        return (dividend ^ divisor) < 0 && divisor * quotient != dividend ? quotient - 1 : quotient;
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final int floorDiv(short dividend, byte divisor) {
        int quotient = dividend / divisor;
        return (dividend ^ divisor) < 0 && divisor * quotient != dividend ? quotient - 1 : quotient;
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final int floorDiv(short dividend, int divisor) {
        int quotient = dividend / divisor;
        return (dividend ^ divisor) < 0 && divisor * quotient != dividend ? quotient - 1 : quotient;
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final int floorDiv(short dividend, short divisor) {
        int quotient = dividend / divisor;
        return (dividend ^ divisor) < 0 && divisor * quotient != dividend ? quotient - 1 : quotient;
    }

    /**
     * Overloads with one long operand copy the narrower one into a long local first, so the
     * division, product check and xor all run in 64 bits.
     */
    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final long floorDiv(byte dividend, long divisor) {
        long value = dividend;
        long quotient = value / divisor;
        return (value ^ divisor) < 0L && divisor * quotient != value ? quotient - 1L : quotient;
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final long floorDiv(int dividend, long divisor) {
        long value = dividend;
        long quotient = value / divisor;
        return (value ^ divisor) < 0L && divisor * quotient != value ? quotient - 1L : quotient;
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final long floorDiv(long dividend, byte divisor) {
        long value = divisor;
        long quotient = dividend / value;
        return (dividend ^ value) < 0L && value * quotient != dividend ? quotient - 1L : quotient;
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final long floorDiv(long dividend, int divisor) {
        long value = divisor;
        long quotient = dividend / value;
        return (dividend ^ value) < 0L && value * quotient != dividend ? quotient - 1L : quotient;
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final long floorDiv(long dividend, long divisor) {
        long quotient = dividend / divisor;
        return (dividend ^ divisor) < 0L && divisor * quotient != dividend ? quotient - 1L : quotient;
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final long floorDiv(long dividend, short divisor) {
        long value = divisor;
        long quotient = dividend / value;
        return (dividend ^ value) < 0L && value * quotient != dividend ? quotient - 1L : quotient;
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final long floorDiv(short dividend, long divisor) {
        long value = dividend;
        long quotient = value / divisor;
        return (value ^ divisor) < 0L && divisor * quotient != value ? quotient - 1L : quotient;
    }

    /**
     * Floored remainder without branching: the correction mask is all ones only when the remainder
     * is non-zero and its sign differs from the divisor's, and then the divisor is added to the
     * truncated remainder.
     */
    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final byte mod(byte dividend, byte divisor) {
        int remainder = dividend % divisor;
        // (-remainder | remainder) has its sign bit set for any non-zero remainder and (remainder
        // ^ divisor) when the signs differ; >> 31 binds before & and spreads that bit. Trace
        // mod(-7, 3): remainder -1, mask -1, result -1 + 3 = 2; mod(7, -3) gives 1 - 3 = -2;
        // mod(6, -3) has remainder 0, mask 0, result 0.
        return (byte) (remainder + (divisor & ((remainder ^ divisor) & (-remainder | remainder)) >> 31));
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final byte mod(int dividend, byte divisor) {
        // The byte cast loses nothing: the result lies between zero and the divisor, so with
        // divisor -128 it falls in -127..0.
        int remainder = dividend % divisor;
        return (byte) (remainder + (divisor & ((remainder ^ divisor) & (-remainder | remainder)) >> 31));
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final byte mod(long dividend, byte divisor) {
        // With a long dividend the remainder is taken in 64 bits and the mask uses >> 63; only the
        // final result is narrowed.
        long value = divisor;
        long remainder = dividend % value;
        return (byte) (remainder + (value & ((remainder ^ value) & (-remainder | remainder)) >> 63));
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final byte mod(short dividend, byte divisor) {
        int remainder = dividend % divisor;
        return (byte) (remainder + (divisor & ((remainder ^ divisor) & (-remainder | remainder)) >> 31));
    }

    /**
     * Floating remainders use a branch instead: Java's % keeps the dividend's sign, so a non-zero
     * remainder whose sign differs from the divisor's gets the divisor added. mod(-7.5, 2.0): -1.5
     * becomes 0.5; mod(5.0, -3.0): 2.0 becomes -1.0.
     */
    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final double mod(double dividend, double divisor) {
        double remainder = dividend % divisor;
        // A zero divisor gives NaN rather than an exception, since % yields NaN and NaN + 0.0
        // stays NaN; a -0.0 remainder compares equal to 0.0 and is returned unchanged.
        return remainder != 0.0 && Math.signum(remainder) != Math.signum(divisor) ? remainder + divisor : remainder;
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final double mod(double dividend, float divisor) {
        // The float divisor is widened to double before %, so the arithmetic runs at double
        // precision.
        double value = divisor;
        double remainder = dividend % value;
        return remainder != 0.0 && Math.signum(remainder) != Math.signum(value) ? remainder + value : remainder;
    }

    /**
     * The float dividend is promoted to double by %, so a value such as 0.1f enters as its exact
     * float value, not as 0.1.
     */
    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final double mod(float dividend, double divisor) {
        double remainder = dividend % divisor;
        return remainder != 0.0 && Math.signum(remainder) != Math.signum(divisor) ? remainder + divisor : remainder;
    }

    /**
     * Float by float stays in float arithmetic throughout, including the added divisor.
     */
    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final float mod(float dividend, float divisor) {
        float remainder = dividend % divisor;
        return remainder != 0.0F && Math.signum(remainder) != Math.signum(divisor) ? remainder + divisor : remainder;
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final int mod(byte dividend, int divisor) {
        int remainder = dividend % divisor;
        return remainder + (divisor & ((remainder ^ divisor) & (-remainder | remainder)) >> 31);
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final int mod(int dividend, int divisor) {
        int remainder = dividend % divisor;
        return remainder + (divisor & ((remainder ^ divisor) & (-remainder | remainder)) >> 31);
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final int mod(long dividend, int divisor) {
        // Computes in 64 bits and narrows to int at the end, which always fits because the
        // result's magnitude is below that of the int divisor.
        long value = divisor;
        long remainder = dividend % value;
        return (int) (remainder + (value & ((remainder ^ value) & (-remainder | remainder)) >> 63));
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final int mod(short dividend, int divisor) {
        int remainder = dividend % divisor;
        return remainder + (divisor & ((remainder ^ divisor) & (-remainder | remainder)) >> 31);
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final long mod(byte dividend, long divisor) {
        // A narrower dividend is promoted to long by % against the long divisor, so no local copy
        // is needed and the mask shift is 63.
        long remainder = dividend % divisor;
        return remainder + (divisor & ((remainder ^ divisor) & (-remainder | remainder)) >> 63);
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final long mod(int dividend, long divisor) {
        long remainder = dividend % divisor;
        return remainder + (divisor & ((remainder ^ divisor) & (-remainder | remainder)) >> 63);
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final long mod(long dividend, long divisor) {
        long remainder = dividend % divisor;
        return remainder + (divisor & ((remainder ^ divisor) & (-remainder | remainder)) >> 63);
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final long mod(short dividend, long divisor) {
        long remainder = dividend % divisor;
        return remainder + (divisor & ((remainder ^ divisor) & (-remainder | remainder)) >> 63);
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final short mod(byte dividend, short divisor) {
        int remainder = dividend % divisor;
        return (short) (remainder + (divisor & ((remainder ^ divisor) & (-remainder | remainder)) >> 31));
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final short mod(int dividend, short divisor) {
        int remainder = dividend % divisor;
        return (short) (remainder + (divisor & ((remainder ^ divisor) & (-remainder | remainder)) >> 31));
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final short mod(long dividend, short divisor) {
        long value = divisor;
        long remainder = dividend % value;
        return (short) (remainder + (value & ((remainder ^ value) & (-remainder | remainder)) >> 63));
    }

    @SinceKotlin(version = "1.5")
    @PlatformMarker
    @InlineOnly
    public static final short mod(short dividend, short divisor) {
        int remainder = dividend % divisor;
        return (short) (remainder + (divisor & ((remainder ^ divisor) & (-remainder | remainder)) >> 31));
    }

    public FloorDivModKt(int i) {
        super(0);
    }
}
