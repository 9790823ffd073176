package unnamed;

/**
 * Single-method contract for anything a MaybeObserver can subscribe to.
 */
public interface MaybeSource<T> {

    /**
     * Subscribes the given MaybeObserver to this MaybeSource instance.
     * @param observer the MaybeObserver, not {@code null}
     */
    void subscribe(@NonNull MaybeObserver<? super T> observer);
}
