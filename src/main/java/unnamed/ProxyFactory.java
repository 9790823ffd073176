/*
 * Picks the InvocationHandler from the static mode. When mode is 1 it wraps the original object in
 * a FaceBeautifier; any other mode, including 2, gives null.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationHandler;

public class ProxyFactory {
    public static int mode = 1;

    public static void init(Context context) {
    }

    public static boolean isValidMode(int mode) {
        return mode == 1 || mode == 2;
    }

    public static InvocationHandler createHandler(Object originalObject, int width, Context context, String SysKey, boolean flag) {
        if (mode == 1) {
            return new FaceBeautifier(originalObject, width, context, SysKey, flag);
        }
        return null;
    }
}
