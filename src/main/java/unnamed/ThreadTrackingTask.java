/*
 * Wraps a Runnable as a Callable. While the runnable runs, call() records the running thread.
 * Whether the runnable returns or throws, the finally block marks the task FINISHED and clears
 * that thread.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ThreadTrackingTask extends AbstractRunnableTask implements Callable<Void> {

    private static final long serialVersionUID = 1811839108042568751L;

    public ThreadTrackingTask(final Runnable runnable) {
        super(runnable);
    }


    @Override
    public Runnable getRunnable() {
        return runnable;
    }

    @Override
    public Void call() throws Exception {
        runner = Thread.currentThread();
        try {
            runnable.run();
        } finally {
            lazySet(FINISHED);
            runner = null;
        }

        return null;
    }

    public ThreadTrackingTask(Runnable runnable, int i) {
        super(runnable);
    }
}
