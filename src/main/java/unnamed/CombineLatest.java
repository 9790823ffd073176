/*
 * Combines several sources: once every source has produced an item, each new item from any source
 * yields one combiner call over a snapshot of the newest item per source. subscribeActual gathers
 * the sources into an array, and a CombineCoordinator subscribes one CombineInner per source,
 * which forwards signals tagged with its index. The coordinator guards the latest array and its
 * counters with its own monitor and queues cloned snapshots. Only one thread at a time runs drain,
 * which is the path for every item and terminal signal sent downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Emits the combiner's result over the latest item of every source whenever any source emits,
 * once each source has emitted at least once.
 */
public final class CombineLatest<T, R> extends Observable<R> {
    /**
     * When non-null this array is used directly; when null, subscribeActual walks sourcesIterable
     * again on every subscription to build one.
     */
    public final Publisher2<? extends T>[] sources;
    public final Iterable<? extends Publisher2<? extends T>> sourcesIterable;
    public final Function2<? super Object[], ? extends R> combiner;
    public final int bufferSize;
    public final boolean delayErrors;

    public CombineLatest(Publisher2<? extends T>[] sourcesArray, Iterable<? extends Publisher2<? extends T>> sourcesIterable, Function2<? super Object[], ? extends R> combiner, int bufferSize, boolean delayError) {
        super(0);
        this.sources = sourcesArray;
        this.sourcesIterable = sourcesIterable;
        this.combiner = combiner;
        this.bufferSize = bufferSize;
        this.delayErrors = delayError;
    }

    @Override
    public void subscribeActual(Observer<? super R> s) {
        int count;
        int i;
        Publisher2<? extends T>[] sources = this.sources;
        if (sources == null) {
            sources = new Publisher2[8];
            count = 0;
            for (Publisher2<? extends T> p : this.sourcesIterable) {
                if (count == sources.length) {
                    // A full array grows by a quarter of its length, so capacities run 8, 10, 12,
                    // 15, 18; unused tail slots stay null.
                    Publisher2[] b = new Publisher2[((count >> 2) + count)];
                    System.arraycopy(sources, 0, b, 0, count);
                    sources = b;
                }
                i = count + 1;
                sources[count] = p;
                count = i;
            }
        } else {
            count = sources.length;
        }
        // With no sources the observer completes at once and the combiner is never called.
        if (count == 0) {
            EmptyDisposable.complete(s);
        } else {
            new CombineCoordinator(s, this.combiner, count, this.bufferSize, this.delayErrors).subscribe(sources);
        }
    }

    /**
     * The inherited integer is the drain counter: whoever raises it from zero runs the drain loop,
     * and other callers only add to it so the running loop polls again.
     */
    public static final class CombineCoordinator<T, R> extends AtomicInteger implements Disposable {
        private static final long serialVersionUID = 8567835998786448817L;
        public volatile boolean cancelled;
        public int completed;
        public final Function2<? super Object[], ? extends R> combiner;
        public volatile boolean done;
        public final Observer<? super R> downstream;
        public final boolean delayErrors;
        public final AtomicThrowable errors = new AtomicThrowable(0);
        public final CombineInner<T, R>[] inners;
        /**
         * Newest item per source by index, with null meaning that source has not emitted yet;
         * clearQueue nulls the whole array, after which innerValue and innerComplete return early.
         */
        public Object[] latest;
        public final SpscLinkedArrayQueue<Object[]> queue;
        public int received;

        public CombineCoordinator(Observer<? super R> actual, Function2<? super Object[], ? extends R> combiner, int n, int bufferSize, boolean delayErrors) {
            this.downstream = actual;
            this.combiner = combiner;
            this.delayErrors = delayErrors;
            this.latest = new Object[n];
            CombineInner<T, R>[] inners = new CombineInner[n];
            for (int i = 0; i < n; i++) {
                inners[i] = new CombineInner(this, i);
            }
            this.inners = inners;
            this.queue = new SpscLinkedArrayQueue(bufferSize);
        }

