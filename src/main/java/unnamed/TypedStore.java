package unnamed;

import java.lang.reflect.Method;

/** A method handle of ApiClient's registry (null when the method is missing). */
public class TypedStore<T> {
    public final Method method;

    TypedStore(Method method) {
        this.method = method;
    }

    /** Calls the method on the receiver; null when it is missing or fails. */
    @SuppressWarnings("unchecked")
    public T call(Object receiver, Object... args) {
        return (T) ApiClient.invoke(method, receiver, args);
    }
}
