/*
 * Splits the source's items into consecutive windows. Each window is a new jg1 sent downstream,
 * and a fresh window starts when the current boundary source, obtained anew from boundarySupplier,
 * emits. MainWindowSubscriber pushes all work through one queue and a drain loop guarded by its
 * own AtomicInteger: source items and a NEXT_WINDOW marker are enqueued, and only the thread that
 * raises the counter from zero emits. Each BoundarySubscriber acts on its first signal only and
 * reports it through innerNext, innerError or innerComplete.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Window using the boundary emissions from another Observable source.
 *
 * @param <T> the input and output value type
 * @param <B> the boundary item type
 */
public final class WindowBoundaryOperator<T, B> extends u862<T, fz<T>> {

    /**
     * Called once per new window; an exception thrown here is recorded as the stream's error and
     * terminates it.
     */
    public final Callable<? extends u30<B>> boundarySupplier;

    public final int windowSize;

    public WindowBoundaryOperator(u30<T> source,
                                  Callable<? extends u30<B>> boundarySupplier, int windowSize) {
        super(source);
        this.boundarySupplier = boundarySupplier;
        this.windowSize = windowSize;
    }

    @Override
    public void ʕ(c50<? super fz<T>> observer) {
        // Each subscription gets its own MainWindowSubscriber, so queue, counters and window are
        // never shared between observers.
        MainWindowSubscriber<T, B> parent = new MainWindowSubscriber<T, B>(
                observer, windowSize, boundarySupplier);

        ޏ.ԩ(parent);
    }

