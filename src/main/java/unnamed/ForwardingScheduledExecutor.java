/*
 * Forwards each scheduling call to a wrapped ScheduledExecutorService after passing the task
 * through the inherited wrapRunnable or wrapCallable hooks. The same delegate is also handed to
 * the superclass constructor. All four schedule methods are final, so subclasses can change
 * scheduled behaviour only through those wrapping hooks.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@ApiMarker
@IoAnnotation
public abstract class ForwardingScheduledExecutor extends ForwardingExecutor implements ScheduledExecutorService {

    /**
     * Kept with its ScheduledExecutorService type so the schedule methods can call it without a
     * cast.
     */
    public final ScheduledExecutorService delegate;

    public ForwardingScheduledExecutor(ScheduledExecutorService delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public final ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // The future returned is the delegate's own, and it refers to the wrapped task rather than
        // to the command passed in.
        return this.delegate.schedule(wrapRunnable(command), delay, unit);
    }

    @Override
    public final ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period,
                                                        TimeUnit unit) {
        return this.delegate.scheduleAtFixedRate(wrapRunnable(command), initialDelay, period, unit);
    }

    @Override
    public final ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay,
                                                           TimeUnit unit) {
        return this.delegate.scheduleWithFixedDelay(wrapRunnable(command), initialDelay, delay, unit);
    }

    @Override
    public final <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return this.delegate.schedule(wrapCallable(callable), delay, unit);
    }
}
