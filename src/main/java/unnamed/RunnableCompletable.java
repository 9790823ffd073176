/*
 * A Maybe that runs an Action on each subscription and then completes without a value, or signals
 * the Action's error.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RunnableCompletable<T> extends Maybe<T> implements Callable<T> {
    public final Action runnable;

    public RunnableCompletable(Action runnable) {
        super(0);
        this.runnable = runnable;
    }

    /**
     * Runs the Action directly and returns null, so a caller using this as a Callable gets no
     * value.
     */
    @Override
    public T call() throws Exception {
        runnable.run();
        return null;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        // Disposing this only sets a flag and cannot interrupt an Action that is already running.
        Disposable d = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);

        observer.onSubscribe(d);
        // Disposal is checked before the run, after a failure and before completing. A subscriber
        // that disposes in onSubscribe or during the run gets no terminal signal, and an error
        // raised after disposal goes to RxJavaPlugins instead.
        if (!d.isDisposed()) {
            try {
                runnable.run();
            } catch (Throwable ex) {
                // Fatal errors are rethrown instead of being delivered to the observer.
                Exceptions.throwIfFatal(ex);
                if (!d.isDisposed()) {
                    observer.onError(ex);
                } else {
                    RxJavaPlugins.onError(ex);
                }
                return;
            }

            if (!d.isDisposed()) {
                observer.onComplete();
            }
        }
    }
}
