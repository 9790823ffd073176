package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences by name; get/put without a name use AppDataCache's file. Its one-argument
 * get/decode are hidden-string decoders the first commit lacks: they decode nothing (return
 * their argument).
 */
public class SpStore {

    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return PrefsStore.read(getPreferences(context, AppDataCache.PREFS_FILE_NAME), key, defaultValue);
    }

    public static void put(Context context, String key, Object value) {
        PrefsStore.write(getPreferences(context, AppDataCache.PREFS_FILE_NAME), key, value);
    }

    public static String get(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }
}
