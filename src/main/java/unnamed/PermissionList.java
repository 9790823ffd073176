package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The permissions the splash asks for, as (permission, name, use) triples: phone state and
 * storage.
 */
public class PermissionList {
    public static final List<Triple<String, String, String>> items = new ArrayList<>();

    static {
        items.add(new Triple<>("android.permission.READ_PHONE_STATE", "设备信息权限",
                PermissionRequester2.PERMISSION_DESCRIPTIONS.get("android.permission.READ_PHONE_STATE")));
        items.add(new Triple<>("android.permission.WRITE_EXTERNAL_STORAGE", "存储空间权限",
                PermissionRequester2.PERMISSION_DESCRIPTIONS.get("android.permission.WRITE_EXTERNAL_STORAGE")));
    }

    public static List<Triple<String, String, String>> all() {
        return items;
    }

    public static int count() {
        return items.size();
    }

    /** The triple of this permission, or null when it is not in the list. */
    public static Triple<String, String, String> find(String permission) {
        for (Triple<String, String, String> item : items) {
            if (item.first.equals(permission)) {
                return item;
            }
        }
        return null;
    }
}
