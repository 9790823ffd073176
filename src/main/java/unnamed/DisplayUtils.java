/*
 * Gives screen density and width from display metrics. It also reads and writes four
 * export-setting indexes in the "video_setting" preferences, each with a default for when nothing
 * is saved yet.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Screen metrics, and the export settings chosen in VideoSettingPopup / ExportBar: each an index
 * into that screen's value table, kept in preferences.
 */
public class DisplayUtils {
    private static final String PREFS_NAME = "video_setting";
    private static final String KEY_RESOLUTION = "resolution_index";
    private static final String KEY_FRAME_RATE = "frame_rate_index";
    private static final String KEY_RATE_LEVEL = "rate_level_index";
    private static final String KEY_SBJD = "sbjd_index";

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return getWidth(context);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getResolutionIndex(Context context) {
        // Defaults when nothing is saved: resolution 1, frame rate 2, rate level 0 and sbjd 0.
        return prefs(context).getInt(KEY_RESOLUTION, 1);
    }

    public static void setResolutionIndex(Context context, int index) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // following get already sees the new index.
        prefs(context).edit().putInt(KEY_RESOLUTION, index).apply();
    }

    public static int getFrameRateIndex(Context context) {
        return prefs(context).getInt(KEY_FRAME_RATE, 2);
    }

    public static void setFrameRateIndex(Context context, int index) {
        prefs(context).edit().putInt(KEY_FRAME_RATE, index).apply();
    }

    public static int getRateLevelIndex(Context context) {
        return prefs(context).getInt(KEY_RATE_LEVEL, 0);
    }

    public static void setRateLevelIndex(Context context, int index) {
        prefs(context).edit().putInt(KEY_RATE_LEVEL, index).apply();
    }

    public static int getSbjdIndex(Context context) {
        return prefs(context).getInt(KEY_SBJD, 0);
    }

    public static void setSbjdIndex(Context context, int index) {
        prefs(context).edit().putInt(KEY_SBJD, index).apply();
    }
}