    public static final class MainWindowSubscriber<T, B>
            extends AtomicInteger
            implements c50<T>, u282, Runnable {

        private static final long serialVersionUID = 2233020065421370272L;

        public final c50<? super fz<T>> downstream;

        public final int size;

        public final Callable<? extends u30<B>> boundarySupplier;

        public u282 upstream;

        public final AtomicReference<BoundarySubscriber<T, B>> boundary;

        /**
         * Sentinel stored in boundary after disposal. Once it is there, the compareAndSet(null, …)
         * in drain fails, so no further boundary is subscribed.
         */
        public static final BoundarySubscriber<Object, Object> CANCELLED =
                new BoundarySubscriber<Object, Object>(null);

        /**
         * Queue marker compared by identity in drain, so it cannot be confused with any source
         * item.
         */
        public static final Object NEXT_WINDOW = new Object();

        /**
         * Counts live parties: 1 for the main subscriber plus one per open window. Example: with
         * one window open it is 2; ԫ drops it to 1, and when that window later invokes run() it
         * drops to 0, which triggers upstream.ԫ().
         */
        public final AtomicInteger windows;

        public final cq<Object> queue;

        public final u6c1 errors;

        public final AtomicBoolean cancelled;

        public volatile boolean done;

        /**
         * Current open window, written only inside drain.
         */
        public jg1<T> window;

        public MainWindowSubscriber(c50<? super fz<T>> downstream, int size,
                                    Callable<? extends u30<B>> boundarySupplier) {
            this.downstream = downstream;
            this.size = size;
            this.boundary = new AtomicReference<BoundarySubscriber<T, B>>();
            this.windows = new AtomicInteger(1);
            this.queue = new cq<Object>();
            this.errors = new u6c1(0);
            this.cancelled = new AtomicBoolean();
            this.boundarySupplier = boundarySupplier;
        }

        @Override
        public void Ϳ(u282 s) {
            if (u201.ֈ(upstream, s)) {

                upstream = s;

                downstream.Ϳ(this);

                // Queuing NEXT_WINDOW before the first drain opens the first window immediately,
                // before any item or boundary signal arrives.
                queue.offer(NEXT_WINDOW);
                drain();
            }
        }

        @Override
        public void ԫ() {
            // compareAndSet makes every call after the first a no-op. The boundary is disposed at
            // once, but upstream is left running while any window is still open.
            if (cancelled.compareAndSet(false, true)) {

                disposeBoundary();

                if (windows.decrementAndGet() == 0) {
                    upstream.ԫ();
                }
            }
        }

        @Override
        public boolean Ԩ() {
            return cancelled.get();
        }

        public void disposeBoundary() {
            // getAndSet swaps atomically, so a boundary installed concurrently is still disposed
            // and none can be installed afterwards.
            BoundarySubscriber<T, B> o = boundary.getAndSet((BoundarySubscriber) CANCELLED);

            if (o != null && o != CANCELLED) {
                o.ԫ();
            }
        }

        @Override
        public void Ԭ(T t) {
            queue.offer(t);
            drain();
        }

        @Override
        public void onError(Throwable t) {
            disposeBoundary();

            // When ue0a.Ϳ does not accept the error into errors, it goes to er0.ޤ instead, and the
            // stream is not marked done.
            if (ue0a.Ϳ(errors, t)) {
                done = true;
                drain();
            } else {
                er0.ޤ(t);
            }
        }

        @Override
        public void onComplete() {
            disposeBoundary();

            done = true;
            drain();
        }

        public void drain() {
            // Work-in-progress guard: a caller that finds the counter nonzero only bumps it and
            // leaves, and the running loop picks up that work through missed.
            if (getAndIncrement() != 0) {
                return;
            }

            cq<Object> q = queue;
            c50<? super fz<T>> actual = downstream;
            int missed = 1;
            jg1<T> w = window;

            for (; ; ) {

                for (; ; ) {
                    // Zero means the subscriber was cancelled and the last window has ended, so
                    // queued items are discarded.
                    if (windows.get() == 0) {
                        q.clear();
                        window = null;
                        return;
                    }

                    boolean d = done;

                    // An error is emitted as soon as done is set, even with items still queued;
                    // those items are dropped.
                    if (d && errors.get() != null) {
                        q.clear();
                        Throwable ex = ue0a.ԩ(errors);
                        if (w != null) {
                            window = null;
                            w.onError(ex);
                        }
                        actual.onError(ex);
                        return;
                    }

                    Object o = q.poll();

                    boolean empty = o == null;

                    // Normal completion waits until the queue is empty, so every queued item
                    // reaches its window first.
                    if (d && empty) {
                        Throwable ex = ue0a.ԩ(errors);
                        if (ex == null) {
                            if (w != null) {
                                window = null;
                                w.onComplete();
                            }
                            actual.onComplete();
                        } else {
                            if (w != null) {
                                window = null;
                                w.onError(ex);
                            }
                            actual.onError(ex);
                        }
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    // A marker always closes the current window. A new window opens only if not
                    // cancelled, and windows is raised before the boundary is subscribed.
                    if (o == NEXT_WINDOW) {
                        if (w != null) {
                            w.onComplete();
                            w = null;
                            window = null;
                        }

                        if (!cancelled.get()) {

                            w = jg1.โ(size, this);
                            window = w;

                            windows.getAndIncrement();

                            u30<B> p;
                            try {
                                p = cz.ԭ(boundarySupplier.call(), "The other Callable returned a null ObservableSource");
                            } catch (Throwable e) {
                                u74d.Ԩ(e);

                                // A supplier failure is recorded and done is set; continue loops
                                // back so the error check above terminates at once.
                                ue0a.Ϳ(errors, e);
                                done = true;
                                continue;
                            }

                            BoundarySubscriber<T, B> boundarySubscriber = new BoundarySubscriber<T, B>(this);

                            // Installs only when no boundary is pending. If CANCELLED is stored,
                            // the new window is neither given a boundary nor sent downstream.
                            if (boundary.compareAndSet(null, boundarySubscriber)) {
                                p.ԩ(boundarySubscriber);

                                actual.Ԭ(w);
                            }
                        }
                        continue;
                    }

                    w.Ԭ((T) o);
                }

                // Subtracts the work already handled; a nonzero remainder means drain was called
                // again meanwhile, so the outer loop repeats.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        public void innerNext(BoundarySubscriber<T, B> sender) {
            // Clears the slot only if it still holds this sender, so a CANCELLED sentinel set by
            // disposeBoundary stays in place.
            boundary.compareAndSet(sender, null);
            queue.offer(NEXT_WINDOW);
            drain();
        }

        public void innerError(Throwable ex) {
            // A failed boundary ends the whole operator: ԫ is called on upstream and the error is
            // recorded for drain.
            upstream.ԫ();
            if (ue0a.Ϳ(errors, ex)) {
                done = true;
                drain();
            } else {
                er0.ޤ(ex);
            }
        }

        public void innerComplete() {
            // A completed boundary source also ends the stream, completing the open window and
            // then downstream.
            upstream.ԫ();
            done = true;
            drain();
        }

        @Override
        public void run() {
            // Counterpart of the increment in drain; whichever party leaves last, main subscriber
            // or window, calls upstream.ԫ.
            if (windows.decrementAndGet() == 0) {
                upstream.ԫ();
            }
        }
    }

    public static final class BoundarySubscriber<T, B> extends u10e8<B> {

        public final MainWindowSubscriber<T, B> parent;

        public boolean done;

        public BoundarySubscriber(MainWindowSubscriber<T, B> parent) {
            this.parent = parent;
        }

        @Override
        public void Ԭ(B t) {
            // Only the first item counts: done is set and the subscriber calls its own ԫ before
            // asking the parent for the next window.
            if (done) {
                return;
            }
            done = true;
            ԫ();
            parent.innerNext(this);
        }

        @Override
        public void onError(Throwable t) {
            // A signal after the first goes to er0.ޤ rather than the parent, so one boundary
            // cannot terminate the stream twice.
            if (done) {
                er0.ޤ(t);
                return;
            }
            done = true;
            parent.innerError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            parent.innerComplete();
        }
    }
}
