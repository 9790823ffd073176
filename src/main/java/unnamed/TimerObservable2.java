/*
 * Source that emits no items and completes its observer once, after the given delay, on the given
 * scheduler. subscribeActual gives the observer a TimerDisposable first and only then schedules
 * that same object as the delayed task. The scheduled task's handle is stored inside the
 * TimerDisposable, so disposing it reaches the pending task.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimerObservable2 extends Item {

    public TimerObservable2(long delay, TimeUnit timeUnit, Scheduler scheduler) {
        super(0);
        this.delay = delay;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer2 observer) {
        TimerDisposable listener = new TimerDisposable(observer);
        // The observer gets the disposable before the timer is scheduled, so it can dispose from
        // inside onSubscribe.
        observer.onSubscribe(listener);
        Disposable disposable = scheduler.scheduleDirectDelayed(listener, delay, timeUnit);
        // Stores the scheduler's handle in the listener's own reference, where dispose and
        // isDisposed find it.
        DisposableHelper.replace(listener, disposable);
    }

    public final long delay;
    public final TimeUnit timeUnit;
    public final Scheduler scheduler;

    /**
     * Holds the scheduled task's Disposable in its own AtomicReference and serves both as the
     * observer's disposable and as the timed task.
     */
    public static final class TimerDisposable extends AtomicReference<Disposable> implements Disposable, Runnable {

        private static final long serialVersionUID = 3167244060586201109L;

        public TimerDisposable(Observer2 observer) {
            this.observer = observer;
        }

        @Override
        public void run() {
            // The timer's only signal is completion; no value is emitted.
            observer.onComplete();
        }

        public void replace(Disposable newdisposable) {
            DisposableHelper.replace(this, newdisposable);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        public final Observer2 observer;
    }

}
