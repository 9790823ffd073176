/*
 * Delivers to a Subscriber the results of mapping each source item to an inner ObservableSource.
 * subscribeActual first offers the subscriber to ObservableHelper.tryScalarSubscribe. Only when
 * that returns false is the source subscribed, using a subscriber that FlatMapSubscribers builds
 * from mapper, prefetch and errorMode.
 */
package unnamed;

public final class FlatMapSource<T, R> extends AbstractFlowable<R> {
    public final ObservableSource<T> source;

    public final Function2<? super T, ? extends ObservableSource<? extends R>> mapper;

    public final ErrorMode errorMode;

    /**
     * Stored unchanged and passed to the subscriber factory at subscribe time.
     */
    public final int prefetch;

    public FlatMapSource(ObservableSource<T> source,
            Function2<? super T, ? extends ObservableSource<? extends R>> mapper, int prefetch, ErrorMode errorMode) {
        this.source = source;
        this.mapper = mapper;
        this.prefetch = prefetch;
        this.errorMode = errorMode;
    }

    @Override
    public void subscribeActual(Subscriber<? super R> s) {

        if (ObservableHelper.tryScalarSubscribe(source, s, mapper)) {
            return;
        }

        source.subscribe(FlatMapSubscribers.createSubscriber(s, mapper, prefetch, errorMode));
    }
}
