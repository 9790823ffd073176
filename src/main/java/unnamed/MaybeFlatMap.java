/*
 * Chains two single-value sources: the outer value is mapped to a new source, and the observer is
 * then fed by that inner source instead. One object serves as both the outer observer and the
 * downstream's disposable. It holds the outer subscription in a field and the inner one in its
 * atomic reference, so disposing it cancels both. Outer completion or error passes straight
 * through, since no value means no inner source.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class MaybeFlatMap<T, R> extends MaybeOperator<T, R> {

    public final Function2<? super T, ? extends MaybeSource<? extends R>> mapper;

    public MaybeFlatMap(MaybeSource<T> source, Function2<? super T, ? extends MaybeSource<? extends R>> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super R> observer) {
        source.subscribe(new FlatMapObserver<T, R>(observer, mapper));
    }

    /**
     * The atomic reference starts empty and receives the inner subscription only after a value has
     * arrived.
     */
    public static final class FlatMapObserver<T, R> extends AtomicReference<Disposable>
            implements MaybeObserver<T>, Disposable {

        private static final long serialVersionUID = 4375739915521278546L;
        public final MaybeObserver<? super R> downstream;
        public final Function2<? super T, ? extends MaybeSource<? extends R>> mapper;
        public Disposable upstream;

        public FlatMapObserver(MaybeObserver<? super R> downstream, Function2<? super T, ? extends MaybeSource<? extends R>> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSuccess(T value) {
            MaybeSource<? extends R> source;

            // A failing or null mapper result becomes an error for the downstream; only Exception
            // is caught, so an Error thrown by the mapper propagates from here.
            try {
                source = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null MaybeSource");
            } catch (Exception ex) {
                ErrorHandler.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }

            // Skipping the inner subscription after disposal avoids starting work whose results no
            // one will receive.
            if (!isDisposed()) {
                source.subscribe(new InnerObserver());
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            upstream.dispose();
        }

        public final class InnerObserver implements MaybeObserver<R> {
            @Override
            public void onComplete() {
                downstream.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }

            @Override
            public void onSuccess(R value) {
                downstream.onSuccess(value);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Storing the inner subscription in the outer observer's reference is what lets a
                // later dispose cancel it.
                DisposableHelper.replace(FlatMapObserver.this, d);
            }
        }
    }
}
