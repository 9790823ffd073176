/*
 * Static shortcuts over the SharedPreferences file that PrefsStore.getPreferences returns for a
 * given name. Getters look the file up on each call and return the stored value or the caller's
 * default. Each put opens a fresh editor, writes one key and commits it, and clearPrefs removes
 * every key in the file in the same way.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {
    public static void clearPrefs(Context context, String name) {
        SharedPreferences.Editor edit = PrefsStore.getPreferences(context, name).edit();
        edit.clear();
        // commit writes synchronously on the calling thread, and its boolean success result is
        // discarded here.
        edit.commit();
    }

    /**
     * Returns an uncommitted editor; its changes take effect only after the caller commits or
     * applies them.
     */
    public static SharedPreferences.Editor getEditor(Context context, String name) {
        return PrefsStore.getPreferences(context, name).edit();
    }

    public static float getFloat(Context context, String name, String key, float defValue) {
        return PrefsStore.getPreferences(context, name).getFloat(key, defValue);
    }

    public static int getInt(Context context, String name, String key, int defValue) {
        return PrefsStore.getPreferences(context, name).getInt(key, defValue);
    }

    public static long getLong(Context context, String name, String key, long defValue) {
        return PrefsStore.getPreferences(context, name).getLong(key, defValue);
    }

    public static SharedPreferences getPrefs(Context context, String name) {
        return PrefsStore.getPreferences(context, name);
    }

    public static String getString(Context context, String name, String key, String defValue) {
        // The default is returned when the key is missing; a key stored with another type makes
        // SharedPreferences throw ClassCastException.
        return PrefsStore.getPreferences(context, name).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String name, String key, boolean defValue) {
        return PrefsStore.getPreferences(context, name).getBoolean(key, defValue);
    }

    public static void putFloat(Context context, String name, String key, float value) {
        SharedPreferences.Editor editor = getEditor(context, name);
        editor.putFloat(key, value);
        // Committing per call makes several puts several separate writes; use getEditor to batch
        // them.
        editor.commit();
    }

    public static void putInt(Context context, String name, String key, int value) {
        SharedPreferences.Editor editor = getEditor(context, name);
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putLong(Context context, String name, String key, long value) {
        SharedPreferences.Editor editor = getEditor(context, name);
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putString(Context context, String name, String key, String value) {
        SharedPreferences.Editor editor = getEditor(context, name);
        editor.putString(key, value);
        editor.commit();
    }

    public static void putBoolean(Context context, String name, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(context, name);
        editor.putBoolean(key, value);
        editor.commit();
    }
}
