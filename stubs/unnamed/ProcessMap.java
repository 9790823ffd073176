// Stand-in for the cloning engine's process table: values by process name, then uid.
package unnamed;

import android.util.ArrayMap;
import android.util.SparseArray;

public class ProcessMap<V> {
    private final ArrayMap<String, SparseArray<V>> map = new ArrayMap<>();

    public ArrayMap<String, SparseArray<V>> getMap() {
        return map;
    }

    public V get(String name, int uid) {
        SparseArray<V> uids = map.get(name);
        return uids != null ? uids.get(uid) : null;
    }

    public void put(String name, int uid, V value) {
        SparseArray<V> uids = map.get(name);
        if (uids == null) {
            uids = new SparseArray<>();
            map.put(name, uids);
        }
        uids.put(uid, value);
    }

    public void remove(String name, int uid) {
        SparseArray<V> uids = map.get(name);
        if (uids != null) {
            uids.remove(uid);
            if (uids.size() == 0) {
                map.remove(name);
            }
        }
    }
}
