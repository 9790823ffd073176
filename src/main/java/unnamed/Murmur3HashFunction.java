/*
 * Computes the 32-bit Murmur3 hash, either in one shot through the hash* methods or incrementally
 * through Murmur3Hasher. Every path splits input into little-endian 32-bit blocks, scrambles each
 * block with mixK1 and folds it into the state with mixH1. A scrambled partial tail block is then
 * xored in, and fmix finishes with the total byte length. The UTF-8 string paths encode characters
 * straight into blocks instead of allocating a byte array, and fall back to the JDK encoder only
 * for an unpaired surrogate. Instances are immutable and compare equal by seed alone.
 */
package unnamed;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * {@link HashFunction} implementing the 32-bit Murmur3 hash (x86 variant, little-endian).
 */
@ImmutableType
public final class Murmur3HashFunction extends AbstractHashFunction implements Serializable {
  public static final HashFunction ZERO_SEED = new Murmur3HashFunction(0);

  public static final HashFunction DEFAULT_SEED_HASH = new Murmur3HashFunction(HashSeeds.DEFAULT_SEED);

  /**
   * The initial value of h1 for every hash this instance computes.
   */
  public final int seed;

  public Murmur3HashFunction(int seed) {
    this.seed = seed;
  }

  @Override
  public int bits() {
    return 32;
  }

  @Override
  public Hasher newHasher() {
    return new Murmur3Hasher(seed);
  }

  @Override
  public String toString() {
    return StringBuilderHelper.appendAndBuild(new StringBuilder("Hashing.murmur3_32("), seed, ")");
  }

