package unnamed;

import android.text.TextUtils;

public class TextHelper {
    /** The text, or the fallback when the text is null or empty. */
    public static String orDefault(String text, String fallback) {
        return TextUtils.isEmpty(text) ? fallback : text;
    }
}
