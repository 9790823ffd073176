package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Delays the completion or error signal from the source by the specified amount.
 *
 */
public final class ObservableDelay extends Item {
    public final ObservableSource source;

    public final long delay;

    public final TimeUnit unit;

    public final Scheduler scheduler;

    public final boolean delayError;

    /**
     * Constructs an ObservableDelay instance with the given parameters.
     *
     * @param source    the target ObservableSource to delay
     * @param delay     the time delay value
     * @param unit      the time unit
     * @param scheduler the target scheduler to wait on and emit the signal
     * @param delayError should errors be delayed as well
     */
    public ObservableDelay(ObservableSource source, long delay, TimeUnit unit, Scheduler scheduler, boolean delayError) {
        super(0);
        this.source = source;
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(Observer2 observer) {
        source.subscribe(new DelaySubscriber(observer, delay, unit, scheduler, delayError));
    }

    public static final class DelaySubscriber extends AtomicReference<Disposable>
            implements Observer2, Runnable, Disposable {

        private static final long serialVersionUID = 465972761105851022L;

        public final Observer2 downstream;

        public final long delay;

        public final TimeUnit unit;

        public final Scheduler scheduler;

        public final boolean delayError;

        public Throwable error;

        public DelaySubscriber(Observer2 observer, long delay, TimeUnit unit, Scheduler scheduler, boolean delayError) {
            this.downstream = observer;
            this.delay = delay;
            this.unit = unit;
            this.scheduler = scheduler;
            this.delayError = delayError;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            DisposableHelper.replace(this, scheduler.scheduleDirectDelayed(this, delay, unit));
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            DisposableHelper.replace(this, scheduler.scheduleDirectDelayed(this, delayError ? delay : 0L, unit));
        }

        @Override
        public void run() {
            Throwable ex = error;
            error = null;
            if (ex != null) {
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }
}
