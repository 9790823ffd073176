/*
 * Declares a collection that links each key to a group of values. It offers lookups, single and
 * bulk insertion, removal, replacement of all values for a key, and views of keys, values, entries
 * and a map from each key to its values.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GeneratedCode
public abstract interface Multimap<K, V> {
  int size();

  boolean isEmpty();

  /**
   * CompatibleWith lets static analysis flag arguments whose type cannot match K, although the
   * parameter is declared as Object.
   */
  boolean containsKey(@NullableDecl @CompatibleWith("K") Object key);

  boolean containsValue(@NullableDecl @CompatibleWith("V") Object value);

  boolean containsEntry(@NullableDecl @CompatibleWith("K") Object key, @NullableDecl @CompatibleWith("V") Object value);

  /**
   * CanIgnoreReturnValue lets callers drop the boolean result without a static-analysis warning.
   */
  @CanIgnoreReturnValue
  boolean put(@NullableDecl K key, @NullableDecl V value);

  @CanIgnoreReturnValue
  boolean remove(@NullableDecl @CompatibleWith("K") Object key, @NullableDecl @CompatibleWith("V") Object value);

  @CanIgnoreReturnValue
  boolean putAll(@NullableDecl K key, Iterable<? extends V> values);

  @CanIgnoreReturnValue
  boolean putAll(Multimap<? extends K, ? extends V> multimap);

  @CanIgnoreReturnValue
  Collection<V> replaceValues(@NullableDecl K key, Iterable<? extends V> values);

  @CanIgnoreReturnValue
  Collection<V> removeAll(@NullableDecl @CompatibleWith("K") Object key);

  void clear();
  
  Collection<V> get(@NullableDecl K key);
  
  Set<K> keySet();
  
  KeyMultiset<K> keys();
  
  Collection<V> values();
  
  Collection<Map.Entry<K, V>> entries();
  
  Map<K, Collection<V>> asMap();
  
  @Override
  boolean equals(@NullableDecl Object object);
  
  @Override
  int hashCode();
}
