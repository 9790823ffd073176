/*
 * A set-typed view of a set multimap that shows only the entries the predicate accepts. Lookups,
 * removals, replacements and entry listing go to the shared filtering base class, and this class
 * narrows each result to a Set. The entry set is built by filtering the unfiltered multimap's
 * entries with the same predicate.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

@GeneratedCode
public final class FilteredSetMultimap<K, V> extends FilteredMultimapBase<K, V>
    implements SetMultimapView<K, V> {
  public FilteredSetMultimap(UnfilteredSetMultimap<K, V> multimap, EntryPredicate<? super Map.Entry<K, V>> predicate) {
    super(multimap, predicate);
  }

  /**
   * Returns the wrapped multimap cast back to the set-multimap type given to the first
   * constructor.
   */
  @Override
  public UnfilteredSetMultimap<K, V> unfiltered() {
    return (UnfilteredSetMultimap<K, V>) unfiltered;
  }

  @Override
  public Set<V> get(K key) {
    return (Set<V>) super.get(key);
  }

  @Override
  public Set<V> removeAll(Object key) {
    return (Set<V>) super.removeAll(key);
  }

  @Override
  public Set<V> replaceValues(K key, Iterable<? extends V> values) {
    return (Set<V>) super.replaceValues(key, values);
  }

  @Override
  public Set<Map.Entry<K, V>> entries() {
    return (Set<Map.Entry<K, V>>) super.entries();
  }

  /**
   * Filters the entries of the underlying multimap rather than copying them, so the result follows
   * the predicate applied to each entry.
   */
  @Override
  public Set<Map.Entry<K, V>> createEntries() {
    return EntrySets.filter(((UnfilteredSetMultimap<K, V>) unfiltered).entries(), predicate);
  }

  public FilteredSetMultimap(KeyValueMultimap multimap, EntryPredicate predicate) {
    super(multimap, predicate);
  }
}
