package unnamed;

import java.lang.reflect.Method;

/** A method handle of ApiClient's registry (null when the method is missing). */
public class ClientKey<T> {
    public final Method method;

    ClientKey(Method method) {
        this.method = method;
    }
}
