/*
 * Joins Map with MapSource, adding a single-key lookup and a non-null asMap view.
 */
package unnamed;

import java.util.Map;

public interface LookupMap<K, V> extends Map<K, V>, MapSource
{

	V lookup(K key);

	@NotNull
	Map<K, V> asMap();
}
