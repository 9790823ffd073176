/*
 * A hook handler that runs the intercepted method itself through reflection on the given instance
 * and arguments. It stores the return value with setResult and reports true from isBypassed.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 通过反射调用原方法并保存其结果
 */
public class MethodInvokerHandler extends MethodHook {
    public MethodInvokerHandler(Context context) {
        super(context);
    }

    @Override
    public boolean isBypassed(Object mInstance, Method mMethod, Object[] mArgs) throws Throwable {
        Object mResult = null;
        try {
            mResult = mMethod.invoke(mInstance, mArgs);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so the caller sees the method's own exception.
            // setResult is not reached on any failure.
            throw e.getCause();
        }
        setResult(mResult);
        return true;
    }

    public MethodInvokerHandler(Context context, int i) {
        super(context);
    }
}
