/*
 * Static bit helpers that treat long, int, short and byte values as unsigned, each delegating to a
 * Long or Integer bit method. Byte and short inputs are masked with 255 or 65535 before widening
 * so sign extension adds no set bits, and their leading-zero counts subtract the 24 or 16 high
 * bits of the int. Narrow rotations go through UnsignedBitsKt2.
 */
package unnamed;

public final class UnsignedBitsKt {
    @InlineMarker
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    @SinceKotlin(version = "1.5")
    public static final int leadingZerosOfLong(long j) {
        // Returns 64 for 0.
        return Long.numberOfLeadingZeros(j);
    }

    @InlineMarker
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    @SinceKotlin(version = "1.5")
    public static final int leadingZerosOfInt(int i) {
        // Returns 32 for 0.
        return Integer.numberOfLeadingZeros(i);
    }

    @InlineMarker
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    @SinceKotlin(version = "1.5")
    public static final int leadingZerosOfByte(byte b) {
        // Masking keeps only the 8 byte bits, then 24 is subtracted for the unused high bits of
        // the int: 1 gives 31 - 24 = 7, -1 gives 24 - 24 = 0 and 0 gives 8.
        return Integer.numberOfLeadingZeros(b & 255) - 24;
    }

    @InlineMarker
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    @SinceKotlin(version = "1.5")
    public static final int leadingZerosOfShort(short s) {
        // Same scheme over 16 bits: 1 gives 31 - 16 = 15, and 0 gives 16.
        return Integer.numberOfLeadingZeros(s & 65535) - 16;
    }

    @InlineMarker
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    @SinceKotlin(version = "1.5")
    public static final int bitCountOfLong(long j) {
        return Long.bitCount(j);
    }

    @InlineMarker
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    @SinceKotlin(version = "1.5")
    public static final int bitCountOfInt(int i) {
        return Integer.bitCount(i);
    }

    @InlineMarker
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    @SinceKotlin(version = "1.5")
    public static final int bitCountOfByte(byte b) {
        // The mask turns -1 into 255 before it reaches UInt.ԯ and the count.
        return Integer.bitCount(UInt.ԯ(b & 255));
    }

    @InlineMarker
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    @SinceKotlin(version = "1.5")
    public static final int bitCountOfShort(short s) {
        // Likewise -1 becomes 65535 before the count.
        return Integer.bitCount(UInt.ԯ(s & 65535));
    }

    @InlineMarker
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    @SinceKotlin(version = "1.5")
    public static final int trailingZerosOfLong(long j) {
        return Long.numberOfTrailingZeros(j);
    }

    @InlineMarker
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    @SinceKotlin(version = "1.5")
    public static final int trailingZerosOfInt(int i) {
        return Integer.numberOfTrailingZeros(i);
    }

    @InlineMarker
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    @SinceKotlin(version = "1.5")
    public static final int trailingZerosOfByte(byte b) {
        // Setting bit 8 caps the count at the byte width: 0 becomes 256 and gives 8, while 4
        // becomes 260 and gives 2.
        return Integer.numberOfTrailingZeros(b | 256);
    }

    @InlineMarker
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    @SinceKotlin(version = "1.5")
    public static final int trailingZerosOfShort(short s) {
        // Bit 16 plays the same role here, so 0 gives 16.
        return Integer.numberOfTrailingZeros(s | 65536);
    }

    @InlineMarker
    @WasExperimental(markerClass = {ExperimentalStdlibApi.class, ExperimentalUnsignedTypes.class})
    @SinceKotlin(version = "1.6")
    public static final long rotateLeftLong(long j, int i) {
        // Long.rotateLeft takes the distance modulo 64, so 65 acts as 1.
        return ULong.ԯ(Long.rotateLeft(j, i));
    }

    @InlineMarker
    @WasExperimental(markerClass = {ExperimentalStdlibApi.class, ExperimentalUnsignedTypes.class})
    @SinceKotlin(version = "1.6")
    public static final int rotateLeftInt(int i, int i2) {
        // Integer.rotateLeft takes the distance modulo 32, so -1 rotates right by one.
        return UInt.ԯ(Integer.rotateLeft(i, i2));
    }

