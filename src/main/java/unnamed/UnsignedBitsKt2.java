/*
 * Static bit utilities for byte and short that treat the value as unsigned. Each method widens the
 * value to int with a 0xff or 0xffff mask, so that sign extension adds no set bits, applies an
 * Integer bit method, and corrects the result for the narrower width.
 */
package unnamed;

/**
 * Bit operations on byte and short values.
 */
public class UnsignedBitsKt2 extends NumberBitsBase {

    public UnsignedBitsKt2() {
        super(0);
    }

    @SinceVersion(version = "1.4")
    @InlineOnly
    @FormerlyExperimental(markerClass = ExperimentalMarker.class)
    public static final int countLeadingZeroBits(byte b) {
        // Example: b = 0x10 gives numberOfLeadingZeros(16) = 27 on 32 bits, and subtracting 24
        // gives 3 within the byte. For b = 0 the result is 32 - 24 = 8.
        return Integer.numberOfLeadingZeros(b & 0xff) - 24;
    }

    @SinceVersion(version = "1.4")
    @InlineOnly
    @FormerlyExperimental(markerClass = ExperimentalMarker.class)
    public static final int countLeadingZeroBits(short s) {
        return Integer.numberOfLeadingZeros(s & 0xffff) - 16;
    }

    @SinceVersion(version = "1.4")
    @InlineOnly
    @FormerlyExperimental(markerClass = ExperimentalMarker.class)
    public static final int countOneBits(byte b) {
        return Integer.bitCount(b & 0xff);
    }

    @SinceVersion(version = "1.4")
    @InlineOnly
    @FormerlyExperimental(markerClass = ExperimentalMarker.class)
    public static final int countOneBits(short s) {
        return Integer.bitCount(s & 0xffff);
    }

    @SinceVersion(version = "1.4")
    @InlineOnly
    @FormerlyExperimental(markerClass = ExperimentalMarker.class)
    public static final int countTrailingZeroBits(byte b) {
        // Setting bit 8 caps the count at 8, so b = 0 gives 8 rather than 32. For a negative b,
        // sign extension sets only bits above 7, which cannot lower the trailing count.
        return Integer.numberOfTrailingZeros(b | 0x100);
    }

    @SinceVersion(version = "1.4")
    @InlineOnly
    @FormerlyExperimental(markerClass = ExperimentalMarker.class)
    public static final int countTrailingZeroBits(short s) {
        return Integer.numberOfTrailingZeros(s | 0x10000);
    }

    @SinceVersion(version = "1.6")
    @FormerlyExperimental(markerClass = ExperimentalMarker.class)
    public static final byte rotateLeft(byte b, int bitCount) {
        // The mask reduces any count, including a negative one, to 0..7. For example, -1 becomes
        // 7, which is the same as rotating right by one.
        int shift = bitCount & 7;
        // The masked value supplies the bits that wrap around to the bottom, and the left shift
        // supplies the top; the byte cast drops anything above bit 7. Example: b = 0x81 with shift
        // 1 gives 1 | 0xFFFFFF02, which casts to 0x03.
        return (byte) ((b & 0xff) >>> (8 - shift) | b << shift);
    }

    @SinceVersion(version = "1.6")
    @FormerlyExperimental(markerClass = ExperimentalMarker.class)
    public static final short rotateLeft(short s, int bitCount) {
        int shift = bitCount & 0xf;
        return (short) ((s & 0xffff) >>> (16 - shift) | s << shift);
    }

    @SinceVersion(version = "1.6")
    @FormerlyExperimental(markerClass = ExperimentalMarker.class)
    public static final byte rotateRight(byte b, int bitCount) {
        int shift = bitCount & 7;
        // With shift 0, b << 8 lands entirely outside the byte, so the cast returns b unchanged.
        return (byte) ((b & 0xff) >>> shift | b << (8 - shift));
    }

    @SinceVersion(version = "1.6")
    @FormerlyExperimental(markerClass = ExperimentalMarker.class)
    public static final short rotateRight(short s, int bitCount) {
        int shift = bitCount & 0xf;
        return (short) ((s & 0xffff) >>> shift | s << (16 - shift));
    }

    @SinceVersion(version = "1.4")
    @InlineOnly
    @FormerlyExperimental(markerClass = ExperimentalMarker.class)
    public static final byte takeHighestOneBit(byte b) {
        // The mask keeps a negative byte from reporting bit 31. For example, (byte) 0x90 gives
        // 0x80, which the cast stores as -128.
        return (byte) Integer.highestOneBit(b & 0xff);
    }

    @SinceVersion(version = "1.4")
    @InlineOnly
    @FormerlyExperimental(markerClass = ExperimentalMarker.class)
    public static final short takeHighestOneBit(short s) {
        return (short) Integer.highestOneBit(s & 0xffff);
    }

    @SinceVersion(version = "1.4")
    @InlineOnly
    @FormerlyExperimental(markerClass = ExperimentalMarker.class)
    public static final byte takeLowestOneBit(byte b) {
        // No mask is needed here, because sign extension adds only bits above the lowest set bit.
        // The int's lowest one bit therefore equals the byte's, and 0 stays 0.
        return (byte) Integer.lowestOneBit(b);
    }

    @SinceVersion(version = "1.4")
    @InlineOnly
    @FormerlyExperimental(markerClass = ExperimentalMarker.class)
    public static final short takeLowestOneBit(short s) {
        return (short) Integer.lowestOneBit(s);
    }

    public UnsignedBitsKt2(int i) {
        super(0);
    }
}
