/*
 * Collection of ItemEntry values that can also fetch one by position; that lookup may return null.
 */
package unnamed;

import java.util.Collection;

public interface ItemCollection extends Collection<ItemEntry>, MappedMarker {
    @Nullable2
    ItemEntry get(int index);
}
