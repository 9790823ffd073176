/*
 * Maps each upstream value to a CompletableSource and subscribes to these sources one at a time.
 * Downstream completes once the upstream is done and no value or inner source is left.
 * FlatMapMainObserver buffers values, either in the upstream's fused queue or in a bounded array
 * queue of prefetch slots. Its drain loop, guarded by its own AtomicInteger work counter, polls
 * the next value only while no inner source is active. The single FlatMapInnerObserver is reused
 * for every inner source and reports through innerComplete and innerError, which clear active and
 * re-enter drain. With IMMEDIATE an error ends everything at once, with BOUNDARY it waits for the
 * current inner source, and any other mode delays it until the upstream is done and the queue is
 * empty.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps the upstream values onto CompletableSources and subscribes to them
 * one after the other.
 * @param <T> the value type
 */
public final class FlatMapCompletable<T> extends Item {

    public final Flowable<T> source;

    public final Function2<? super T, ? extends CompletableSource> mapper;

    public final ErrorMode errorMode;

    public final int prefetch;

    public FlatMapCompletable(Flowable<T> source,
                              Function2<? super T, ? extends CompletableSource> mapper,
                              ErrorMode errorMode, int prefetch) {
        super(0);
        this.source = source;
        this.mapper = mapper;
        this.errorMode = errorMode;
        this.prefetch = prefetch;
    }

    @Override
    public void subscribeActual(Observer2 observer) {
        // Returns early when the helper has taken over the subscription for a scalar source, so no
        // queueing observer is created.
        if (ScalarSourceHelper.tryScalarSubscribe(source, mapper, observer)) {
            return;
        }
        source.subscribe(new FlatMapMainObserver<T>(observer, mapper, errorMode, prefetch));
    }

    public static final class FlatMapMainObserver<T>
    extends AtomicInteger
    implements Observer<T>, Disposable {

        private static final long serialVersionUID = 3610901111000061034L;

        public final Observer2 downstream;

        public final Function2<? super T, ? extends CompletableSource> mapper;

        public final ErrorMode errorMode;

        public final int prefetch;

        public final AtomicThrowable errors;

        public final FlatMapInnerObserver inner;

        public SimpleQueue<T> queue;

        public Disposable upstream;

        public volatile boolean done;

        public volatile boolean cancelled;

        public volatile boolean active;

        public FlatMapMainObserver(Observer2 downstream, Function2<? super T, ? extends CompletableSource> mapper,
                            ErrorMode errorMode, int prefetch) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.errorMode = errorMode;
            this.prefetch = prefetch;
            this.errors = new AtomicThrowable(0);
            this.inner = new FlatMapInnerObserver(this);
        }

