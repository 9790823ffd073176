/*
 * Passes items from a source downstream only while a predicate accepts them. On the first rejected
 * item it drops that item, disposes the upstream and completes the downstream. subscribeActual
 * wraps each subscriber in a FilterObserver, whose done flag keeps any signal from following a
 * terminal one. A predicate that throws disposes the upstream and becomes onError.
 */
package unnamed;

public final class FilterObservable2<T> extends AbstractOperator<T, T> {

    public final ThrowingPredicate<? super T> predicate;

    public FilterObservable2(Publisher2<T> source, ThrowingPredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new FilterObserver<T>(observer, predicate));
    }

    public static final class FilterObserver<T> implements Observer<T>, Disposable {

        public final Observer<? super T> downstream;

        public final ThrowingPredicate<? super T> predicate;

        public Disposable upstream;

        public boolean done;

        public FilterObserver(Observer<? super T> actual, ThrowingPredicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second subscription, so upstream is set once and the downstream
            // gets this observer as its Disposable.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                // Fatal errors are rethrown here; any other error ends the stream through onError.
                ErrorHandler.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }

            if (b) {
                downstream.onNext(t);
                return;
            } else {
                // done is set before disposing, so any item or terminal signal the source still
                // sends is ignored.
                done = true;
                upstream.dispose();
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // An error that arrives after termination cannot go downstream, so it is reported
                // to the global handler.
                RxPlugins.reportUndeliverable(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
