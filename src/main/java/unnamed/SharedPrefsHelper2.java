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
    public static void clear(Context context, String key) {
        // key names the preferences file, not an entry. Every entry in that file is removed, and
        // commit writes synchronously.
        SharedPreferences sp = SharedPrefsProvider.getSharedPreferences(context, key);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();        //提交修改
    }

    /**
     * 获得编辑器
     */
    public static SharedPreferences.Editor edit2(Context context, String key) {
        // The editor is returned uncommitted; changes are lost unless the caller calls commit() or
        // apply().
        SharedPreferences sp = SharedPrefsProvider.getSharedPreferences(context, key);
        return sp.edit();
    }

    /**
     * 获得SharedPreference
     */
    public static SharedPreferences getPrefs(Context context, String key) {
        return SharedPrefsProvider.getSharedPreferences(context, key);
    }

    /**
     * 以下为get方法
     */


    /**
     * 获得数据
     */
    public static float getFloat3(Context context, String key, String prekey, float defValue) {
        // key selects the file and prekey the entry. defValue is returned when the entry is
        // absent; an entry stored with another type throws ClassCastException.
        SharedPreferences sp = SharedPrefsProvider.getSharedPreferences(context, key);
        return sp.getFloat(prekey, defValue);
    }

    /**
     * 获得数据
     */
    public static int getInt3(Context context, String key, String prekey, int defValue) {
        SharedPreferences sp = SharedPrefsProvider.getSharedPreferences(context, key);
        return sp.getInt(prekey, defValue);
    }

    /**
     * 获得数据
     */
    public static long getLong3(Context context, String key, String prekey, long defValue) {
        SharedPreferences sp = SharedPrefsProvider.getSharedPreferences(context, key);
        return sp.getLong(prekey, defValue);
    }

    /**
     * 获得数据
     */
    public static String getString3(Context context, String key, String prekey, String defValue) {
        SharedPreferences sp = SharedPrefsProvider.getSharedPreferences(context, key);
        return sp.getString(prekey, defValue);
    }

    /**
     * 获得数据
     */
    public static boolean getBoolean3(Context context, String key, String prekey, boolean defValue) {
        SharedPreferences sp = SharedPrefsProvider.getSharedPreferences(context, key);
        return sp.getBoolean(prekey, defValue);
    }



    /**
     * Each put opens its own editor and commits synchronously, which means one disk write per
     * value. Use edit2 to batch several values.
     */
    public static void putFloat(Context context, String key, String prekey, float value) {
        SharedPreferences.Editor editor = edit2(context, key);
        editor.putFloat(prekey, value);
        editor.commit();
    }

    public static void putInt(Context context, String key, String prekey, int value) {
        SharedPreferences.Editor editor = edit2(context, key);
        editor.putInt(prekey, value);
        editor.commit();
    }

    public static void putLong(Context context, String key, String prekey, long value) {
        SharedPreferences.Editor editor = edit2(context, key);
        editor.putLong(prekey, value);
        editor.commit();
    }
    /**
     * A null value makes SharedPreferences remove the entry rather than store null.
     */
    public static void putString(Context context, String key, String prekey, String value) {
        SharedPreferences.Editor editor = edit2(context, key);
        editor.putString(prekey, value);
        editor.commit();
    }

    public static void putBoolean(Context context, String key, String prekey, boolean value) {
        SharedPreferences.Editor editor = edit2(context, key);
        editor.putBoolean(prekey, value);
        editor.commit();
    }
}
