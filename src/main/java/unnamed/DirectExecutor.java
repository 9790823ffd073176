/*
 * Runs each task synchronously on the caller's thread, so exceptions thrown by the task reach
 * execute's caller.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public DirectExecutor() {}

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }

    public DirectExecutor(int i) {}
}
