package unnamed;

import java.lang.reflect.Constructor;

/**
 * A constructor handle of ApiClient's registry (null when the constructor is missing). Its static
 * decode and get are hidden-string decoders the first commit lacks: they decode nothing (return
 * their argument).
 */
public class KeyProvider<T> {
    public final Constructor<?> constructor;

    KeyProvider(Constructor<?> constructor) {
        this.constructor = constructor;
    }

    public static String decode(String s) {
        return s;
    }

    public static String get(String s) {
        return s;
    }

    /** A new instance; null when the constructor is missing or fails. */
    @SuppressWarnings("unchecked")
    public T get(Object... args) {
        if (constructor == null) {
            return null;
        }
        try {
            return (T) constructor.newInstance(args);
        } catch (Throwable e) {
            return null;
        }
    }
}
