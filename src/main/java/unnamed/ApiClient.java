package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection registry: one class, looked up by name, and typed handles on its fields
 * (DraftStore), constructors (KeyProvider) and methods (TypedStore, ClientKey, ApiCall). A name
 * that names nothing gives handles that hold nothing. Its static decode / fromString are
 * hidden-string decoders the first commit lacks: they decode nothing (return their argument).
 */
public class ApiClient {
    public final Class<?> type;

    private ApiClient(Class<?> type) {
        this.type = type;
    }

    public static ApiClient create(String className) {
        try {
            return new ApiClient(Class.forName(className));
        } catch (Throwable e) {
            return new ApiClient(null);
        }
    }

    public static String decode(String s) {
        return s;
    }

    public static String fromString(String s) {
        return s;
    }

    public <T> DraftStore<T> register(String fieldName) {
        return new DraftStore<>(field(fieldName));
    }

    public <T> DraftStore<T> draft(String fieldName) {
        return register(fieldName);
    }

    public <T> DraftStore<T> createStore(String fieldName) {
        return register(fieldName);
    }

    public <T> KeyProvider<T> provider(Class<?>... parameterTypes) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor(parameterTypes);
            constructor.setAccessible(true);
            return new KeyProvider<>(constructor);
        } catch (Throwable e) {
            return new KeyProvider<>(null);
        }
    }

    public <T> KeyProvider<T> keyProvider() {
        return provider();
    }

    public <T> TypedStore<T> typed(String methodName, Class<?>... parameterTypes) {
        return new TypedStore<>(method(methodName, parameterTypes));
    }

    public <T> TypedStore<T> typedStore(String methodName, Class<?>... parameterTypes) {
        return typed(methodName, parameterTypes);
    }

    public <T> TypedStore<T> createTypedStore(String methodName, Class<?>... parameterTypes) {
        return typed(methodName, parameterTypes);
    }

    public <T> ClientKey<T> registerClass(String methodName, Class<?>... parameterTypes) {
        return new ClientKey<>(method(methodName, parameterTypes));
    }

    public <T> ApiCall<T> call(String methodName, Class<?>... parameterTypes) {
        return new ApiCall<>(method(methodName, parameterTypes));
    }

    private Field field(String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }

    private Method method(String name, Class<?>... parameterTypes) {
        try {
            Method method = type.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }

    /** Calls the method on the receiver (null for a static one); null when it is missing or fails. */
    static Object invoke(Method method, Object receiver, Object... args) {
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(receiver, args);
        } catch (Throwable e) {
            return null;
        }
    }
}
