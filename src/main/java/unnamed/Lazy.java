/*
 * Computes a value from an initializer on the first getValue call and caches it. A sentinel object
 * marks the uninitialized state, and valueUpdater publishes the result with a compare-and-set on
 * ސ. Concurrent first calls may each run the initializer, but only the first successful
 * compare-and-set is stored, and every caller returns that value. The winning thread then drops
 * the initializer. Serialization replaces the instance with an InitializedLazy that holds the
 * computed value.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class Lazy<T> implements LazyValue<T>, Serializable {
    public static final @NotNull Companion Companion = new Companion(0);
    // atomically updates the field ސ
    public static final AtomicReferenceFieldUpdater<Lazy, Object> valueUpdater =
            AtomicReferenceFieldUpdater.newUpdater(Lazy.class, Object.class, "\u0790");

    public volatile @Nullable ThunkSupplier<? extends T> initializer;
    public volatile @Nullable Object ސ;
    public final @NotNull Object lock;

    public Lazy(@NotNull ThunkSupplier<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.ސ = UninitializedValue.INSTANCE;
        this.lock = this.ސ;
    }

    private final Object writeReplace() {
        // Forces the value to be computed before serialization, so the initializer is never
        // written.
        return new InitializedLazy<T>(getValue());
    }

    @Override
    public T getValue() {
        Object value = this.ސ;
        if (value != UninitializedValue.INSTANCE) {
            return (T) value;
        }

        ThunkSupplier<? extends T> initializer = this.initializer;
        if (initializer != null) {
            T invoke = initializer.invoke();
            // A thread that loses the compare-and-set discards its own result and returns the
            // winner's value at the end.
            if (valueUpdater.compareAndSet(this, UninitializedValue.INSTANCE, invoke)) {
                this.initializer = null;
                return invoke;
            }
        }
        return (T) this.ސ;
    }

    @Override
    public boolean isInitialized() {
        return this.ސ != UninitializedValue.INSTANCE;
    }

    @Override
    public @NotNull String toString() {
        // isInitialized is checked first so toString never runs the initializer.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
        }

        public Companion(int i) {
        }
    }

}
