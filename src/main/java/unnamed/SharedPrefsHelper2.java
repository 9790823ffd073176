/*
 * Static helpers that read and write a named SharedPreferences file, fetched again through
 * SharedPrefsProvider on every call. The getters return the caller's default when a key is
 * missing. Each setter opens its own editor, writes one entry and calls commit, which blocks until
 * the write finishes and whose boolean result is dropped.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 通过 SharedPrefsProvider 读写 SharedPreferences。
 */
public class SharedPrefsHelper2 {

    /**
     * 清除所有数据
     */
    public static void clear(Context context, String name) {
        // name names the preferences file, not an entry. Every entry in that file is removed, and
        // commit writes synchronously.
        SharedPreferences sp = SharedPrefsProvider.getSharedPreferences(context, name);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();        //提交修改
    }

    /**
     * 获得编辑器
     */
    public static SharedPreferences.Editor edit2(Context context, String name) {
        SharedPreferences sp = SharedPrefsProvider.getSharedPreferences(context, name);
        // Each call returns a fresh editor, and nothing is saved until the caller calls commit or
        // apply on it.
        return sp.edit();
    }

    /**
     * 获得SharedPreference
     */
    public static SharedPreferences getPrefs(Context context, String name) {
        return SharedPrefsProvider.getSharedPreferences(context, name);
    }

    /**
     * 以下为get方法
     */


    /**
     * 获得数据
     */
    public static float getFloat3(Context context, String name, String key, float defValue) {
        // name selects the file and key the entry. defValue is returned when the entry is
        // absent; an entry stored with another type throws ClassCastException.
        SharedPreferences sp = SharedPrefsProvider.getSharedPreferences(context, name);
        return sp.getFloat(key, defValue);
    }

    /**
     * 获得数据
     */
    public static int getInt3(Context context, String name, String key, int defValue) {
        SharedPreferences sp = SharedPrefsProvider.getSharedPreferences(context, name);
        // As with getFloat3, an entry stored under this key with another type throws instead of
        // returning defValue.
        return sp.getInt(key, defValue);
    }

    /**
     * 获得数据
     */
    public static long getLong3(Context context, String name, String key, long defValue) {
        SharedPreferences sp = SharedPrefsProvider.getSharedPreferences(context, name);
        return sp.getLong(key, defValue);
    }

    /**
     * 获得数据
     */
    public static String getString3(Context context, String name, String key, String defValue) {
        SharedPreferences sp = SharedPrefsProvider.getSharedPreferences(context, name);
        // defValue may be null, in which case a missing key yields null.
        return sp.getString(key, defValue);
    }

    /**
     * 获得数据
     */
    public static boolean getBoolean3(Context context, String name, String key, boolean defValue) {
        SharedPreferences sp = SharedPrefsProvider.getSharedPreferences(context, name);
        return sp.getBoolean(key, defValue);
    }



    public static void putFloat(Context context, String name, String key, float value) {
        // edit2 looks up the preferences again, so each put costs a lookup plus a blocking commit.
        // Writing several values at once is cheaper through edit2 with a single commit.
        SharedPreferences.Editor editor = edit2(context, name);
        editor.putFloat(key, value);
        editor.commit();
    }

    public static void putInt(Context context, String name, String key, int value) {
        SharedPreferences.Editor editor = edit2(context, name);
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putLong(Context context, String name, String key, long value) {
        SharedPreferences.Editor editor = edit2(context, name);
        editor.putLong(key, value);
        editor.commit();
    }
    public static void putString(Context context, String name, String key, String value) {
        SharedPreferences.Editor editor = edit2(context, name);
        // Passing null as value makes the platform editor remove the key instead of storing an
        // entry.
        editor.putString(key, value);
        editor.commit();
    }

    public static void putBoolean(Context context, String name, String key, boolean value) {
        SharedPreferences.Editor editor = edit2(context, name);
        editor.putBoolean(key, value);
        editor.commit();
    }
}
