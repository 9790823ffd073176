package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every write here uses commit, which stores synchronously on the calling thread; the returned
 * success flag is always ignored.
 */
public class SharedPrefsUtil {
    public static void clearPrefs(Context context, String str) {
        SharedPreferences.Editor edit = PrefsStore.getPreferences(context, str).edit();
        edit.clear();
        edit.commit();
    }

    /**
     * Returns an uncommitted editor; the caller must apply or commit it, or the changes are lost.
     */
    public static SharedPreferences.Editor getEditor(Context context, String str) {
        return PrefsStore.getPreferences(context, str).edit();
    }

    public static float getFloat(Context context, String str, String str2, float f) {
        return PrefsStore.getPreferences(context, str).getFloat(str2, f);
    }

    public static int getInt(Context context, String str, String str2, int i) {
        return PrefsStore.getPreferences(context, str).getInt(str2, i);
    }

    public static long getLong(Context context, String str, String str2, long j) {
        return PrefsStore.getPreferences(context, str).getLong(str2, j);
    }

    public static SharedPreferences getPrefs(Context context, String str) {
        return PrefsStore.getPreferences(context, str);
    }

    /**
     * Returns the default only when the key is absent. A key stored under another type throws
     * ClassCastException, and the other getters behave the same.
     */
    public static String getString(Context context, String str, String str2, String str3) {
        return PrefsStore.getPreferences(context, str).getString(str2, str3);
    }

    public static boolean getBoolean(Context context, String str, String str2, boolean z) {
        return PrefsStore.getPreferences(context, str).getBoolean(str2, z);
    }

    public static void putFloat(Context context, String str, String str2, float f) {
        SharedPreferences.Editor editor = getEditor(context, str);
        editor.putFloat(str2, f);
        editor.commit();
    }

    public static void putInt(Context context, String str, String str2, int i) {
        SharedPreferences.Editor editor = getEditor(context, str);
        editor.putInt(str2, i);
        editor.commit();
    }

    public static void putLong(Context context, String str, String str2, long j) {
        SharedPreferences.Editor editor = getEditor(context, str);
        editor.putLong(str2, j);
        editor.commit();
    }

    public static void putString(Context context, String str, String str2, String str3) {
        SharedPreferences.Editor editor = getEditor(context, str);
        editor.putString(str2, str3);
        editor.commit();
    }

    public static void putBoolean(Context context, String str, String str2, boolean z) {
        SharedPreferences.Editor editor = getEditor(context, str);
        editor.putBoolean(str2, z);
        editor.commit();
    }
}
