/*
 * A Disposable holding one swappable inner Disposable in an AtomicReference; isDisposed, replace,
 * update and dispose all pass that reference to DisposableHelper.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SwappableDisposable implements Disposable {
    public final AtomicReference<Disposable> ref;

    public SwappableDisposable() {
        this.ref = new AtomicReference<>();
    }

    public SwappableDisposable(@Nullable3 Disposable disposable) {
        this.ref = new AtomicReference<>(disposable);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(this.ref.get());
    }

    public boolean replace(@Nullable3 Disposable disposable) {
        return DisposableHelper.replaceReference(this.ref, disposable);
    }

    public boolean update(@Nullable3 Disposable disposable) {
        return DisposableHelper.updateReference(this.ref, disposable);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this.ref);
    }

    @Nullable3
    public Disposable getDisposable() {
        Disposable disposable = this.ref.get();
        // The DISPOSED sentinel is never returned; callers get EmptyDisposable.INSTANCE in its
        // place, and null if nothing was set.
        return disposable == DisposableHelper.DISPOSED ? EmptyDisposable.INSTANCE : disposable;
    }
}
