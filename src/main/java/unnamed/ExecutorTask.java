/*
 * Runs a Runnable again and again on an ExecutorService: each call runs it once and then submits
 * this same task again, so the runs follow one another until the task is disposed or a run fails.
 * The future of the first submission is kept in first through setFirst, and the future of each
 * resubmission goes into second through setSecond. dispose swaps the CANCELLED marker into both
 * slots and cancels whatever future held them. A future set after that is cancelled at once.
 * runner records the thread executing call, so that a cancel issued from inside a run does not
 * interrupt that run.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs the Runnable and resubmits itself to the executor service; the futures of
 * the first and the following runs are cancelled by {@link #dispose()}.
 */
public final class ExecutorTask implements Callable<Void>, Disposable {

    /** The actual Runnable to run. */
    public final Runnable runnable;
    /**
     * Futures of the first run and of the following runs.
     */
    public final AtomicReference<Future<?>> first;
    public final AtomicReference<Future<?>> second;

    public final ExecutorService executor;

    /**
     * Shared sentinel compared by identity. Once it is in a slot, that slot counts as disposed,
     * and any later future is cancelled instead of stored.
     */
    public static final FutureTask<Void> CANCELLED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);

    public Thread runner;

    public ExecutorTask(Runnable runnable, ExecutorService executor) {
        super();
        this.runnable = runnable;
        this.first = new AtomicReference<Future<?>>();
        this.second = new AtomicReference<Future<?>>();
        this.executor = executor;
    }

    @Override
    public Void call() throws Exception {
        runner = Thread.currentThread();
        try {
            runnable.run();

            // Reached only when run returns normally, so a throwing runnable stops the chain. If
            // the task was disposed meanwhile, setSecond cancels the freshly submitted future.
            setSecond(executor.submit(this));

            runner = null;
        } catch (Throwable ex) {
            runner = null;

            RxPlugins.onError(ex);
        }

        return null;
    }

    @Override
    public void dispose() {
        Future<?> current = first.getAndSet(CANCELLED);
        if (current != null && current != CANCELLED) {
            // Interrupts only when dispose runs on another thread. A run that disposes its own
            // task must not interrupt itself.
            current.cancel(runner != Thread.currentThread());
        }

        current = second.getAndSet(CANCELLED);
        if (current != null && current != CANCELLED) {
            current.cancel(runner != Thread.currentThread());
        }
    }

    @Override
    public boolean isDisposed() {
        // Checking first alone is enough, because dispose writes CANCELLED there before it touches
        // second.
        return first.get() == CANCELLED;
    }

    public void setFirst(Future<?> future) {
        for (;;) {
            Future<?> current = first.get();
            if (current == CANCELLED) {
                future.cancel(runner != Thread.currentThread());
                return;
            }
            // A failed compareAndSet means another thread changed the slot, possibly to CANCELLED,
            // so the loop reads the slot again and re-checks it.
            if (first.compareAndSet(current, future)) {
                return;
            }
        }
    }

    public void setSecond(Future<?> future) {
        for (;;) {
            Future<?> current = second.get();
            if (current == CANCELLED) {
                future.cancel(runner != Thread.currentThread());
                return;
            }
            if (second.compareAndSet(current, future)) {
                return;
            }
        }
    }
}
