/*
 * Correlates items from a left and a right publisher through time windows. Each left item opens a
 * window that the publisher returned by leftEnd closes, and each right item opens one closed by
 * rightEnd's publisher. While both windows are open, the right item is fed into the left item's
 * processor, and each left item yields one downstream value from resultSelector applied to the
 * item and that processor. Every source, window-end and error signal is queued and handled by
 * drain, which runs on one thread at a time through JoinSubscription's own counter. The operator
 * completes once both sources have completed and the queue is empty, and fails on the first
 * recorded error.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class FlowableJoin<TLeft, TRight, TLeftEnd, TRightEnd, R> extends AbstractFlowableWithUpstream<TLeft, R> {

    public final Publisher<? extends TRight> rightSource;

    public final Function<? super TLeft, ? extends Publisher<TLeftEnd>> leftEnd;

    public final Function<? super TRight, ? extends Publisher<TRightEnd>> rightEnd;

    public final BiFunction<? super TLeft, ? super Flowable<TRight>, ? extends R> resultSelector;

    public FlowableJoin(Flowable<TLeft> source,
                        Publisher<? extends TRight> rightSource, Function<? super TLeft, ? extends Publisher<TLeftEnd>> leftEnd, Function<? super TRight, ? extends Publisher<TRightEnd>> rightEnd, BiFunction<? super TLeft, ? super Flowable<TRight>, ? extends R> resultSelector) {
        super(source);
        this.rightSource = rightSource;
        this.leftEnd = leftEnd;
        this.rightEnd = rightEnd;
        this.resultSelector = resultSelector;
    }

    @Override
    public void subscribeActual(Subscriber<? super R> s) {

        // The parent reaches downstream before either source is subscribed, so requests and
        // cancellation can arrive before any item does.
        JoinSubscription<TLeft, TRight, TLeftEnd, TRightEnd, R> parent = new JoinSubscription<TLeft, TRight, TLeftEnd, TRightEnd, R>(s, leftEnd, rightEnd, resultSelector);

        s.onSubscribe(parent);

        LeftRightSubscriber left = new LeftRightSubscriber(parent, true);
        // Registering both source subscribers lets cancel or a failure stop them with one dispose.
        parent.disposables.add(left);
        LeftRightSubscriber right = new LeftRightSubscriber(parent, false);
        parent.disposables.add(right);

        source.subscribe(left);
        rightSource.subscribe(right);
    }

    /**
     * The inherited integer counts pending drain requests; only the caller that raises it from 0
     * runs the drain loop.
     */
    public static final class JoinSubscription<TLeft, TRight, TLeftEnd, TRightEnd, R>
    extends AtomicInteger
    implements Subscription, JoinSupport {

        private static final long serialVersionUID = -6071216598687999801L;
        public final AtomicLong requested;
        public final Subscriber<? super R> downstream;

        public final CompositeDisposable disposables;

        /**
         * Holds mode/value pairs: each offer writes a mode constant followed by its payload, and
         * drain polls them back two at a time.
         */
        public final SpscArrayQueue<Object> queue;

        public final Function<? super TLeft, ? extends Publisher<TLeftEnd>> leftEnd;

        public final Function<? super TRight, ? extends Publisher<TRightEnd>> rightEnd;

        public final BiFunction<? super TLeft, ? super Flowable<TRight>, ? extends R> resultSelector;

        /**
         * Open left windows by index; each processor receives the right items that overlap its
         * left item's window.
         */
        public final Map<Integer, UnicastProcessor<TRight>> leftMap;

        /**
         * Right items whose windows are still open, by index; each new left window is replayed
         * these values.
         */
        public final Map<Integer, TRight> rightMap;

        public final AtomicReference<Throwable> error;

        /**
         * These indices are written only inside drain, which one thread runs at a time, so plain
         * ints suffice.
         */
        public int leftIndex;

        public int rightIndex;

        public volatile boolean cancelled;

        /**
         * drain compares modes by reference, which works because these exact Integer objects are
         * the ones placed on the queue.
         */
        public static final Integer LEFT_VALUE = 1;

        public static final Integer RIGHT_VALUE = 2;

        public static final Integer LEFT_CLOSE = 3;

        public static final Integer RIGHT_CLOSE = 4;

        /**
         * Starts at 2, one per source; a completion or a first error decrements it, and 0 lets
         * drain finish once the queue is empty.
         */
        public final AtomicInteger activeCount;

        public JoinSubscription(Subscriber<? super R> actual,
                                Function<? super TLeft, ? extends Publisher<TLeftEnd>> leftEnd, Function<? super TRight, ? extends Publisher<TRightEnd>> rightEnd, BiFunction<? super TLeft, ? super Flowable<TRight>, ? extends R> resultSelector) {
            this.downstream = actual;
            this.requested = new AtomicLong();
            this.disposables = new CompositeDisposable(0);
            this.queue = new SpscArrayQueue<Object>(Flowable.bufferSize());
            this.leftMap = new LinkedHashMap<Integer, UnicastProcessor<TRight>>();
            this.rightMap = new LinkedHashMap<Integer, TRight>();
            this.error = new AtomicReference<Throwable>();
            this.leftEnd = leftEnd;
            this.rightEnd = rightEnd;
            this.resultSelector = resultSelector;
            this.activeCount = new AtomicInteger(2);
        }

        @Override
        public void request(long n) {
            // Non-positive amounts are rejected, and valid ones are added with a cap so the total
            // stops at Long.MAX_VALUE instead of overflowing.
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.add(requested, n);
            }
        }

        @Override
        public void cancel() {
            if (cancelled) {
                return;
            }
            cancelled = true;

            clearDisposables();

            // If no drain is running the queue is cleared here; otherwise the running drain sees
            // cancelled and clears the queue itself.
            if (getAndIncrement() == 0) {
                queue.clear();
            }
        }

        public void clearDisposables() {
            disposables.dispose();
        }

        @Override
        public void onLeftRightValue(boolean isLeft, Object o) {
            // Several threads offer into a single-producer queue, so offers are serialised, which
            // also keeps each mode next to its value.
            synchronized (this) {
                queue.offer(isLeft ? LEFT_VALUE : RIGHT_VALUE, o);
            }
            drain();
        }

        @Override
        public void onLeftRightComplete(LeftRightSubscriber sender) {
            disposables.delete(sender);
            activeCount.decrementAndGet();
            drain();
        }


        @Override
        public void onLeftRightError(Throwable e) {
            // Only the first error is recorded for drain to deliver; once the error holder has
            // been terminated, later errors go to the global handler.
            if (ExceptionHelper.addThrowable(error, e)) {
                activeCount.decrementAndGet();
                drain();
            } else {
                RxPlugins.onError(e);
            }
        }

        @Override
        public void onLeftEnd(boolean isLeft, LeftEndSubscriber sender) {
            synchronized (this) {
                queue.offer(isLeft ? LEFT_CLOSE : RIGHT_CLOSE, sender);
            }
            drain();
        }

        @Override
        public void onLeftEndError(Throwable e) {
            // A window-end error fails the whole operator but leaves activeCount unchanged.
            if (ExceptionHelper.addThrowable(error, e)) {
                drain();
            } else {
                RxPlugins.onError(e);
            }
        }

        /**
         * Terminates the error holder and sends the same Throwable to every open window, then to
         * downstream.
         */
        public void errorAll(Subscriber<?> a) {
            Throwable ex = ExceptionHelper.terminate(error);

            for (UnicastProcessor<TRight> up : leftMap.values()) {
                up.onError(ex);
            }

            leftMap.clear();
            rightMap.clear();

            a.onError(ex);
        }

        /**
         * Handles an exception thrown by a user function inside drain: fatal errors are rethrown,
         * others are recorded, then the queue, subscriptions and windows are torn down.
         */
        public void fail(Throwable exc, Subscriber<?> a, SimpleQueue<?> q) {
            ErrorHandler.throwIfFatal(exc);
            ExceptionHelper.addThrowable(error, exc);
            q.clear();

            clearDisposables();
            errorAll(a);
        }

        public void drain() {
            if (getAndIncrement() != 0) {
                return;
            }

            // missed holds the drain requests this pass has accounted for; addAndGet(-missed)
            // returns 0 only if no new request arrived in the meantime.
            int missed = 1;
            SpscArrayQueue<Object> q = queue;
            Subscriber<? super R> a = downstream;

            for (;;) {

                if (cancelled) {
                    q.clear();
                    return;
                }

                if (error.get() != null) {
                    q.clear();
                    clearDisposables();
                    errorAll(a);
                    return;
                }

                // Read before polling, so that when it is 0, every item sent before completion is
                // already in the queue.
                boolean d = activeCount.get() == 0;

                // entries are queued as a mode followed by its value
                Integer mode = (Integer)q.poll();

                boolean empty = mode == null;

                // Completion closes every open window before signalling downstream.
                if (d && empty) {
                    for (UnicastProcessor<TRight> up : leftMap.values()) {
                        up.onComplete();
                    }

                    leftMap.clear();
                    rightMap.clear();
                    disposables.dispose();

                    a.onComplete();
                    return;
                }

                if (empty) {
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {

                    Object val = (Object)q.poll();

                    if (mode == LEFT_VALUE) {
                        @SuppressWarnings("unchecked")
                        TLeft left = (TLeft)val;

                        UnicastProcessor<TRight> up = UnicastProcessor.create();
                        // The window index links the later close signal back to this processor.
                        int idx = leftIndex++;
                        leftMap.put(idx, up);

                        Publisher<TLeftEnd> p;

                        try {
                            p = ObjectHelper.requireNonNull(leftEnd.apply(left), "The leftEnd returned a null Publisher");
                        } catch (Throwable exc) {
                            fail(exc, a, q);
                            return;
                        }

                        LeftEndSubscriber end = new LeftEndSubscriber(this, true, idx);
                        disposables.add(end);

                        // The end publisher may signal synchronously during subscribe, so the
                        // error holder is checked again right after.
                        p.subscribe(end);

                        if (error.get() != null) {
                            q.clear();
                            clearDisposables();
                            errorAll(a);
                            return;
                        }

                        R w;

                        try {
                            w = ObjectHelper.requireNonNull(resultSelector.apply(left, up), "The resultSelector returned a null value");
                        } catch (Throwable exc) {
                            fail(exc, a, q);
                            return;
                        }

                        // The sources request unbounded amounts, so when downstream has no
                        // outstanding demand the item can't wait and the operator fails instead.
                        if (requested.get() != 0) {
                            a.onNext(w);

                            BackpressureHelper.produced(requested, 1);

                            // Right items whose windows are still open are replayed into the new
                            // left window after its result has been emitted.
                            for (TRight right : rightMap.values()) {
                                up.onNext(right);
                            }

                        } else {
                            fail(new MissingBackpressureException("Could not emit value due to lack of requests", 0), a, q);
                            return;
                        }

                    } else if (mode == RIGHT_VALUE) {
                        @SuppressWarnings("unchecked")
                        TRight right = (TRight)val;

                        int idx = rightIndex++;

                        rightMap.put(idx, right);

                        Publisher<TRightEnd> p;

                        try {
                            p = ObjectHelper.requireNonNull(rightEnd.apply(right), "The rightEnd returned a null Publisher");
                        } catch (Throwable exc) {
                            fail(exc, a, q);
                            return;
                        }

                        LeftEndSubscriber end = new LeftEndSubscriber(this, false, idx);
                        disposables.add(end);

                        p.subscribe(end);

                        if (error.get() != null) {
                            q.clear();
                            clearDisposables();
                            errorAll(a);
                            return;
                        }

                        // A new right item goes to every left window that is currently open.
                        for (UnicastProcessor<TRight> up : leftMap.values()) {
                            up.onNext(right);
                        }

                    } else if (mode == LEFT_CLOSE) {
                        LeftEndSubscriber end = (LeftEndSubscriber)val;

                        // A window may already be gone after completion or a repeated close
                        // signal, so a null processor is skipped.
                        UnicastProcessor<TRight> up = leftMap.remove(end.index);
                        disposables.remove(end);
                        if (up != null) {
                            up.onComplete();
                        }

                    } else if (mode == RIGHT_CLOSE) {
                        LeftEndSubscriber end = (LeftEndSubscriber)val;
                        rightMap.remove(end.index);
                        disposables.remove(end);
                    }
                }
            }
        }
    }

    public interface JoinSupport {

        void onLeftEndError(Throwable e);

        void onLeftRightError(Throwable e);

        void onLeftRightValue(boolean isLeft, Object o);

        void onLeftRightComplete(LeftRightSubscriber sender);

        void onLeftEnd(boolean isLeft, LeftEndSubscriber sender);
    }

    public static final class LeftRightSubscriber
    extends AtomicReference<Subscription>
    implements FlowableSubscriber<Object>, Disposable {

        private static final long serialVersionUID = 1883890389173668373L;

        public final JoinSupport parent;

        public final boolean isLeft;

        public LeftRightSubscriber(JoinSupport parent, boolean isLeft) {
            this.parent = parent;
            this.isLeft = isLeft;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Requests everything from its source; downstream demand is enforced only in drain.
            SubscriptionHelper.setOnce(this, s, Long.MAX_VALUE);
        }

        @Override
        public void onNext(Object t) {
            parent.onLeftRightValue(isLeft, t);
        }

        @Override
        public void onError(Throwable t) {
            parent.onLeftRightError(t);
        }

        @Override
        public void onComplete() {
            parent.onLeftRightComplete(this);
        }

        @Override
        public void dispose() {
            SubscriptionHelper.cancel(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == SubscriptionHelper.CANCELLED;
        }
    }

    public static final class LeftEndSubscriber
    extends AtomicReference<Subscription>
    implements FlowableSubscriber<Object>, Disposable {

        private static final long serialVersionUID = 1883890389173668373L;

        public final JoinSupport parent;

        public final boolean isLeft;

        public final int index;

        public LeftEndSubscriber(JoinSupport parent, boolean isLeft, int index) {
            this.parent = parent;
            this.isLeft = isLeft;
            this.index = index;
        }

        @Override
        public void onSubscribe(Subscription s) {
            SubscriptionHelper.setOnce(this, s, Long.MAX_VALUE);
        }

        @Override
        public void onNext(Object t) {
            // The first item closes the window; cancel returns true only once, so any further
            // items signal nothing.
            if (SubscriptionHelper.cancel(this)) {
                parent.onLeftEnd(isLeft, this);
            }
        }

        @Override
        public void onError(Throwable t) {
            parent.onLeftEndError(t);
        }

        @Override
        public void onComplete() {
            // Completion without any item also closes the window.
            parent.onLeftEnd(isLeft, this);
        }

        @Override
        public void dispose() {
            SubscriptionHelper.cancel(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == SubscriptionHelper.CANCELLED;
        }
    }
}
