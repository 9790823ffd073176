/*
 * Pairs a backing map with a function that computes a value for keys the map lacks. Every Map
 * operation, including equals, hashCode and toString, goes straight to the backing map. Writes
 * through this object therefore change that map, and get never uses the default. Only
 * getOrImplicitDefault consults the function, and it does not store the value it computes.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

@SourceDebugExtension("SMAP\nMapWithDefault.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MapWithDefault.kt\nkotlin/collections/MutableMapWithDefaultImpl\n+ 2 Maps.kt\nkotlin/collections/MapsKt__MapsKt\n*L\n1#1,104:1\n341#2,6:105\n*S KotlinDebug\n*F\n+ 1 MapWithDefault.kt\nkotlin/collections/MutableMapWithDefaultImpl\n*L\n101#1:105,6\n*E\n")
public final class MapWithDefaultImpl<K, V> implements MutableMapWithDefault<K, V> {
   @NotNull
   public final Map<K, V> map;
   @NotNull
   public final Function1<K, V> defaultValue;

   public MapWithDefaultImpl(@NotNull Map<K, V> map, @NotNull Function1<? super K, ? extends V> defaultValue) {
      Intrinsics.checkNotNullParameter(map, "map");
      Intrinsics.checkNotNullParameter(defaultValue, "default");
      this.map = map;
      // The unchecked cast narrows the wildcard function type so that invoke takes K and returns
      // V. The function reference is kept as given.
      this.defaultValue = (Function1<K, V>) defaultValue;
   }

   @Override
   @NotNull
   public Map<K, V> getMap() {
      return this.map;
   }

   /**
    * getSize, getEntries, getKeys and getValues mirror size, entrySet, keySet and values for
    * callers that use property-style accessors.
    */
   public int getSize() {
      return this.map.size();
   }

   @Override
   public final int size() {
      return this.map.size();
   }

   @Override
   public boolean containsKey(Object key) {
      return this.map.containsKey(key);
   }

   @Override
   public boolean containsValue(Object value) {
      return this.map.containsValue(value);
   }

   @NotNull
   public Set<Map.Entry<K, V>> getEntries() {
      return this.map.entrySet();
   }

   @Override
   public final Set<Map.Entry<K, V>> entrySet() {
      return this.map.entrySet();
   }

   @Override
   @Nullable
   public V get(Object key) {
      return this.map.get(key);
   }

   @NotNull
   public Set<K> getKeys() {
      return this.map.keySet();
   }

   @Override
   public final Set<K> keySet() {
      return this.map.keySet();
   }

   @NotNull
   public Collection<V> getValues() {
      return this.map.values();
   }

   @Override
   public final Collection<V> values() {
      return this.map.values();
   }

   @Override
   public boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   @Nullable
   public V put(K key, V value) {
      return this.map.put(key, value);
   }

   @Override
   public void putAll(@NotNull Map<? extends K, ? extends V> from) {
      Intrinsics.checkNotNullParameter(from, "from");
      this.map.putAll(from);
   }

   @Override
   @Nullable
   public V remove(Object key) {
      return this.map.remove(key);
   }

   @Override
   public void clear() {
      this.map.clear();
   }

   // Falls back to the default function only when the key is absent, not when it maps to null.
   @Override
   public V getOrImplicitDefault(K key) {
      Map<K, V> map = this.map;
      V value = map.get(key);
      // Example: with map {a=null}, key a yields null, while key b invokes the function with b.
      // The containsKey check runs only when get returned null.
      return value == null && !map.containsKey(key) ? this.defaultValue.invoke(key) : value;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // The default function plays no part in equality or hashing, so two wrappers over equal maps
      // compare equal even when their functions differ.
      return this.map.equals(other);
   }

   @Override
   public int hashCode() {
      return this.map.hashCode();
   }

   @Override
   @NotNull
   public String toString() {
      return this.map.toString();
   }
}
