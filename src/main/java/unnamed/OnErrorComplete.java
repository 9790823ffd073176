/*
 * Relays an sl source unchanged except for errors. Each error is tested with predicate: a match
 * becomes a plain completion, and any other error is passed on. Disposal and the disposed check go
 * straight to the upstream received in Ϳ.
 */
package unnamed;

public final class OnErrorComplete<T> extends MaybeOperator<T, T> {

    public final ThrowingPredicate<? super Throwable> predicate;

    public OnErrorComplete(sl<T> source, ThrowingPredicate<? super Throwable> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(ll<? super T> observer) {
        source.ԩ(new OnErrorCompleteObserver<>(observer, predicate));
    }

    public static final class OnErrorCompleteObserver<T> implements ll<T>, u282 {

        
        public final ll<? super T> downstream;

        public final ThrowingPredicate<? super Throwable> predicate;

        public u282 upstream;

        public OnErrorCompleteObserver(ll<? super T> actual, ThrowingPredicate<? super Throwable> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }
        
        @Override
		public void onComplete() {
            downstream.onComplete();
        }

        @Override
		public void onError(Throwable e) {
            boolean b;
            try {
                // If the predicate itself throws, the downstream gets a u10a1 built from the
                // original error and the predicate's exception, and never gets onComplete.
                b = predicate.test(e);
            } catch (Throwable ex) {
                ErrorHandler.throwIfFatal(ex);
                downstream.onError(new u10a1(e, ex));
                return;
            }

            if (b) {
                downstream.onComplete();
            } else { 
                downstream.onError(e);
            }
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
		public void Ϳ(u282 d) {
            if (u201.ֈ(upstream, d)) {
                upstream = d;
                downstream.Ϳ(this);
            }
        }

        @Override
        public boolean Ԩ() {
            // Depends on Ϳ having run first, because upstream is null until then.
            return upstream.Ԩ();
        }

        @Override
        public void ԫ() {
            upstream.ԫ();
        }
    }
}
