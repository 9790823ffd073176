/*
 * Reflection helpers: getRawClass reduces a Type to its class by unwrapping parameterized types,
 * and isSimpleType tells whether a class is a primitive, String, a boxed primitive or Void.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeUtils {
    public static Class<?> getRawClass(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            // Recursion on the raw type, for example List<String> yields List.class.
            return getRawClass(((ParameterizedType) type).getRawType());
        }
        // Type variables, wildcard types and generic array types end up here and throw
        // IllegalArgumentException.
        throw new IllegalArgumentException("TODO");
    }

    public static boolean isSimpleType(Class<?> clazz) {
        // isPrimitive also holds for void.class. A null clazz throws NullPointerException here.
        if (clazz.isPrimitive()) {
            return true;
        }
        // Only these exact classes match, because Class equality is identity.
        if (clazz.equals(String.class)) {
            return true;
        }

        if
                (clazz.equals(Integer.class)) {
            return true;
        }

        if
                (clazz.equals(Long.class)) {
            return true;
        }

        if
                (clazz.equals(Double.class)) {
            return true;
        }

        if
                (clazz.equals(Float.class)) {
            return true;
        }

        if
                (clazz.equals(Boolean.class)) {
            return true;
        }

        if
                (clazz.equals(Short.class)) {
            return true;
        }

        if
                (clazz.equals(Character.class)) {
            return true;
        }

        if
                (clazz.equals(Byte.class)) {
            return true;
        }

        if
                (clazz.equals(Void.class)) {
            return true;
        }
        return
                false;
    }
}
