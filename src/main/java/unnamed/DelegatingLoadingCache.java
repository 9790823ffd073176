/*
 * Forwards each loading operation shown here (apply, get, getUnchecked, getAll, refresh) to the
 * cache returned by delegate(), and asObject and asCache hand back that delegate itself rather
 * than this wrapper. A subclass either implements delegate() or extends the nested class, which
 * fixes the delegate once at construction.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

@ApiMarker
public abstract class DelegatingLoadingCache<K, V> extends DelegatingCache<K, V> implements LoadingCache<K, V> {
    public DelegatingLoadingCache() {}

    public DelegatingLoadingCache(int i) {}

    /**
     * Called anew on every forwarded operation, so whatever cache it returns at that moment
     * receives the call.
     */
    public abstract LoadingCache<K, V> delegate();

    @Override
    public V apply(K key) {
        return delegate().apply(key);
    }

    @Override
    public V get(K key) throws ExecutionException {
        return delegate().get(key);
    }

    @Override
    public V getUnchecked(K key) {
        return delegate().getUnchecked(key);
    }

    @Override
    public EntryMap<K, V> getAll(Iterable<? extends K> keys) throws ExecutionException {
        return delegate().getAll(keys);
    }

    @Override
    public void refresh(K key) {
        delegate().refresh(key);
    }

    @Override
    public Object asObject() {
        return delegate();
    }

    @Override
    public Cache asCache() {
        return delegate();
    }

    /**
     * Holds the delegate in a final field; delegate() is final so subclasses cannot redirect the
     * forwarded calls, while asObject and asCache read the field directly.
     */
    public abstract static class SimpleDelegatingLoadingCache<K, V> extends DelegatingLoadingCache<K, V> {
        public final LoadingCache<K, V> delegate;

        public SimpleDelegatingLoadingCache(LoadingCache<K, V> delegate) {
            super(0);
            // null check
            delegate.getClass();
            this.delegate = delegate;
        }

        @Override
        public final LoadingCache<K, V> delegate() {
            return delegate;
        }

        @Override
        public Object asObject() {
            return delegate;
        }

        @Override
        public Cache asCache() {
            return delegate;
        }
    }
}
