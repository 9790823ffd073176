/*
 * Adapts a Maybe source through an operator: on subscribe, the operator wraps the downstream
 * observer, and the source is subscribed with that wrapper. If apply throws or returns null, the
 * error goes straight downstream and the source is never subscribed.
 */
package unnamed;

public final class MaybeLift<T, R> extends MaybeOperator<T, R> {
    public final Operator<? extends R, ? super T> operator;

    public MaybeLift(MaybeSource<T> source, Operator<? extends R, ? super T> operator) {
        super(source);
        this.operator = operator;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super R> observer) {
        MaybeObserver<? super T> obs;
        try {
            obs = ObjectHelper.requireNonNull(operator.apply(observer), "The operator returned a null MaybeObserver");
        } catch (Throwable e) {
            ErrorHandler.throwIfFatal(e);
            EmptyDisposable.error(e, observer);
            return;
        }
        source.subscribe(obs);
    }
}