    @InlineMarker
    @WasExperimental(markerClass = {ExperimentalStdlibApi.class, ExperimentalUnsignedTypes.class})
    @SinceKotlin(version = "1.6")
    public static final byte rotateLeftByte(byte b, int i) {
        // Byte and short rotations are delegated to UnsignedBitsKt2.
        return UByte.ԯ(UnsignedBitsKt2.rotateLeft(b, i));
    }

    @InlineMarker
    @WasExperimental(markerClass = {ExperimentalStdlibApi.class, ExperimentalUnsignedTypes.class})
    @SinceKotlin(version = "1.6")
    public static final short rotateLeftShort(short s, int i) {
        return UShort.ԯ(UnsignedBitsKt2.rotateLeft(s, i));
    }

    @InlineMarker
    @WasExperimental(markerClass = {ExperimentalStdlibApi.class, ExperimentalUnsignedTypes.class})
    @SinceKotlin(version = "1.6")
    public static final long rotateRightLong(long j, int i) {
        // Rotating right by i equals rotating left by -i, modulo 64.
        return ULong.ԯ(Long.rotateRight(j, i));
    }

    @InlineMarker
    @WasExperimental(markerClass = {ExperimentalStdlibApi.class, ExperimentalUnsignedTypes.class})
    @SinceKotlin(version = "1.6")
    public static final int rotateRightInt(int i, int i2) {
        return UInt.ԯ(Integer.rotateRight(i, i2));
    }

    @InlineMarker
    @WasExperimental(markerClass = {ExperimentalStdlibApi.class, ExperimentalUnsignedTypes.class})
    @SinceKotlin(version = "1.6")
    public static final byte rotateRightByte(byte b, int i) {
        return UByte.ԯ(UnsignedBitsKt2.rotateRight(b, i));
    }

    @InlineMarker
    @WasExperimental(markerClass = {ExperimentalStdlibApi.class, ExperimentalUnsignedTypes.class})
    @SinceKotlin(version = "1.6")
    public static final short rotateRightShort(short s, int i) {
        return UShort.ԯ(UnsignedBitsKt2.rotateRight(s, i));
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    @InlineMarker
    public static final long highestOneBitOfLong(long j) {
        // 0 gives 0; a negative long gives only the sign bit, which is its top unsigned bit.
        return ULong.ԯ(Long.highestOneBit(j));
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    @InlineMarker
    public static final int highestOneBitOfInt(int i) {
        return UInt.ԯ(Integer.highestOneBit(i));
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    @InlineMarker
    public static final byte highestOneBitOfByte(byte b) {
        // Masking turns -1 into 255, whose top bit 128 narrows back to byte -128; 0 gives 0.
        return UByte.ԯ((byte) Integer.highestOneBit(b & 255));
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    @InlineMarker
    public static final short highestOneBitOfShort(short s) {
        // -1 becomes 65535, and its top bit 32768 narrows to short -32768.
        return UShort.ԯ((short) Integer.highestOneBit(s & 65535));
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    @InlineMarker
    public static final long lowestOneBitOfLong(long j) {
        // Isolates the lowest set bit, so 12 gives 4; 0 gives 0.
        return ULong.ԯ(Long.lowestOneBit(j));
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    @InlineMarker
    public static final int lowestOneBitOfInt(int i) {
        return UInt.ԯ(Integer.lowestOneBit(i));
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    @InlineMarker
    public static final byte lowestOneBitOfByte(byte b) {
        // 12 gives 4; the mask keeps the result within the low 8 bits.
        return UByte.ԯ((byte) Integer.lowestOneBit(b & 255));
    }

    @SinceKotlin(version = "1.5")
    @WasExperimental(markerClass = {ExperimentalUnsignedTypes.class, ExperimentalStdlibApi.class})
    @InlineMarker
    public static final short lowestOneBitOfShort(short s) {
        // Same over 16 bits: -32768 becomes 32768, whose lowest bit 32768 narrows back to -32768.
        return UShort.ԯ((short) Integer.lowestOneBit(s & 65535));
    }
}
