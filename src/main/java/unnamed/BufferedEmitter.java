/*
 * Emits values to a downstream subscriber under backpressure, using the wip and requested counters
 * inherited from QueueDrainPad. A caller that moves wip from 0 to 1 delivers directly through
 * accept. If others queued work meanwhile, it continues in QueueDrainHelper.drainLoop. Other
 * callers offer to the queue and drain only if enter finds wip at 0.
 */
package unnamed;

public abstract class BufferedEmitter<T, U, V> extends QueueDrainPad implements FlowableSubscriber<T>, QueueDrain<U, V> {
    public final Subscriber<? super V> downstream;
    public final Queue2<U> queue;

    public volatile boolean done;
    public volatile boolean cancelled;

    public Throwable error;

    public BufferedEmitter(Subscriber<? super V> downstream, Queue2<U> mpsc) {
        super(0);
        this.downstream = downstream;
        this.queue = mpsc;
    }

    @Override
    public final boolean enter() {
        // Only the caller that moves wip from 0 owns the drain; every other call just records
        // missed work.
        return wip.getAndIncrement() == 0;
    }

    @Override
    public final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final boolean isDone() {
        return done;
    }

    @Override
    public final long requested() {
        return requested.get();
    }

    @Override
    public final long produced(long n) {
        return requested.addAndGet(-n);
    }

    @Override
    public final Throwable getError() {
        return error;
    }

    @Override
    public final int leave(int m) {
        // Adds m, usually negative, and returns what is left; 0 means nobody signalled work while
        // this owner ran.
        return wip.addAndGet(m);
    }

    public final boolean tryStart() {
        // Reads first so the compareAndSet is skipped while a drain is already running.
        return wip.get() == 0 && wip.compareAndSet(0, 1);
    }

    public final void emitBuffered(U v, boolean delayError, Disposable d) {
        Subscriber<? super V> a = downstream;
        Queue2<U> q = queue;

        if (tryStart()) {
            long r = requested.get();
            if (r != 0L) {
                // Example: with requested 3 and accept true, 2 is left; with Long.MAX_VALUE
                // (unbounded) nothing is subtracted.
                if (accept(a, v) && r != Long.MAX_VALUE) {
                    produced(1L);
                }
                if (leave(-1) == 0) {
                    return;
                }
            } else {
                // With no demand, the resource is disposed and the error is sent without queuing
                // v.
                d.dispose();
                a.onError(new MissingBackpressureException("Could not emit buffer due to lack of requests", 0));
                return;
            }
        } else {
            q.offer(v);
            if (!enter()) {
                return;
            }
        }
        QueueDrainHelper.drainLoop(q, a, delayError, d, this);
    }

    public final void emitWithFilter(U v, boolean delayError, Disposable d) {
        Subscriber<? super V> a = downstream;
        Queue2<U> q = queue;

        if (tryStart()) {
            long r = requested.get();
            if (r != 0L) {
                // Emits directly only while the queue is empty, so no queued value is overtaken;
                // otherwise v is queued and the drain runs with wip still held.
                if (q.isEmpty()) {
                    if (accept(a, v) && r != Long.MAX_VALUE) {
                        produced(1L);
                    }
                    if (leave(-1) == 0) {
                        return;
                    }
                } else {
                    q.offer(v);
                }
            } else {
                done = true;
                d.dispose();
                a.onError(new MissingBackpressureException("Could not emit buffer due to lack of requests", 0));
                return;
            }
        } else {
            q.offer(v);
            if (!enter()) {
                return;
            }
        }
        QueueDrainHelper.drainLoop(q, a, delayError, d, this);
    }

    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            BackpressureHelper.add(requested, n);
        }
    }

    @Override
    public boolean accept(Subscriber<? super V> s, U v) {
        // This default delivers nothing and returns false, so produced is not called unless a
        // subclass overrides it.
        return false;
    }
}
