/*
 * Formats and parses unsigned byte, short, int and long values held in signed Java primitives.
 * Formatting masks the value to its unsigned width before calling Integer.toString or
 * Long.toString; the long case is delegated. Parsing has two tiers: the OrNull variants return
 * null on empty, malformed or out-of-range input, and the plain variants call z51.ࢢ and then throw
 * q5. Byte and short parsing reuse parseUIntInternal and then range-check the result. The radix is
 * passed through u99f.Ϳ before use.
 */
package unnamed;

public final class UnsignedNumbersKt {
    @h01(version = "1.5")
    @ku
    @pk1(markerClass = u74e.class)
    public static final String unsignedLongToString(long $this$toString, int radix) {
        return yg1.֏($this$toString, u99f.Ϳ(radix));
    }

    @h01(version = "1.5")
    @ku
    @pk1(markerClass = u74e.class)
    public static final String unsignedByteToString(byte $this$toString, int radix) {
        // Masking with 255 reads the byte as unsigned; for example, (byte) -1 becomes 255, which
        // prints as "255" in radix 10.
        String string = Integer.toString($this$toString & 255, u99f.Ϳ(radix));
        s1.ހ(string, "toString(...)");
        return string;
    }

    @h01(version = "1.5")
    @ku
    @pk1(markerClass = u74e.class)
    public static final String unsignedIntToString(int $this$toString, int radix) {
        // Widening to long with the 32-bit mask keeps the unsigned value; for example, -1 becomes
        // 4294967295.
        String string = Long.toString($this$toString & 4294967295L, u99f.Ϳ(radix));
        s1.ހ(string, "toString(...)");
        return string;
    }

    @h01(version = "1.5")
    @ku
    @pk1(markerClass = u74e.class)
    public static final String unsignedShortToString(short $this$toString, int radix) {
        // The 16-bit mask maps (short) -1 to 65535.
        String string = Integer.toString($this$toString & 65535, u99f.Ϳ(radix));
        s1.ހ(string, "toString(...)");
        return string;
    }

    @h01(version = "1.5")
    @pk1(markerClass = u74e.class)
    public static final byte parseUByte(@ku String $this$toUByte) {
        s1.ށ($this$toUByte, "<this>");
        be1 it = parseUByteOrNull($this$toUByte);
        if (it != null) {
            // The unsigned byte is stored in the signed field ޏ, so values above 127 come back as
            // negative bytes.
            return it.ޏ;
        }
        z51.ࢢ($this$toUByte);
        throw new q5(0);
    }

    @h01(version = "1.5")
    @pk1(markerClass = u74e.class)
    public static final byte parseUByteRadix(@ku String $this$toUByte, int radix) {
        s1.ށ($this$toUByte, "<this>");
        be1 it = parseUByteOrNullRadix($this$toUByte, radix);
        if (it != null) {
            return it.ޏ;
        }
        z51.ࢢ($this$toUByte);
        throw new q5(0);
    }

    @h01(version = "1.5")
    @oy
    @pk1(markerClass = u74e.class)
    public static final be1 parseUByteOrNull(@ku String $this$toUByteOrNull) {
        s1.ށ($this$toUByteOrNull, "<this>");
        return parseUByteOrNullRadix($this$toUByteOrNull, 10);
    }

    @h01(version = "1.5")
    @oy
    @pk1(markerClass = u74e.class)
    public static final be1 parseUByteOrNullRadix(@ku String $this$toUByteOrNull, int radix) {
        s1.ށ($this$toUByteOrNull, "<this>");
        me1 it = parseUIntInternal($this$toUByteOrNull, radix);
        if (it == null) {
            return null;
        }
        int val = it.ޏ;
        // Input that is a valid unsigned int but too large for a byte is rejected; for example,
        // "256" parses to 256, which is above 255, so the result is null.
        if (Integer.compareUnsigned(val, 255) > 0) {
            return null;
        }
        return new be1(be1.ԯ((byte) val));
    }

