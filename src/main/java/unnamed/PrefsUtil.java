package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {
    public final static String NEW_PLUGIN_TYPE = "newplugintype";
    public final static String USE_NEW_TEXTURE = "usenewtexture";
    public final static String SUPER_BIG_EYE_5 = "superbigeye5";
    public final static String INIT_PARAMS = "initparams";
    public final static String NEW_BEAUTY_DATA_3 = "newbeautydata3";
    public final static String NEW_VOICE_TYPE = "newvoicetype";
    public final static String SUPER_BIG_EYE_4_EX = "superbigeye4ex";
    public final static String NEW_FILTER_TYPE = "newflitertype";
    public final static String VIDEO_BEAUTY_UNLOCK = "videobeautyunlock";
    public final static String NEW_BEAUTY_DATA_4 = "newbeautydata4";
    public final static String READY_IN_SI = "readyinsi";
    public final static String SUPER_BIG_EYE_1 = "superbigeye1";
    public final static String NEW_BIG_EYE_3 = "newbigeye3";
    public final static String IS_NOTIFY_SHOW = "isnotifyshow";
    public final static String NEW_BIG_EYE_1 = "newbigeye1";
    public static final String SETUP_DATA_PREFS_NAME = "SetupData";
    public final static String NEW_BEAUTY_DATA_2 = "newbeautydata2";
    public final static String EFFECT_DEFAULT = "effectdefault";
    public final static String IS_RUNNING_EX = "isrunningex";
    public final static String VIP_COUNTDOWN_END_TIME = "vipcountdownendtime";
    public static final String IS_SHOW_PERMISSION = "isshowpermission";
    public final static String SUPER_BIG_EYE_3_EX = "superbigeye3ex";
    public final static String SUPER_BIG_EYE_6_EX = "superbigeye6ex";
    public final static String NEW_SPECIAL_INDEX = "newspecialindex";
    public final static String NEW_BEAUTY_DATA_1 = "newbeautydata1";
    public final static String BEAUTY_TYPE = "beauthtype";
    public final static String NEW_BIG_EYE_4 = "newbigeye4";
    public final static String SUB_NAME = "subname";
    public final static String NEW_BIG_EYE_2 = "newbigeye2";
    public final static String SUPER_BEAUTY = "superbeauty";
    public final static String SUPER_BIG_EYE_2 = "superbigeye2";
    public final static String OPEN_SKIP = "openskip";
    public final static String IS_SHOW_VIP_CLOSED_LG_TIME = "isshowvipclosedlgtime";
    public final static String NEW_BEAUTY_DATA_5 = "newbeautydata5";
    public final static String IS_FIRST = "isfirst";
    public final static String IS_BEAUTY_ON = "isbeautyon";
    public final static String NEW_FACE_TYPE_EX = "newfacetypeex";
    public final static String MODULE = "module";

    public static long getVipClosedLgTime(Context context) {
        return (long) getPref(context, IS_SHOW_VIP_CLOSED_LG_TIME, 0L);
    }

    public static long getVipCountdownEndTime(Context context) {
        return (long) getPref(context, VIP_COUNTDOWN_END_TIME, 0L);
    }

    public static boolean isFirst(Context context) {
        return (boolean) getPref(context, IS_FIRST, false);
    }

    public static boolean isNotifyShow(Context context) {
        return (boolean) getPref(context, IS_NOTIFY_SHOW, true);
    }

    public static boolean isReadyInSi(Context context) {
        return (boolean) getPref(context, READY_IN_SI, false);
    }

    public static boolean isRunningEx(Context context) {
        return (boolean) getPref(context, IS_RUNNING_EX, false);
    }

    public static boolean isShowPermission(Context context, int index) {
        return (boolean) getPref(context, IS_SHOW_PERMISSION + index, false);
    }

    public static boolean isWeltaNixUnlock(Context context) {
        return (boolean) getPref(context, VIDEO_BEAUTY_UNLOCK, false);
    }

    public static void noOp(Context context) {
    }

    public static void setNotifyShow(Context context, boolean value) {
        putPref(context, IS_NOTIFY_SHOW, value);
    }

    public static void setRunningEx(Context context, boolean value) {
        putPref(context, IS_RUNNING_EX, value);
    }

    public static void setShowPermission(Context context, int index, boolean value) {
        putPref(context, IS_SHOW_PERMISSION + index, value);
    }

    public static void setVipClosedLgTime(Context context, long value) {
        putPref(context, IS_SHOW_VIP_CLOSED_LG_TIME, value);
    }

    public static void setWeltaNixUnlock(Context context, boolean value) {
        putPref(context, VIDEO_BEAUTY_UNLOCK, value);
    }

    public static void setVipCountdownEndTime(Context context, long value) {
        putPref(context, VIP_COUNTDOWN_END_TIME, value);
    }

    public static void setFirst(Context context) {
        putPref(context, IS_FIRST, true);
    }

    public static void setReadyInSi(Context context) {
        putPref(context, READY_IN_SI, true);
    }

    public static void clearSetupData(Context context) {
        SharedPreferences.Editor editor = SharedPrefsProvider.getPrefs(context, SETUP_DATA_PREFS_NAME).edit();
        editor.clear();
        editor.commit();
    }

    public static int getBeautyOn(Context context) {
        return (int) getPref(context, IS_BEAUTY_ON, 1);
    }

    // Picks the getter from the default value's type; returns null for unsupported types.
    public static Object getPref(Context context, String key, Object defaultValue) {
        String typeName = defaultValue.getClass().getSimpleName();
        SharedPreferences prefs = SharedPrefsProvider.getPrefs(context, SETUP_DATA_PREFS_NAME);
        if (StringDecryptor.decrypt("bWCJ_D").equals(typeName)) {
            return prefs.getString(key, (String) defaultValue);
        }
        if (ApiClient2.xorDecode("\u000b#6(%(0").equals(typeName)) {
            return prefs.getInt(key, (int) defaultValue);
        }
        if (StringDecryptor.decrypt("a^L]FPM").equals(typeName)) {
            return prefs.getBoolean(key, (boolean) defaultValue);
        }
        if (ApiClient2.xorDecode("\u0004!-,6").equals(typeName)) {
            return prefs.getFloat(key, (float) defaultValue);
        }
        if (StringDecryptor.decrypt("}L_D").equals(typeName)) {
            return prefs.getLong(key, (long) defaultValue);
        }
        return null;
    }

    public static void setBeautyOn(Context context, int value) {
        putPref(context, IS_BEAUTY_ON, value);
    }

    // Picks the setter from the value's type; other types are not stored.
    public static void putPref(Context context, String key, Object obj) {
        String typeName = obj.getClass().getSimpleName();
        SharedPreferences.Editor editor = SharedPrefsProvider.getPrefs(context, SETUP_DATA_PREFS_NAME).edit();
        if (ApiClient2.xorDecode("\u001e6?+#%").equals(typeName)) {
            editor.putString(key, (String) obj);
        } else if (StringDecryptor.decrypt("j_WTDTQ").equals(typeName)) {
            editor.putInt(key, (int) obj);
        } else if (ApiClient2.xorDecode("\0\"-!',,").equals(typeName)) {
            editor.putBoolean(key, (boolean) obj);
        } else if (StringDecryptor.decrypt("e]LPW").equals(typeName)) {
            editor.putFloat(key, (float) obj);
        } else if (ApiClient2.xorDecode("\u0001-#%").equals(typeName)) {
            editor.putLong(key, (long) obj);
        }
        editor.commit();
    }
}
