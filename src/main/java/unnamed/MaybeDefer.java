/*
 * Defers creating a source until subscription, so each subscriber runs the supplier afresh and is
 * subscribed straight to the source it returns.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class MaybeDefer<T> extends Maybe<T> {

    public final Callable<? extends MaybeSource<? extends T>> supplier;

    public MaybeDefer(Callable<? extends MaybeSource<? extends T>> supplier) {
        super(0);
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        MaybeSource<? extends T> source;

        try {
            source = ObjectHelper.requireNonNull(supplier.call(), "The maybeSupplier returned a null MaybeSource");
        } catch (Throwable ex) {
            // Fatal errors are rethrown; any other failure, including a null source, reaches the
            // observer as an error.
            ErrorHandler.throwIfFatal(ex);
            EmptyDisposable.error(ex, observer);
            return;
        }

        source.subscribe(observer);
    }
}
