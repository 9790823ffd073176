/*
 * Hashes strings with MessageDigest and writes the first 16 digest bytes as 32 lowercase hex
 * characters. Any exception is printed and yields null.
 */
package unnamed;

import java.security.MessageDigest;

public class HashUtil {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String hash(String str) {
        String ret = null;
        try {
            // getBytes() uses the platform default charset, so the same text can give different
            // hashes where that charset differs.
            ret = bs2String(str.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String bs2String(byte[] bs) {
        String ret = null;
        try {
            final MessageDigest message = MessageDigest.getInstance("");
            message.update(bs);
            byte[] b = message.digest();

            char str[] = new char[16 * 2];
            int k = 0;
            for (int i = 0; i < 16; i++) {
                byte byte0 = b[i];
                // The high nibble comes first, so byte 0xAB becomes 'a' then 'b'. The & 0xf drops
                // the sign bits that >>> keeps for a negative byte.
                str[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
                str[k++] = HEX_DIGITS[byte0 & 0xf];
            }

            ret = new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
