/*
 * Stores and reads single string values, addressed by namespace and key, in PrefsStore. Values are
 * encrypted with CryptoUtils' default key on write and decrypted on read. Both methods are
 * synchronized on the class. Any thrown failure is swallowed, so a read then yields null and a
 * write is silently dropped.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public class EncryptedPrefs {

    public synchronized static String getEncryptedValue(Context context, String namespace, String key) {
        if (context == null || StringUtils.isEmpty(namespace) || StringUtils.isEmpty(key)) {
            return null;
        }
        try {
            String encryptedValue = PrefsStore.getString(context, namespace, key, "");
            // An absent entry comes back as the empty default, so the method returns null without
            // trying to decrypt it.
            if (!StringUtils.isEmpty(encryptedValue)) {
                return CryptoUtils.decrypt(CryptoUtils.defaultKey(), encryptedValue);
            }
        } catch (Throwable e) {
        }
        return null;
    }

    public synchronized static void putEncryptedValue(Context context, String namespace, String key, String value) {
        if (StringUtils.isEmpty(namespace) || StringUtils.isEmpty(key) || context == null) {
            return;
        }
        try {
            String encryptedValue = CryptoUtils.encrypt(CryptoUtils.defaultKey(), value);
            HashMap<String, String> itemMap = new HashMap<>();
            itemMap.put(key, encryptedValue);
            // Only one key goes into the map, so each call writes exactly one entry into the
            // namespace.
            PrefsStore.putAll(context, namespace, itemMap);
        } catch (Throwable e) {
        }
    }
}
