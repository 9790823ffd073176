package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The floating panel's beauty settings, kept in preferences: the value of each beauty id and the
 * selected id of each panel module (BeautyCatalog's categories). Its static decode / fromString
 * are hidden-string decoders the first commit lacks: they decode nothing (return their argument).
 */
public class BeautyConfig2 {
    private static final String PREFS = "beauty_config";
    private static final BeautyConfig2 INSTANCE = new BeautyConfig2();
    /** The "off" id of each module 1..7 (one-key, skin, face, makeup, filter, body, stickers). */
    private static final int[] MODULE_OFF_IDS = {1000, 2000, 5000, 3000, 6000, 7000, 8000};

    public static BeautyConfig2 getInstance() {
        return INSTANCE;
    }

    public static String decode(String s) {
        return s;
    }

    public static String fromString(String s) {
        return s;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored value of a beauty id, 0 when never set. */
    public int getValue(Context context, int id) {
        return prefs(context).getInt("value_" + id, 0);
    }

    public void setValue(Context context, int id, int value) {
        prefs(context).edit().putInt("value_" + id, value).apply();
    }

    /** The module's selected beauty id; the module's "off" id when none was chosen. */
    public int getSelectedId(Context context, int moduleId) {
        int off = moduleId >= 1 && moduleId <= MODULE_OFF_IDS.length ? MODULE_OFF_IDS[moduleId - 1] : -1;
        return prefs(context).getInt("selected_" + moduleId, off);
    }

    /** Chooses a beauty id in its module. */
    public void applyBeauty(Context context, int moduleId, int id) {
        prefs(context).edit().putInt("selected_" + moduleId, id).apply();
    }

    /** Clears the module's selection and the values of the module's ids. */
    public void resetModule(Context context, int moduleId) {
        SharedPreferences.Editor editor = prefs(context).edit().remove("selected_" + moduleId);
        BeautyConfig category = BeautyCatalog.getInstance().getCategory(moduleId);
        if (category != null && category.items != null) {
            for (BeautyItem item : category.items) {
                editor.remove("value_" + item.id);
            }
        }
        editor.apply();
    }
}
