/*
 * Reads and writes typed SharedPreferences values: read and the private put choose the getter or
 * putter from the runtime type of the default or value, keeping Boolean, Integer, Long and Float
 * as such and storing anything else as its toString text. write and putAll both commit
 * synchronously, and the public put always targets the file named by AppDataCache.PREFS_FILE_NAME.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/** SharedPreferences by name; put without a name uses AppDataCache's file. */
public class PrefsStore {

    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        write(getPreferences(context, AppDataCache.PREFS_FILE_NAME), key, value);
    }

    public static String getString(Context context, String name, String key, String defaultValue) {
        return getPreferences(context, name).getString(key, defaultValue);
    }

    public static void putAll(Context context, String name, Map<String, ?> values) {
        SharedPreferences.Editor editor = getPreferences(context, name).edit();
        // All entries go through one editor, so a single commit stores the whole map at once.
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            put(editor, entry.getKey(), entry.getValue());
        }
        editor.commit();
    }

    static Object read(SharedPreferences prefs, String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        }
        // Any other default, including null, falls through to getString, so a String default reads
        // back as text and a null default yields null when the key is absent.
        return prefs.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    static void write(SharedPreferences prefs, String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        put(editor, key, value);
        editor.commit();
    }

    private static void put(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Types not listed above, such as Double, are stored as their toString text, so they
            // can be read back only with a String default.
            editor.putString(key, value == null ? null : value.toString());
        }
    }
}
