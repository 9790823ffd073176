/*
 * Splits an upstream sequence into inner streams (windows), each emitted downstream as an
 * EventStream when it opens. When count equals skip, FixedWindowObserver makes back-to-back
 * windows of count items. Otherwise SlidingWindowObserver opens a window every skip items and
 * closes each after count items, so windows overlap when skip < count and leave gaps when skip >
 * count. Each observer is also the downstream's handle: dispose only sets a flag, and the upstream
 * is released once no window is still open.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class StreamWindow<T> extends AbstractOperator<T, EventStream<T>> {
    public final long count;
    public final long skip;
    public final int bufferSize;

    public StreamWindow(Publisher2<T> source, long count, long skip, int bufferSize) {
        super(source);
        this.count = count;
        this.skip = skip;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(EventObserver<? super EventStream<T>> s) {
        if (this.count == this.skip) {
            this.source.subscribe(new FixedWindowObserver<>(s, this.count, this.bufferSize));
        } else {
            this.source.subscribe(new SlidingWindowObserver<>(s, this.count, this.skip, this.bufferSize));
        }
    }

    public static final class SlidingWindowObserver<T> extends AtomicBoolean implements EventObserver<T>, SubscriptionHandle, Runnable {
        private static final long serialVersionUID = 3366976432059579510L;

        public final EventObserver<? super EventStream<T>> downstream;
        public final ArrayDeque<WindowStream<T>> windows;
        public final long count;
        public final long skip;
        public final int bufferSize;

        /**
         * Number of upstream items seen so far; it decides when a new window opens.
         */
        public long index;

        public volatile boolean done;

        /**
         * Number of items the oldest open window has received; the oldest window closes when this
         * reaches count.
         */
        public long produced;

        public SubscriptionHandle upstream;

        /**
         * Number of windows still open; run decrements it.
         */
        public final AtomicInteger wip = new AtomicInteger();

        public SlidingWindowObserver(EventObserver<? super EventStream<T>> downstream, long count, long skip, int bufferSize) {
            this.downstream = downstream;
            this.count = count;
            this.skip = skip;
            this.bufferSize = bufferSize;
            this.windows = new ArrayDeque<WindowStream<T>>();
        }

        @Override
        public void onSubscribe(SubscriptionHandle d) {
            // Only when HandleChecks.setOnce accepts the handle is it stored and this observer
            // passed downstream.
            if (HandleChecks.setOnce(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            ArrayDeque<WindowStream<T>> ws = windows;

            long i = index;
            long s = skip;

            // A window opens every skip items, but not after dispose; wip counts it so run can
            // tell when the last one ends.
            if (i % s == 0 && !done) {
                wip.getAndIncrement();
                WindowStream<T> w = WindowStream.create(bufferSize, this);
                ws.offer(w);
                downstream.onNext(w);
            }

            long p = produced + 1;

            // Every open window, including one just opened, receives the item after the window
            // itself has been emitted.
            for (WindowStream<T> w : ws) {
                w.onNext(t);
            }

            // Example with count=3, skip=1: items 0, 1 and 2 open w0, w1 and w2; item 2 makes p=3,
            // so w0 (items 0-2) closes and produced becomes 2; after that each item closes the
            // oldest window.
            if (p >= count) {
                ws.poll().onComplete();
                // After dispose, closing the last open window releases the upstream directly, and
                // index is not advanced.
                if (ws.isEmpty() && done) {
                    upstream.dispose();
                    return;
                }
                // Subtracting skip gives the count already in the next-oldest window; with
                // count=2, skip=3 it becomes -1, so one item goes to no window before the next
                // opens.
                produced = p - s;
            } else {
                produced = p;
            }

            index = i + 1;
        }

        @Override
        public void onError(Throwable t) {
            ArrayDeque<WindowStream<T>> ws = windows;
            // Open windows get the error oldest first, then downstream gets it.
            while (!ws.isEmpty()) {
                ws.poll().onError(t);
            }
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            ArrayDeque<WindowStream<T>> ws = windows;
            while (!ws.isEmpty()) {
                ws.poll().onComplete();
            }
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            // Only marks disposed: no new windows open, and the upstream stays subscribed until
            // the open windows end.
            done = true;
        }

        @Override
        public boolean isDisposed() {
            return done;
        }

        // Runs when a window terminates; once disposed, the last open window releases the upstream.
        @Override
        public void run() {
            // The counter drops on every call; the upstream is released only when the last window
            // ends after dispose.
            if (wip.decrementAndGet() == 0) {
                if (done) {
                    upstream.dispose();
                }
            }
        }
    }

    public static final class FixedWindowObserver<T> extends AtomicInteger implements EventObserver<T>, SubscriptionHandle, Runnable {
        private static final long serialVersionUID = -7481782523886138128L;

        public final EventObserver<? super EventStream<T>> downstream;
        public final long count;
        public final int bufferSize;

        /**
         * Items delivered to the current window; reset to 0 when it closes.
         */
        public long index;

        /**
         * Null between windows; the next item opens a new one unless disposed.
         */
        public WindowStream<T> window;

        public volatile boolean done;

        public SubscriptionHandle upstream;

        public FixedWindowObserver(EventObserver<? super EventStream<T>> downstream, long count, int bufferSize) {
            this.downstream = downstream;
            this.count = count;
            this.bufferSize = bufferSize;
        }

        @Override
        public void onSubscribe(SubscriptionHandle d) {
            if (HandleChecks.setOnce(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            WindowStream<T> w = window;
            // After dispose no window opens, so items that arrive with no window open are dropped.
            if (w == null && !done) {
                w = WindowStream.create(bufferSize, this);
                window = w;
                downstream.onNext(w);
            }

            if (w != null) {

                w.onNext(t);

                // With count=3, the third item makes index 3, the window closes, and the next item
                // opens a new one.
                if (++index >= count) {
                    index = 0;
                    window = null;
                    w.onComplete();

                    // The flag was set while this window was open, so the upstream is released
                    // once the window closes.
                    if (done) {
                        upstream.dispose();
                    }
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // The open window, if any, gets the error before downstream does.
            WindowStream<T> w = window;
            if (w != null) {
                window = null;
                w.onError(t);
            }
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            WindowStream<T> w = window;
            if (w != null) {
                window = null;
                w.onComplete();
            }
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            done = true;
        }

        @Override
        public boolean isDisposed() {
            return done;
        }

        @Override
        public void run() {
            // There is at most one window here, so termination after dispose releases the upstream
            // without counting.
            if (done) {
                upstream.dispose();
            }
        }

    }
}
