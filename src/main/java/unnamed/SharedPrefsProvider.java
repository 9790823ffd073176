/*
 * Opens a named preferences file in private mode; getSharedPreferences just forwards to getPrefs,
 * so both methods return the same result.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** SharedPreferences by name. */
public class SharedPrefsProvider {

    public static SharedPreferences getPrefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return getPrefs(context, name);
    }
}
