/*
 * Encrypts and decrypts with Triple DES in CBC mode with PKCS5 padding, taking the key as a string
 * and getting the IV bytes through CipherIv. The byte methods do the cipher work, and the string
 * methods wrap them: they convert text with the platform default charset and pass the cipher bytes
 * through TextCodec. Every method returns null instead of throwing when any step fails.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES对称加密 Triple Data Encryption Standard (TDES)
 * 3DES
 */
public class DesUtils {

    public static String TRANSFORMATION = "DESede/CBC/PKCS5Padding";

    /**
     * Reverses encryptToString by decoding with TextCodec, decrypting, and building text with the
     * default charset; if decryptBytes returns null, building the string throws, and the catch
     * turns that into null.
     */
    public static String decryptToString(String key, String data, String iv) {
        String dataString = null;
        try {
            byte[] dataByte = TextCodec.decode(data);
            byte[] decrypt = decryptBytes(key, dataByte, iv);
            dataString = new String(decrypt);
        } catch (Exception e) {

        }
        return dataString;
    }

    public static byte[] decryptBytes(String key, byte[] dataByte, String iv) {
        byte[] value = null;
        try {
            // The key bytes depend on the default charset, so the key string must yield a length
            // DESede accepts, or init throws and null is returned.
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            byte[] ivparam = CipherIv.toIvBytes(cipher, iv);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(ivparam));
            value = cipher.doFinal(dataByte);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String encryptToString(String key, String dataString, String iv) {
        String data = null;
        try {
            byte[] dataByte = dataString.getBytes();
            byte[] encrypt = encryptBytes(key, dataByte, iv);
            data = TextCodec.encode(encrypt);
        } catch (Exception e) {

        }
        return data;
    }

    public static byte[] encryptBytes(String key, byte[] dataByte, String iv) {
        byte[] value = null;
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            IvParameterSpec mIvParameterSpec = new IvParameterSpec(CipherIv.toIvBytes(cipher, iv));
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, mIvParameterSpec);
            value = cipher.doFinal(dataByte);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

}
