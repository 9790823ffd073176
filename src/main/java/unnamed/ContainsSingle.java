/*
 * Turns a source that signals at most one item into a single Boolean. ContainsObserver subscribes
 * to the source and forwards the Boolean that cz.ԩ computes from the emitted item and the stored
 * value. Completion without an item yields false, and errors pass through unchanged. On any
 * terminal signal the observer first marks upstream as DISPOSED.
 */
package unnamed;

public final class ContainsSingle<T> extends j01<Boolean> implements u153<T> {
    public final sl<T> source;
    public final Object value;

    public ContainsSingle(sl<T> source, Object value) {
        super(0);
        this.source = source;
        this.value = value;
    }

    @Override
    public sl<T> source() {
        return this.source;
    }

    @Override
    public void ࢪ(c21<? super Boolean> downstream) {
        this.source.ԩ(new ContainsObserver(downstream, this.value));
    }

    public static final class ContainsObserver implements ll<Object>, u282 {
        public final c21<? super Boolean> downstream;
        public final Object value;
        public u282 upstream;

        public ContainsObserver(c21<? super Boolean> actual, Object value) {
            this.downstream = actual;
            this.value = value;
        }

        @Override
        public void ԫ() {
            this.upstream.ԫ();
            this.upstream = u201.DISPOSED;
        }

        @Override
        public boolean Ԩ() {
            return this.upstream.Ԩ();
        }

        @Override
        public void Ϳ(u282 d) {
            // The subscription is accepted only when u201.ֈ approves it; the observer then passes
            // itself downstream as the handle to dispose or query.
            if (u201.ֈ(this.upstream, d)) {
                this.upstream = d;
                this.downstream.Ϳ(this);
            }
        }

        @Override
        public void onSuccess(Object value) {
            this.upstream = u201.DISPOSED;
            this.downstream.onSuccess(cz.ԩ(value, this.value));
        }

        @Override
        public void onError(Throwable e) {
            this.upstream = u201.DISPOSED;
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            this.upstream = u201.DISPOSED;
            // The source finished with no item, so the value cannot have matched and the answer is
            // false.
            this.downstream.onSuccess(Boolean.FALSE);
        }
    }
}
