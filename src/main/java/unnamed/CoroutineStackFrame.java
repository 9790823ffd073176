/*
 * Exposes a coroutine frame's caller frame and stack trace element, either possibly null.
 */
package unnamed;

@SinceKotlin(version = "1.3")
public interface CoroutineStackFrame {
    @Nullable
    CoroutineStackFrame getCallerFrame();
    
    @Nullable
    StackTraceElement getStackTraceElement();
}
