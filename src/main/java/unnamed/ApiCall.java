package unnamed;

import java.lang.reflect.Method;

/** A method handle of ApiClient's registry (null when the method is missing). */
public class ApiCall<T> {
    public final Method method;

    ApiCall(Method method) {
        this.method = method;
    }
}
