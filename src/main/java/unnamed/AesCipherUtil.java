/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as uppercase hex. encrypt takes the key from getKey, encrypts the platform-default
 * bytes of the text with encryptBytes, then hex-encodes them with toHex. decrypt reverses this
 * with hexToBytes and decryptBytes, then builds a platform-default String. Both directions get the
 * IV from getIv, so they must derive the same IV for a round trip to work. Any exception is
 * swallowed and comes back as null.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipherUtil {

  public static String encrypt(String content) {
    byte[] res = null;

    try {
      byte[] kh = getKey();
      res = encryptBytes(kh, content.getBytes());
    } catch (Exception ignored) {
    }

    // A failure anywhere above leaves res null, so callers get null rather than an exception.
    return res != null?toHex(res):null;
  }

  public static String toHex(byte[] buf) {
    if(buf == null) {
      return "";
    } else {
      StringBuffer result = new StringBuffer(2 * buf.length);

      for(int i = 0; i < buf.length; ++i) {
        appendHex(result, buf[i]);
      }

      return result.toString();
    }
  }

  public static void appendHex(StringBuffer sb, byte b) {
    String seperator = "0123456789ABCDEF";
    // The high nibble is masked with 15 after the shift because b is sign-extended: for b = -1
    // (0xFF), b >> 4 is -1 and & 15 gives 15, so "FF" is appended.
    sb.append(seperator.charAt((b >> 4) & 15)).append(seperator.charAt(b & 15));
  }

  public static byte[] getKey() throws Exception {
    byte[] mb = new byte[0];
    return KeyProvider2.transform(mb);
  }

  public static byte[] encryptBytes(byte[] kb, byte[] bb) throws Exception {
    SecretKeySpec rawKey = new SecretKeySpec(kb, "AES");
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    // Mode 1 is Cipher.ENCRYPT_MODE.
    cipher.init(1, rawKey, new IvParameterSpec(getIv()));
    return cipher.doFinal(bb);
  }

  public static byte[] getIv() {
    try {
      byte[] e = "".getBytes("UTF-8");
      byte[] t = RandomBytes.convert(e, 2);
      if(t != null) {
        return KeyProvider2.transform(t);
      }
    } catch (Exception ignored) {
    }

    // Reached when the derivation throws or yields null; sixteen zero bytes is the AES block size
    // that IvParameterSpec needs for CBC.
    return new byte[16];
  }

  public static byte[] hexToBytes(String hexStr) {
    // An odd-length string drops its last character, since the array holds length / 2 bytes: "ABC"
    // yields the single byte 0xAB.
    byte[] bytes = new byte[hexStr.length() / 2];

    for(int i = 0; i < bytes.length; ++i) {
      bytes[i] = Integer.valueOf(hexStr.substring(2 * i, 2 * i + 2), 16).byteValue();
    }

    return bytes;
  }

  public static byte[] decryptBytes(byte[] kb, byte[] bb) throws Exception {
    SecretKeySpec rawKey = new SecretKeySpec(kb, "AES");
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    // Mode 2 is Cipher.DECRYPT_MODE.
    cipher.init(2, rawKey, new IvParameterSpec(getIv()));
    return cipher.doFinal(bb);
  }

  public static String decrypt(String content) {
    String res = null;

    try {
      byte[] e = getKey();
      byte[] eb = hexToBytes(content);
      byte[] rb = decryptBytes(e, eb);
      res = new String(rb);
    } catch (Exception ignored) {
    }

    return res;
  }
}
