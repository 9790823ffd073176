package unnamed;

/**
 * Abstraction over an Emitter that allows associating resources with it
 * and provides a peek into its cancellation state.
 */
public interface SafeEmitter<T> extends Emitter<T> {

    /**
     * Ensures that calls to onNext, onError and onComplete are properly serialized.
     * @return the serialized emitter
     */
    @NonNull2
    SafeEmitter<T> serialize();

    /**
     * Returns true if the downstream cancelled the sequence or the emitter was terminated.
     * @return true if the downstream cancelled the sequence or the emitter was terminated
     */
    boolean isDisposed();

    /**
     * Sets a Disposable on this emitter.
     * @param d the disposable, null is allowed
     */
    void setDisposable(@Nullable3 Disposable d);

    /**
     * Sets a Cancellable on this emitter.
     * @param c the cancellation, null is allowed
     */
    void setCancellable(@Nullable3 Cancellable c);

    /**
     * Signal an exception.
     * @param t the Throwable instance, not null
     */
    boolean tryOnError(@NonNull2 Throwable t);
}