  @Override
  public boolean equals(@NullableDecl Object object) {
    if (object instanceof Murmur3HashFunction) {
      Murmur3HashFunction other = (Murmur3HashFunction) object;
      return seed == other.seed;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes only the seed into the class hash, which keeps it consistent with equals.
    return getClass().hashCode() ^ seed;
  }

  // Mixes the block k1 into the state h1
  public static int mixH1(int h1, int k1) {
    h1 ^= k1;
    h1 = Integer.rotateLeft(h1, 13);
    // Int multiplication and addition wrap modulo 2^32, and the mixing depends on that wraparound.
    h1 = h1 * 5 + 0xe6546b64;
    return h1;
  }

  // Scrambles a single block before it is mixed into the state
  public static int mixK1(int k1) {
    k1 *= 0xcc9e2d51;
    k1 = Integer.rotateLeft(k1, 15);
    k1 *= 0x1b873593;
    return k1;
  }

  public static int readIntLE(byte[] input, int i) {
    // Requires i + 3 < input.length. The four bytes are passed to IntBytes.fromBytes in reverse of
    // their array order.
    return IntBytes.fromBytes(
        input[i + 3],
        input[i + 2],
        input[i + 1],
        input[i]);
  }

  @Override
  public HashCode hashString(CharSequence input, Charset charset) {
    if (CharsetConstants.UTF_8.equals(charset)) {
      int utf16Length = input.length();
      int h1 = seed;
      int i = 0;
      int len = 0;
      // Fast path: four ASCII chars pack straight into one block, with c0 in the lowest byte, so
      // "abcd" gives 0x64636261. The loop stops at the first group holding a non-ASCII char, and i
      // is left there for the per-char loop.
      for (; i + 4 <= utf16Length; i += 4) {
        char c0 = input.charAt(i);
        char c1 = input.charAt(i + 1);
        char c2 = input.charAt(i + 2);
        char c3 = input.charAt(i + 3);

        if (c0 < 0x80 && c1 < 0x80 && c2 < 0x80 && c3 < 0x80) {
          int k1 = c0 | (c1 << 8) | (c2 << 16) | (c3 << 24);
          k1 = mixK1(k1);
          h1 = mixH1(h1, k1);
          len += 4;
        } else {
          break;
        }
      }
      // A long is needed because up to three pending bytes plus a four-byte code point make seven
      // bytes.
      long buffer = 0;
      int unprocessedChars = 0;
      for (; i < utf16Length; i++) {
        char c = input.charAt(i);
        if (c < 0x80) {
          buffer |= (long) c << (unprocessedChars * 8);
          unprocessedChars++;
          len += 1;
        } else if (c < 0x800) {
          buffer |= twoByteBits(c) << (unprocessedChars * 8);
          unprocessedChars += 2;
          len += 2;
        } else if (c < Character.MIN_SURROGATE || c > Character.MAX_SURROGATE) {
          buffer |= threeByteBits(c) << (unprocessedChars * 8);
          unprocessedChars += 3;
          len += 3;
        } else {
          // A valid surrogate pair yields a supplementary code point that differs from c. An
          // unpaired surrogate returns c itself, and the whole input is then rehashed from
          // String.getBytes so malformed input is encoded the JDK way.
          int codePoint = Character.codePointAt(input, i);
          if (codePoint == c) {
            byte[] bytes = input.toString().getBytes(charset);
            return hashBytes(bytes, 0, bytes.length);
          }
          // Skips the low surrogate already folded into codePoint.
          i++;
          buffer |= fourByteBits(codePoint) << (unprocessedChars * 8);
          unprocessedChars += 4;
          len += 4;
        }
        // A char adds at most four bytes to at most three pending ones, so one flush keeps the
        // pending count at three or less.
        if (unprocessedChars >= 4) {
          int k1 = mixK1((int) buffer);
          h1 = mixH1(h1, k1);
          buffer >>>= 32;
          unprocessedChars -= 4;
        }
      }

      // The 0–3 leftover bytes are scrambled and xored without mixH1, as the Murmur3 tail. len
      // counts UTF-8 bytes, not chars.
      int k1 = mixK1((int) buffer);
      h1 ^= k1;
      return fmix(h1, len);
    } else {
      // Other charsets are encoded first and hashed as bytes.
      byte[] bytes = input.toString().getBytes(charset);
      return hashBytes(bytes, 0, bytes.length);
    }
  }

  public static long twoByteBits(char c) {
    // char -> 2 UTF-8 bytes, first byte in the lowest bits

    int bbbbbb = (c & 0x3f) | 0x80;
    // c < 0x800 keeps c >>> 6 at most 0x1f, so OR with 0x3c0 and masking to 0xff sets the 110 lead
    // bits. Example: 'é' (0xE9) gives 0xC3 and 0xA9, returned as 0xA9C3, the bytes C3 A9 in order.
    int aaa00 = (c >>> 6) | 0x3c0;
    return (aaa00 & 0xff) | (bbbbbb << 8);
  }

  public static long threeByteBits(char c) {
    // char -> bytes in UTF-8
    // aaaabbbb ccdddddd -> 1110aaaa 10bbbbcc 10dddddd

    int dddddd = (c & 0x3f) | 0x80;
    int ccbbbb = ((c >>> 6) & 0x3f) | 0x80;
    int aaaa = (c >>> 12) | 0xe0;
    // Example: '€' (0x20AC) gives aaaa 0xE2, ccbbbb 0x82 and dddddd 0xAC, returned as 0xAC82E2,
    // the bytes E2 82 AC.
    return (aaaa & 0xff) | (ccbbbb << 8) | (dddddd << 16);
  }

  public static long fourByteBits(int codePoint) {
    // code point -> 4 UTF-8 bytes, first byte in the lowest bits

    int dddddd = (codePoint & 0x3f) | 0x80;
    int cccccc = ((codePoint >>> 6) & 0x3f) | 0x80;
    int bbbbbb = ((codePoint >>> 12) & 0x3f) | 0x80;
    int uuu = (codePoint >>> 18) | 0xf0;
    // The last byte is cast to long before the 24-bit shift, so a lead bit in dddddd cannot
    // sign-extend into the upper half.
    return (uuu & 0xffL) | ((bbbbbb & 0xffL) << 8) | ((cccccc & 0xffL) << 16) | ((long) dddddd << 24);
  }

  @Override
  public HashCode hashUnencodedChars(CharSequence input) {
    int h1 = seed;
    // Chars are paired into one block with the even-index char in the low 16 bits: "ab" gives
    // 0x00620061. An odd length leaves the last char as the tail, and the length passed to fmix is
    // the UTF-16 byte count.
    for (int i = 1; i < input.length(); i += 2) {
      int k1 = input.charAt(i - 1) | (input.charAt(i) << 16);
      k1 = mixK1(k1);
      h1 = mixH1(h1, k1);
    }
    if ((input.length() & 1) == 1) {
      int k1 = input.charAt(input.length() - 1);
      k1 = mixK1(k1);
      h1 ^= k1;
    }
    return fmix(h1, 2 * input.length());
  }

  @Override
  public HashCode hashInt(int input) {
    int k1 = mixK1(input);
    int h1 = mixH1(seed, k1);

    return fmix(h1, 4);
  }

  @Override
  public HashCode hashLong(long input) {
    // The low 32 bits are mixed first, matching the little-endian byte order of the other paths.
    int low = (int) input;
    int high = (int) (input >>> 32);

    int k1 = mixK1(low);
    int h1 = mixH1(seed, k1);

    k1 = mixK1(high);
    h1 = mixH1(h1, k1);

    return fmix(h1, 8);
  }

  @Override
  public HashCode hashBytes(byte[] input, int off, int len) {
    // Rejects ranges outside the array. The loops below index relative to off.
    Checks.checkPositionIndexes(off, off + len, input.length);
    int h1 = seed;
    int i;
    for (i = 0; i + CHUNK_SIZE <= len; i += CHUNK_SIZE) {
      int k1 = mixK1(readIntLE(input, i + off));
      h1 = mixH1(h1, k1);
    }

    int k1 = 0;
    for (int shift = 0; i < len; i++, shift += 8) {
      // Tail bytes are placed little-endian, and & 0xff stops a negative byte from sign-extending:
      // the bytes 01 02 03 give k1 = 0x030201.
      k1 ^= (input[i + off] & 0xff) << shift;
    }
    h1 ^= mixK1(k1);
    return fmix(h1, len);
  }

  // Finalization mix - force all bits of a hash block to avalanche
  public static HashCode fmix(int h1, int length) {
    // Folding in the length separates inputs that differ only by trailing zero bytes: an empty
    // array and a single zero byte both leave h1 at the seed before this step.
    h1 ^= length;
    h1 ^= h1 >>> 16;
    h1 *= 0x85ebca6b;
    h1 ^= h1 >>> 13;
    h1 *= 0xc2b2ae35;
    h1 ^= h1 >>> 16;
    return HashCode.ԯ(h1);
  }

  public static final int CHUNK_SIZE = 4;
  public static final int MURMUR_C1 = 0xcc9e2d51;
  public static final int MURMUR_C2 = 0x1b873593;

  @CanIgnoreResult
  public static final class Murmur3Hasher extends AbstractHasher {
    /**
     * h1 is the running state, buffer holds pending bytes lowest first, shift is their bit count
     * (at most 24 between calls), and length is the total byte count.
     */
    public int h1;
    public long buffer;
    public int shift;
    public int length;
    public boolean done;

    public Murmur3Hasher(int seed) {
      super(0);
      h1 = seed;
      length = 0;
      done = false;
    }

    @Override
    public Hasher putChar(char c) {
      appendBits(2, c);
      return this;
    }

    @Override
    public Hasher putInt(int i) {
      appendBits(4, i);
      return this;
    }

    @Override
    public Hasher putLong(long l) {
      appendBits(4, (int) l);
      appendBits(4, l >>> 32);
      return this;
    }

    // Adds the low bytes of val to the buffer and mixes in every complete 32-bit block
    public final void appendBits(int byteCount, long val) {
      // val must have no bits set above byteCount bytes, since only a 32-bit mask is applied.
      // Because byteCount is at most 4, one flush per call is enough.
      buffer |= (val & 0xffffffffL) << shift;
      shift += byteCount * 8;

      length += byteCount;
      if (shift >= Integer.SIZE) {
        h1 = mixH1(h1, mixK1((int) buffer));
        buffer >>>= Integer.SIZE;
        shift -= Integer.SIZE;
      }
    }

    @Override
    public Hasher putByteBuffer(ByteBuffer bb) {
      // Byte-buffer reads go little-endian to match hashBytes, and the caller's order is restored
      // afterward. The buffer is consumed up to its limit.
      ByteOrder order = bb.order();

      bb.order(ByteOrder.LITTLE_ENDIAN);
      while (bb.remaining() >= 4) {
        putInt(bb.getInt());
      }
      while (bb.hasRemaining()) {
        putByte(bb.get());
      }
      bb.order(order);

      return this;
    }

    @Override
    public Hasher putString(CharSequence input, Charset charset) {
      if (CharsetConstants.UTF_8.equals(charset)) {
        int utf16Length = input.length();
        int i = 0;

        for (; i + 4 <= utf16Length; i += 4) {
          char c0 = input.charAt(i);
          char c1 = input.charAt(i + 1);
          char c2 = input.charAt(i + 2);
          char c3 = input.charAt(i + 3);

          if (c0 < 0x80 && c1 < 0x80 && c2 < 0x80 && c3 < 0x80) {
            long chunk = c0 | (c1 << 8) | (c2 << 16) | (c3 << 24);
            appendBits(4, chunk);
          } else {
            break;
          }
        }
        for (; i < utf16Length; i++) {
          char c = input.charAt(i);
          if (c < 0x80) {
            appendBits(1, c);
          } else if (c < 0x800) {
            appendBits(2, twoByteBits(c));
          } else if (c < Character.MIN_SURROGATE || c > Character.MAX_SURROGATE) {
            appendBits(3, threeByteBits(c));
          } else {
            int codePoint = Character.codePointAt(input, i);
            if (codePoint == c) {
              // not a valid code point; let the JDK handle invalid Unicode
              putByteArray(input.subSequence(i, utf16Length).toString().getBytes(charset));
              return this;
            }
            i++; // one extra char
            appendBits(4, fourByteBits(codePoint));
          }
        }
        return this;
      } else {
        return super.putString(input, charset);
      }
    }

    @Override
    public Hasher putByte(byte b) {
      appendBits(1, b & 0xff);
      return this;
    }

    @Override
    public Hasher putBytes(byte[] bytes, int off, int len) {
      Checks.checkPositionIndexes(off, off + len, bytes.length);
      int i;
      for (i = 0; i + CHUNK_SIZE <= len; i += CHUNK_SIZE) {
        appendBits(CHUNK_SIZE, readIntLE(bytes, i + off));
      }

      for (; i < len; i++) {
        putByte(bytes[i + off]);
      }
      return this;
    }

    @Override
    public HashCode hash() {
      // A hasher can produce its hash only once; a second call fails this check.
      Checks.checkState(!done);
      done = true;

      // Leftover pending bytes (0–3) form the tail block, as in hashBytes.
      h1 ^= mixK1((int) buffer);
      return fmix(h1, length);
    }
  }

  private static final long serialVersionUID = 0L;
}
