/*
 * A Maybe that, on each subscription, schedules one task on the given scheduler and emits 0L once
 * the delay has passed. Each subscriber gets its own TimerDisposable. That object is handed to the
 * observer first, then receives the scheduled task's Disposable through setOnce, so disposing it
 * also disposes the scheduled work.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimerObservable extends Maybe<Long> {
    public final long delay;
    public final Scheduler scheduler;
    public final TimeUnit unit;
    public TimerObservable(long delay, TimeUnit unit,
            Scheduler scheduler) {
        super(0);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super Long> maybeObserver) {
        TimerDisposable timer = new TimerDisposable(maybeObserver);
        // onSubscribe comes before scheduling, so the observer already holds the disposable before
        // the timer can fire.
        maybeObserver.onSubscribe(timer);
        DisposableHelper.setOnce(timer, this.scheduler.scheduleDirectDelayed(timer, this.delay, this.unit));
    }

    // Emits 0L to the observer once the scheduled delay has elapsed.
    public static final class TimerDisposable extends AtomicReference<Disposable> implements Disposable, Runnable {
        private static final long serialVersionUID = 2875964065294031672L;
        public final MaybeObserver<? super Long> observer;
        public TimerDisposable(MaybeObserver<? super Long> maybeObserver) {
            this.observer = maybeObserver;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void run() {
            // Signals success with the constant 0L. This class never calls onComplete or onError.
            this.observer.onSuccess(0L);
        }

        /**
         * Another route to the same single-assignment slot that subscribeActual fills.
         */
        public void setResource(Disposable disposable) {
            DisposableHelper.setOnce(this, disposable);
        }
    }
}
