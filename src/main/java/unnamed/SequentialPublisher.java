/*
 * Flowable that subscribes to the given Maybe sources one at a time in array order and emits at
 * most one value per source, within downstream demand. A single ConcatSubscriber serves as the
 * observer of every source and as the downstream subscription. The AtomicInteger it extends is a
 * work-in-progress counter, so drain runs on only one thread at a time. Errors from sources are
 * collected and the sequence moves on; they are reported only after the last source has finished.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class SequentialPublisher<T> extends AbstractFlowable<T> {
    public final MaybeSource<? extends T>[] sources;

    public SequentialPublisher(MaybeSource<? extends T>[] maybeSourceArr) {
        super(0);
        this.sources = maybeSourceArr;
    }

    @Override
    public void doSubscribe(Subscriber<? super T> subscriber) {
        ConcatSubscriber<T> concatSubscriber = new ConcatSubscriber<>(subscriber, this.sources);
        subscriber.onSubscribe(concatSubscriber);
        // current starts as COMPLETE, so this first drain goes straight to subscribing source 0.
        concatSubscriber.drain();
    }

    public static final class ConcatSubscriber<T> extends AtomicInteger implements MaybeObserver<T>, Subscription {
        private static final long serialVersionUID = 3520831347801429610L;
        public final SequentialDisposable arbiter;
        public final Subscriber<? super T> downstream;
        /**
         * index is the next source to subscribe, and produced counts the values emitted so far,
         * which drain compares against requested.
         */
        public int index;
        public long produced;
        /**
         * Holds a success value waiting to be emitted, the COMPLETE marker when a source ended
         * without a value, or null while the active source has not signalled.
         */
        public final AtomicReference<Object> current;
        public final AtomicLong requested;
        public final AtomicThrowable errors;
        public final MaybeSource<? extends T>[] sources;

        public ConcatSubscriber(Subscriber<? super T> subscriber, MaybeSource<? extends T>[] maybeSourceArr) {
            this.downstream = subscriber;
            this.sources = maybeSourceArr;
            this.requested = new AtomicLong();
            this.arbiter = new SequentialDisposable(0);
            this.current = new AtomicReference<>(NotificationMarker.COMPLETE);
            this.errors = new AtomicThrowable(0);
        }

        @Override
        public void request(long j) {
            if (SubscriptionHelper.validate(j)) {
                BackpressureHelper.add(this.requested, j);
                drain();
            }
        }

        @Override
        public void cancel() {
            // Disposing the arbiter disposes the active source, and drain sees this and stops.
            DisposableRefs.dispose(this.arbiter);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            DisposableRefs.replace(this.arbiter, disposable);
        }

        @Override
        public void onSuccess(T t) {
            this.current.lazySet(t);
            drain();
        }

        @Override
        public void onError(Throwable th) {
            // A failing source is treated as finished without a value, so drain continues with the
            // next source.
            this.current.lazySet(NotificationMarker.COMPLETE);
            if (ErrorAccumulation.add(this.errors, th)) {
                drain();
            } else {
                RxPlugins.onError(th);
            }
        }

        @Override
        public void onComplete() {
            this.current.lazySet(NotificationMarker.COMPLETE);
            drain();
        }

        // Emits the pending value when requested, then subscribes to the next source;
        // after the last source it reports collected errors or completion.
        public void drain() {
            // Only the caller that raises the counter from 0 runs the loop; other callers just
            // bump it so the loop makes another pass.
            if (getAndIncrement() != 0) {
                return;
            }
            AtomicReference<Object> currentRef = this.current;
            Subscriber<? super T> subscriber = this.downstream;
            SequentialDisposable disposables = this.arbiter;
            do {
                if (disposables.isDisposed()) {
                    // After cancellation any held value is dropped.
                    currentRef.lazySet(null);
                    return;
                }
                Object value = currentRef.get();
                // null means the active source has not signalled yet, so there is nothing to do on
                // this pass.
                if (value != null) {
                    if (value != NotificationMarker.COMPLETE) {
                        long emitted = this.produced;
                        // With no outstanding request, continue jumps to the loop condition and
                        // leaves the value held until request calls drain again.
                        if (emitted == this.requested.get()) {
                            continue;
                        }
                        this.produced = emitted + 1L;
                        currentRef.lazySet(null);
                        subscriber.onNext((T) value);
                    } else {
                        currentRef.lazySet(null);
                    }
                    // Once the current source's outcome has been consumed, the stream either ends
                    // or moves on to the next source.
                    if (!disposables.isDisposed()) {
                        int i = this.index;
                        MaybeSource<? extends T>[] maybeSources = this.sources;
                        // Example: with 3 sources, index is 3 after the third subscribe, so the
                        // third source's outcome ends the stream here.
                        if (i == maybeSources.length) {
                            if (this.errors.get() != null) {
                                ErrorTermination.terminate(this.errors, this.errors, subscriber);
                            } else {
                                subscriber.onComplete();
                            }
                            return;
                        }
                        // index advances before subscribe because a synchronous source can call
                        // back into onSuccess and drain immediately.
                        this.index = i + 1;
                        maybeSources[i].subscribe(this);
                    }
                }
            } while (decrementAndGet() != 0);
        }
    }
}
