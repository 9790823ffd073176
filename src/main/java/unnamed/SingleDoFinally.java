/*
 * Wraps a SingleSource so that an Action runs right after the downstream has received onSuccess or
 * onError. Only those terminal signals trigger the action; dispose and isDisposed just forward to
 * the upstream Disposable.
 */
package unnamed;

public final class SingleDoFinally<T> extends Single<T> {
    public final SingleSource<T> source;
    public final Action onFinally;

    public SingleDoFinally(SingleSource<T> source, Action onFinally) {
        super(0);
        this.source = source;
        this.onFinally = onFinally;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new DoFinallyObserver<T>(observer, onFinally));
    }

    public static final class DoFinallyObserver<T> implements SingleObserver<T>, Disposable {
        public final SingleObserver<? super T> downstream;
        public final Action onFinally;

        public Disposable upstream;

        public DoFinallyObserver(SingleObserver<? super T> actual, Action onFinally) {
            this.downstream = actual;
            this.onFinally = onFinally;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe, so upstream is set once and downstream gets
            // onSubscribe only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // Downstream is signalled first and the action second, so the consumer is already
            // notified when the action runs.
            downstream.onSuccess(value);

            runFinally();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);

            runFinally();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        private void runFinally() {
            try {
                onFinally.run();
            } catch (Throwable ex) {
                // Fatal errors are rethrown. Others go to the global handler, because the
                // downstream has already terminated and cannot receive them.
                ErrorHandler.throwIfFatal(ex);
                RxPlugins.onError(ex);
            }
        }
    }
}