        public void cancelAll() {
            for (CombineInner<T, R> inner : this.inners) {
                inner.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return this.cancelled;
        }

        public void clearQueue(SpscLinkedArrayQueue<?> queue) {
            synchronized (this) {
                this.latest = null;
            }
            queue.clear();
        }

        public void drain() {
            if (getAndIncrement() == 0) {
                SpscLinkedArrayQueue<Object[]> queue = this.queue;
                Observer<? super R> a = this.downstream;
                boolean delayErrors = this.delayErrors;
                int missed = 1;
                while (!this.cancelled) {
                    int mCompleted;
                    // Without delayErrors a recorded error ends the stream at once through the
                    // else branch, even while snapshots are still queued.
                    if (delayErrors || this.errors.get() == null) {
                        // done is read before polling so that done plus an empty poll means the
                        // end: once done is set no snapshot can follow, since either every source
                        // has ended or one ended without an item and received can never reach the
                        // source count.
                        boolean d = this.done;
                        Object[] vs = (Object[]) queue.poll();
                        if (vs == null) {
                            mCompleted = 1;
                        } else {
                            mCompleted = 0;
                        }
                        if (d && mCompleted != 0) {
                            clearQueue(queue);
                            Throwable mErrors = ExceptionHelper.terminate(this.errors);
                            if (mErrors == null) {
                                a.onComplete();
                                return;
                            } else {
                                a.onError(mErrors);
                                return;
                            }
                        } else if (mCompleted != 0) {
                            // A nonzero result means drain was requested again while this pass
                            // ran, so the loop polls once more instead of returning.
                            missed = addAndGet(-missed);
                            if (missed == 0) {
                                return;
                            }
                        } else {
                            Object w;
                            try {
                                // vs is a clone taken when it was offered, so the combiner gets a
                                // fixed snapshot; a null result counts as a thrown error.
                                w = ObjectHelper.requireNonNull(this.combiner.apply(vs), "The combiner returned a null value");
                            } catch (Throwable ex) {
                                Exceptions.throwIfFatal(ex);
                                ExceptionHelper.addThrowable(this.errors, ex);
                                cancelAll();
                                clearQueue(queue);
                                a.onError(ExceptionHelper.terminate(this.errors));
                                return;
                            }
                            a.onNext((R) w);
                        }
                    } else {
                        cancelAll();
                        clearQueue(queue);
                        a.onError(ExceptionHelper.terminate(this.errors));
                        return;
                    }
                }
                // Reached only after cancellation; queued snapshots are dropped.
                clearQueue(queue);
            }
        }

        @Override
        public void dispose() {
            if (!this.cancelled) {
                this.cancelled = true;
                cancelAll();
                // If no drain is running this call clears the queue; otherwise the running drain
                // sees cancelled and clears on exit. The counter stays raised, so later drain
                // calls never enter the loop.
                if (getAndIncrement() == 0) {
                    clearQueue(queue);
                }
            }
        }

        public void innerValue(int index, T value) {
            boolean z = false;
            synchronized (this) {
                Object[] mLatest = this.latest;
                if (mLatest == null) {
                    return;
                }
                Object o = mLatest[index];
                int mReceived = this.received;
                // Only a source's first item raises received; later items just replace its slot.
                // With two sources: A emits a1 (received 1, nothing queued), B emits b1 (received
                // 2, queues [a1, b1]), A emits a2 (queues [a2, b1]).
                if (o == null) {
                    mReceived++;
                    this.received = mReceived;
                }
                mLatest[index] = value;
                if (mReceived == mLatest.length) {
                    this.queue.offer(mLatest.clone());
                    z = true;
                }
            }
            if (z) {
                drain();
            }
        }

        public void innerComplete(int index) {
            boolean z = false;
            synchronized (this) {
                Object[] mLatest = this.latest;
                if (mLatest == null) {
                    return;
                }
                if (mLatest[index] == null) {
                    z = true;
                }
                // A source that completes without any item ends the whole sequence.
                if (z || ++this.completed == mLatest.length) {
                    this.done = true;
                }
            }
            if (z) {
                cancelAll();
            }
            drain();
        }

        /**
         * Without delayErrors z stays true, so all sources are cancelled and drain reports the
         * error; with delayErrors an error counts as one more completion, unless its source never
         * emitted, which ends everything.
         */
        public void innerError(int index, Throwable e) {
            boolean z = true;
            if (ExceptionHelper.addThrowable(this.errors, e)) {
                if (this.delayErrors) {
                    synchronized (this) {
                        Object[] mLatest = this.latest;
                        if (mLatest == null) {
                            return;
                        }
                        z = mLatest[index] == null;
                        if (z || ++this.completed == mLatest.length) {
                            this.done = true;
                        }
                    }
                }
                if (z) {
                    cancelAll();
                }
                drain();
                return;
            }
            // addThrowable returning false means the error could not be recorded, so it goes to
            // the RxJavaPlugins handler instead of the observer.
            RxJavaPlugins.onError(e);
        }

        public void subscribe(Publisher2<? extends T>[] sources) {
            CombineInner<T, R>[] as = this.inners;
            // n comes from the inners, not from sources.length, because an array built from an
            // iterable can have unused null slots at the end.
            int n = as.length;
            // onSubscribe comes first so the observer can dispose before any source starts; the
            // loop stops early if a source subscribed synchronously has already ended the sequence
            // or the observer disposed.
            this.downstream.onSubscribe(this);
            for (int i = 0; i < n && !this.done && !this.cancelled; i++) {
                sources[i].subscribe(as[i]);
            }
        }
    }

    public static final class CombineInner<T, R> extends AtomicReference<Disposable> implements Observer<T> {
        private static final long serialVersionUID = -4823716997131257941L;
        public final int index;
        public final CombineCoordinator<T, R> parent;

        public CombineInner(CombineCoordinator<T, R> parent, int index) {
            this.parent = parent;
            this.index = index;
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onNext(T t) {
            this.parent.innerValue(this.index, t);
        }

        @Override
        public void onError(Throwable e) {
            this.parent.innerError(this.index, e);
        }

        @Override
        public void onComplete() {
            this.parent.innerComplete(this.index);
        }

        public void dispose() {
            DisposableHelper.dispose(this);
        }
    }
}
