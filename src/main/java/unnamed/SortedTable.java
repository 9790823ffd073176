/*
 * A Table whose row keys are sorted: rowKeySet and rowMap narrow their types to SortedSet and
 * SortedMap.
 */
package unnamed;

import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;

@GeneratedCode
public interface SortedTable<R, C, V> extends Table<R, C, V> {
  @Override
  SortedSet<R> rowKeySet();

  @Override
  SortedMap<R, Map<C, V>> rowMap();
}
