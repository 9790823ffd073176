/*
 * Resolves a nested class of RemoteViews once, when the class loads, and lets callers test objects
 * against it. The binary name is built from RemoteViews' own name, a decoded separator and a fixed
 * simple name. If the lookup fails, the class reference stays null and isReflectionAction answers
 * false for every object.
 */
package unnamed;

import android.widget.RemoteViews;

public class ReflectionActionHelper {
    public static final int ACTION_TAG_1 = 1;
    public static final int ACTION_TAG_10 = 10;
    public static final int ACTION_TAG_11 = 11;
    public static final int ACTION_TAG_12 = 12;
    public static final int ACTION_TAG_13 = 13;
    public static final int ACTION_TAG_14 = 14;
    public static final int ACTION_TAG_15 = 15;
    public static final int ACTION_TAG_16 = 16;
    public static final int ACTION_TAG_2 = 2;
    public static final int ACTION_TAG_3 = 3;
    public static final int ACTION_TAG_4 = 4;
    public static final int ACTION_TAG_5 = 5;
    public static final int ACTION_TAG_6 = 6;
    public static final int ACTION_TAG_7 = 7;
    public static final int ACTION_TAG_8 = 8;
    public static final int ACTION_TAG_9 = 9;
    public static final String REFLECTION_ACTION_CLASS_NAME = "ReflectionAction";
    public static final int REFLECTION_TAG = 2;
    /**
     * Assigned only in the static initializer, which completes before any method call. It stays
     * null when Class.forName threw ClassNotFoundException.
     */
    public static Class reflectionActionClass;

    static {
        try {
            StringBuilder sb = new StringBuilder();
            // Inserting at index 0 of the empty builder puts the outer class name first, ahead of
            // the separator and the simple name.
            sb.insert(0, RemoteViews.class.getName());
            sb.append(StringDecoder3.decode("-"));
            sb.append(REFLECTION_ACTION_CLASS_NAME);
            reflectionActionClass = Class.forName(sb.toString());
        } catch (ClassNotFoundException e) {
            // Class not available; isReflectionAction() then always returns false.
        }
    }

    public static boolean isReflectionAction(Object obj) {
        Class cls = reflectionActionClass;
        // isInstance also matches subclasses, and it returns false when obj is null.
        return cls != null && cls.isInstance(obj);
    }
}
