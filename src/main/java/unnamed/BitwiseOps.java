/*
 * Static helpers for bitwise AND, OR, XOR and NOT on byte and short values. Each one computes in
 * int after Java's widening promotion and casts back to the narrow type. No state is shared.
 */
package unnamed;

public final class BitwiseOps {
    @SinceVersion(version = "1.1")
    @InlineHint
    public static final byte andByte(byte a, byte b) {
        // The cast is required because a & b is an int; narrowing keeps the low 8 bits, e.g. -16 &
        // 60 gives 48.
        return (byte)(a & b);
    }

    @SinceVersion(version = "1.1")
    @InlineHint
    public static final short andShort(short a, short b) {
        return (short)(a & b);
    }

    @SinceVersion(version = "1.1")
    @InlineHint
    public static final byte notByte(byte b) {
        // XOR with -1 (all bits set) flips every bit like ~b, e.g. 5 becomes -6; sign-extended
        // upper bits are dropped by the cast.
        return (byte)(b ^ -1);
    }

    @SinceVersion(version = "1.1")
    @InlineHint
    public static final short notShort(short s) {
        return (short)(s ^ -1);
    }

    @SinceVersion(version = "1.1")
    @InlineHint
    public static final byte orByte(byte a, byte b) {
        return (byte)(a | b);
    }

    @SinceVersion(version = "1.1")
    @InlineHint
    public static final short orShort(short a, short b) {
        return (short)(a | b);
    }

    @SinceVersion(version = "1.1")
    @InlineHint
    public static final byte xorByte(byte a, byte b) {
        return (byte)(a ^ b);
    }

    @SinceVersion(version = "1.1")
    @InlineHint
    public static final short xorShort(short a, short b) {
        return (short)(a ^ b);
    }
}