    @h01(version = "1.5")
    @pk1(markerClass = u74e.class)
    public static final int parseUInt(@ku String $this$toUInt) {
        s1.ށ($this$toUInt, "<this>");
        me1 it = parseUIntOrNull($this$toUInt);
        if (it != null) {
            return it.ޏ;
        }
        z51.ࢢ($this$toUInt);
        throw new q5(0);
    }

    @h01(version = "1.5")
    @pk1(markerClass = u74e.class)
    public static final int parseUIntRadix(@ku String $this$toUInt, int radix) {
        s1.ށ($this$toUInt, "<this>");
        me1 it = parseUIntInternal($this$toUInt, radix);
        if (it != null) {
            return it.ޏ;
        }
        z51.ࢢ($this$toUInt);
        throw new q5(0);
    }

    @h01(version = "1.5")
    @oy
    @pk1(markerClass = u74e.class)
    public static final me1 parseUIntOrNull(@ku String $this$toUIntOrNull) {
        s1.ށ($this$toUIntOrNull, "<this>");
        return parseUIntInternal($this$toUIntOrNull, 10);
    }

    @h01(version = "1.5")
    @oy
    @pk1(markerClass = u74e.class)
    public static final me1 parseUIntInternal(@ku String $this$toUIntOrNull, int radix) {
        s1.ށ($this$toUIntOrNull, "<this>");
        u99f.Ϳ(radix);
        int length = $this$toUIntOrNull.length();
        if (length == 0) {
            return null;
        }
        int res = 0;
        char firstChar = $this$toUIntOrNull.charAt(0);
        int start;
        // a leading character below '0' is only accepted as a '+' sign
        if (s1.ޅ(firstChar, 48) < 0) {
            start = 1;
            // A lone "+" is rejected because no digits follow it.
            if (length == 1 || firstChar != '+') {
                return null;
            }
        } else {
            start = 0;
        }
        int radixInt = me1.ԯ(radix);
        // 119304647 is 4294967295 / 36, rounded down, with 36 being the largest radix. While res
        // stays at or below it, res × radix cannot exceed 32 bits, so the exact per-radix limit is
        // computed only once res grows past it.
        int limForQuotient = 119304647;
        for (int i = start; i < length; i++) {
            int digit = Character.digit((int) $this$toUIntOrNull.charAt(i), radix);
            if (digit < 0) {
                return null;
            }
            // Once past the cheap bound, the exact limit 0xFFFFFFFF / radix is computed a single
            // time. If res then exceeds that limit too, the next multiply would overflow, so null
            // is returned.
            if (Integer.compareUnsigned(res, limForQuotient) > 0) {
                if (limForQuotient != 119304647) {
                    return null;
                }
                limForQuotient = Integer.divideUnsigned(-1, radixInt);
                if (Integer.compareUnsigned(res, limForQuotient) > 0) {
                    return null;
                }
            }
            // Example with radix 10 and input "4294967296": after nine digits res is 429496729,
            // which is not above the exact limit 429496729. Then 429496729 × 10 = 4294967290, and
            // adding 6 wraps to 0. The wrapped sum is below beforeAdding, so the check below
            // returns null.
            int beforeAdding = res * radixInt;
            res = digit + beforeAdding;
            // Unsigned wrap-around on the add shows up as a sum smaller than the value before
            // adding.
            if (Integer.compareUnsigned(res, beforeAdding) < 0) {
                return null;
            }
        }
        return new me1(res);
    }

    @h01(version = "1.5")
    @pk1(markerClass = u74e.class)
    public static final long parseULong(@ku String $this$toULong) {
        s1.ށ($this$toULong, "<this>");
        te1 it = parseULongOrNull($this$toULong);
        if (it != null) {
            return it.ޏ;
        }
        z51.ࢢ($this$toULong);
        throw new q5(0);
    }

    @h01(version = "1.5")
    @pk1(markerClass = u74e.class)
    public static final long parseULongRadix(@ku String $this$toULong, int radix) {
        s1.ށ($this$toULong, "<this>");
        te1 it = parseULongOrNullRadix($this$toULong, radix);
        if (it != null) {
            return it.ޏ;
        }
        z51.ࢢ($this$toULong);
        throw new q5(0);
    }

