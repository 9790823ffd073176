package unnamed;

/**
 * A function of no arguments that yields a value of type R.
 */
public interface ThunkSupplier<R> extends BaseFunction<R>
        {
    /**
     * Execute the operation and return the computed value.
     */
    R invoke();
}
