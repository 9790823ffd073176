/*
 * Declares an accessor that reads a value from two receivers, with a synchronous apply, a nullable
 * async variant and a matching two-argument getter type.
 */
package unnamed;

public interface BiPropertyAccessor<D, E, V> extends PropertyAccessor<V>, Function3<D, E, V> {

    @NotNull
    public Getter<D, E, V> getGetter();

    V apply(D xExtracted, E yExtracted);

    @SinceKotlinVersion(version = "1.1")
    @Nullable2
    Object applyAsync(D xExtracted, E yExtracted);

    public static final class Companion {
        public static void noop() {}
    }

    public interface Getter<D, E, V> extends ValueGetter<V>, Function3<D, E, V> {}

}