        @Override
        public void onSubscribe(Disposable u) {
            if (DisposableHelper.validate(this.upstream, u)) {
                this.upstream = u;

                if (u instanceof QueueDisposable) {
                    QueueFuseable qd = (QueueDisposable) u;

                    int m = qd.requestFusion(3);

                    // mode 1: the queue already holds all values, mode 2: values arrive later
                    if (m == 1) {
                        this.queue = qd;
                        // The fused queue already holds everything, so done is set up front and
                        // drain can run to completion right away.
                        this.done = true;
                        downstream.onSubscribe(this);
                        drain();
                        return;
                    }
                    if (m == 2) {
                        this.queue = qd;
                        downstream.onSubscribe(this);
                        return;
                    }
                }

                // Without fusion, a bounded queue of prefetch slots buffers values that arrive
                // while an inner source is still active.
                this.queue = new SpscArrayQueue<T>(prefetch);

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // A null item arrives when the upstream fills the shared fused queue itself. Nothing
            // is offered then, and only a drain pass is needed.
            if (t != null) {
                queue.offer(t);
            }
            drain();
        }

        @Override
        public void onError(Throwable t) {
            // When addThrowable refuses the error because the container has already terminated,
            // the error is routed to the global handler.
            if (ExceptionHelper.addThrowable(errors, t)) {
                if (errorMode == ErrorMode.IMMEDIATE) {
                    cancelled = true;
                    inner.dispose();
                    Throwable ex = ExceptionHelper.terminate(errors);
                    // terminate returns the TERMINATED marker if another path terminated first. In
                    // that case downstream was already signalled and must not get a second
                    // onError.
                    if (ex != ExceptionHelper.TERMINATED) {
                        downstream.onError(ex);
                    }
                    // Raising the counter from zero means no drain is running, so this thread
                    // clears the queue itself. Otherwise the running drain sees cancelled and
                    // clears it.
                    if (getAndIncrement() == 0) {
                        queue.clear();
                    }
                } else {
                    done = true;
                    drain();
                }
            } else {
                RxPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public void dispose() {
            cancelled = true;
            upstream.dispose();
            inner.dispose();
            if (getAndIncrement() == 0) {
                queue.clear();
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        public void drain() {
            // Work-in-progress counter: only the caller that raises it from zero runs the loop.
            // Other callers just add a missed pass, which the loop picks up at decrementAndGet.
            if (getAndIncrement() != 0) {
                return;
            }

            for (;;) {
                if (cancelled) {
                    queue.clear();
                    return;
                }

                // A new value is taken only when no inner source is running, which keeps the inner
                // subscriptions strictly sequential.
                if (!active) {

                    // Errors stored so far are delivered here, between two inner sources, after
                    // the current inner source has finished.
                    if (errorMode == ErrorMode.BOUNDARY) {
                        if (errors.get() != null) {
                            cancelled = true;
                            queue.clear();
                            Throwable ex = ExceptionHelper.terminate(errors);
                            downstream.onError(ex);
                            return;
                        }
                    }

                    boolean empty;

                    CompletableSource next;

                    // done is read before polling. If it was true and the poll then finds nothing,
                    // no value can still arrive, so terminating is correct. Reading it after the
                    // poll could miss a value offered in between.
                    boolean d = done;
                    try {
                        T t = queue.poll();

                        if (t != null) {
                            empty = false;
                            next = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper returned a null CompletableSource");
                        } else {
                            empty = true;
                            next = null;
                        }
                    } catch (Throwable ex) {
                        // A mapper failure cancels everything, and it is merged with any delayed
                        // errors so that one combined error goes downstream.
                        ErrorHandler.throwIfFatal(ex);
                        cancelled = true;
                        queue.clear();
                        upstream.dispose();
                        ExceptionHelper.addThrowable(errors, ex);
                        Throwable ex2 = ExceptionHelper.terminate(errors);
                        downstream.onError(ex2);
                        return;
                    }

                    // In the delaying modes, errors gathered along the way come out here as
                    // onError. With no errors, the sequence ends with onComplete.
                    if (d && empty) {
                        cancelled = true;
                        Throwable ex = ExceptionHelper.terminate(errors);
                        if (ex != null) {
                            downstream.onError(ex);
                        } else {
                            downstream.onComplete();
                        }
                        return;
                    }

                    if (!empty) {
                        // active is set before subscribe because the inner source may complete
                        // synchronously. Its innerComplete then clears active and re-enters drain,
                        // which only bumps the counter that this loop is still holding.
                        active = true;
                        next.subscribe(inner);
                    }
                }

                // If another signal arrived during this pass, the counter stays above zero and the
                // loop runs again. Otherwise the drain ends.
                if (decrementAndGet() == 0) {
                    break;
                }
            }
        }

        public void innerError(Throwable ex) {
            if (ExceptionHelper.addThrowable(errors, ex)) {
                if (errorMode == ErrorMode.IMMEDIATE) {
                    cancelled = true;
                    upstream.dispose();
                    Throwable e = ExceptionHelper.terminate(errors);
                    if (e != ExceptionHelper.TERMINATED) {
                        downstream.onError(e);
                    }
                    if (getAndIncrement() == 0) {
                        queue.clear();
                    }
                } else {
                    // In the delaying modes, an inner error counts as the end of that inner
                    // source, so the next value can be mapped.
                    active = false;
                    drain();
                }
            } else {
                RxPlugins.onError(ex);
            }
        }

        public void innerComplete() {
            active = false;
            drain();
        }

        public static final class FlatMapInnerObserver extends AtomicReference<Disposable>
        implements Observer2 {

            private static final long serialVersionUID = 5638352172918776687L;

            public final FlatMapMainObserver<?> parent;

            public FlatMapInnerObserver(FlatMapMainObserver<?> parent) {
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable u) {
                // Each new inner source's Disposable takes the place of the previous one, which
                // has already terminated by the time the next subscribe happens.
                DisposableHelper.replace(this, u);
            }

            @Override
            public void onError(Throwable t) {
                parent.innerError(t);
            }

            @Override
            public void onComplete() {
                parent.innerComplete();
            }

            public void dispose() {
                // Disposes only the inner source that is currently subscribed. The upstream is
                // disposed separately by the main observer.
                DisposableHelper.dispose(this);
            }
        }
    }
}
