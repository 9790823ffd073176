/*
 * A Maybe that gives each subscriber an empty disposable, then the stored error at once; it never
 * signals a value or completion.
 */
package unnamed;

public final class ErrorObservable<T> extends Maybe<T> {
    public final Throwable error;

    public ErrorObservable(Throwable throwable) {
        super(0);
        this.error = throwable;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onError(error);
    }
}