    @h01(version = "1.5")
    @oy
    @pk1(markerClass = u74e.class)
    public static final te1 parseULongOrNull(@ku String $this$toULongOrNull) {
        s1.ށ($this$toULongOrNull, "<this>");
        return parseULongOrNullRadix($this$toULongOrNull, 10);
    }

    @h01(version = "1.5")
    @oy
    @pk1(markerClass = u74e.class)
    public static final te1 parseULongOrNullRadix(@ku String $this$toULongOrNull, int radix) {
        s1.ށ($this$toULongOrNull, "<this>");
        u99f.Ϳ(radix);
        int length = $this$toULongOrNull.length();
        if (length == 0) {
            return null;
        }
        int start = 0;
        char firstChar = $this$toULongOrNull.charAt(0);
        // a leading character below '0' is only accepted as a '+' sign
        if (s1.ޅ(firstChar, 48) < 0) {
            start = 1;
            if (length == 1 || firstChar != '+') {
                return null;
            }
        }
        long radixLong = te1.ԯ(radix);
        long res = 0L;
        // 512409557603043100 is (2^64 − 1) / 36, rounded down, and serves as the same
        // radix-independent early bound as the int parser uses, here for 64 bits.
        long limForQuotient = 512409557603043100L;
        for (int i = start; i < length; i++) {
            int digit = Character.digit((int) $this$toULongOrNull.charAt(i), radix);
            if (digit < 0) {
                return null;
            }
            if (Long.compareUnsigned(res, limForQuotient) > 0) {
                if (limForQuotient != 512409557603043100L) {
                    return null;
                }
                // The exact per-radix limit is computed the first time res passes the cheap bound;
                // exceeding it afterwards means the next multiply would overflow.
                limForQuotient = Long.divideUnsigned(-1L, radixLong);
                if (Long.compareUnsigned(res, limForQuotient) > 0) {
                    return null;
                }
            }
            long beforeAdding = res * radixLong;
            // The digit is widened to long as an unsigned 32-bit value before being added.
            res = (me1.ԯ(digit) & 4294967295L) + beforeAdding;
            // A sum below beforeAdding means the 64-bit add wrapped, so the input does not fit in
            // an unsigned long.
            if (Long.compareUnsigned(res, beforeAdding) < 0) {
                return null;
            }
        }
        return new te1(res);
    }

    @h01(version = "1.5")
    @pk1(markerClass = u74e.class)
    public static final short parseUShort(@ku String $this$toUShort) {
        s1.ށ($this$toUShort, "<this>");
        kf1 it = parseUShortOrNull($this$toUShort);
        if (it != null) {
            return it.ޏ;
        }
        z51.ࢢ($this$toUShort);
        throw new q5(0);
    }

    @h01(version = "1.5")
    @pk1(markerClass = u74e.class)
    public static final short parseUShortRadix(@ku String $this$toUShort, int radix) {
        s1.ށ($this$toUShort, "<this>");
        kf1 it = parseUShortOrNullRadix($this$toUShort, radix);
        if (it != null) {
            return it.ޏ;
        }
        z51.ࢢ($this$toUShort);
        throw new q5(0);
    }

    @h01(version = "1.5")
    @oy
    @pk1(markerClass = u74e.class)
    public static final kf1 parseUShortOrNull(@ku String $this$toUShortOrNull) {
        s1.ށ($this$toUShortOrNull, "<this>");
        return parseUShortOrNullRadix($this$toUShortOrNull, 10);
    }

    @h01(version = "1.5")
    @oy
    @pk1(markerClass = u74e.class)
    public static final kf1 parseUShortOrNullRadix(@ku String $this$toUShortOrNull, int radix) {
        s1.ށ($this$toUShortOrNull, "<this>");
        me1 it = parseUIntInternal($this$toUShortOrNull, radix);
        if (it == null) {
            return null;
        }
        int val = it.ޏ;
        // Values from the int parser above 65535 do not fit an unsigned short; for example,
        // "65536" returns null.
        if (Integer.compareUnsigned(val, 65535) > 0) {
            return null;
        }
        return new kf1(kf1.ԯ((short) val));
    }
}
