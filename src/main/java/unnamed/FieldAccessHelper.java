package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** ReflectionUtils' access checks of a field. */
public class FieldAccessHelper {
    /** A public, non-synthetic field of a public class can be used without forcing access. */
    public static boolean isUsable(Field field) {
        return field != null && Modifier.isPublic(field.getModifiers())
                && Modifier.isPublic(field.getDeclaringClass().getModifiers()) && !field.isSynthetic();
    }

    /** Throws when the field can't be read without forcing access. */
    public static void checkAccessible(Field field) throws IllegalAccessException {
        if (!isUsable(field) && !field.isAccessible()) {
            throw new IllegalAccessException(field.toString());
        }
    }
}
