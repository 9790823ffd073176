/*
 * Passes the upstream Maybe's terminal signal on to the downstream observer after the delay, on
 * the given Scheduler. DelayObserver receives the upstream signal, stores the value or error, and
 * schedules itself as a Runnable, and run then delivers what was stored.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Delays the emission of the success, error or completion signal from the current Maybe by
 * the specified amount.
 *
 * @param <T> the value type
 */
public final class SingleDelay<T> extends MaybeOperator<T, T> {

    public final long delay;

    public final TimeUnit unit;

    public final Scheduler scheduler;

    public SingleDelay(MaybeSource<T> source, long delay, TimeUnit unit, Scheduler scheduler) {
        super(source);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(final MaybeObserver<? super T> observer) {
        source.subscribe(new DelayObserver<T>(observer, delay, unit, scheduler));
    }

    /**
     * One slot holds the current Disposable: first the upstream subscription, then the scheduled
     * task. Dispose therefore cancels whichever stage is active.
     */
    public static final class DelayObserver<T>
            extends AtomicReference<Disposable>
            implements MaybeObserver<T>, Disposable, Runnable {

        private static final long serialVersionUID = 5566860102500855068L;

        public final MaybeObserver<? super T> downstream;

        public final long delay;

        public final TimeUnit unit;

        public final Scheduler scheduler;

        public T value;

        public Throwable error;

        public DelayObserver(MaybeObserver<? super T> downstream, long delay, TimeUnit unit, Scheduler scheduler) {
            this.downstream = downstream;
            this.delay = delay;
            this.unit = unit;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce refuses a second Disposable, so downstream.onSubscribe is called at most
            // once.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // The value is stored before scheduling, and the scheduled run reads it on the
            // scheduler's thread.
            this.value = value;
            schedule();
        }

        @Override
        public void onError(Throwable e) {
            this.error = e;
            schedule();
        }

        @Override
        public void onComplete() {
            schedule();
        }

        public void schedule() {
            // replace swaps the finished upstream Disposable for the scheduled task without
            // disposing the old one, so a later dispose cancels the pending delivery.
            DisposableHelper.replace(this, scheduler.scheduleDirect(this, delay, unit));
        }

        @Override
        public void run() {
            // An error wins, and a null value means completion. For example, onComplete leaves
            // both fields null, so run calls downstream.onComplete.
            Throwable ex = error;
            if (ex != null) {
                downstream.onError(ex);
            } else {
                T v = value;
                if (v != null) {
                    downstream.onSuccess(v);
                } else {
                    downstream.onComplete();
                }
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // Reads the Disposable currently in the slot, so the result reflects whichever stage
            // is held now.
            return DisposableHelper.isDisposed(get());
        }
    }
}
