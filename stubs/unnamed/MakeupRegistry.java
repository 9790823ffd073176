// Stand-in for the FaceUnity demo's style-makeup registry (part of the renderer wrapper, see
// BeautyFilter): index 0 is "none", 1 to 18 the style makeups 3005 to 3022, each reading its
// parameters from a JSON asset (none ship, so they come back empty) and naming its style.
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MakeupRegistry {
    public static final Map<Integer, MakeupStyle> styles = new HashMap<>();
    private static List<MakeupItem> items;

    public static List<MakeupItem> getItems() {
        if (items == null) {
            items = new ArrayList<>();
            items.add(new MakeupItem(null, null, -1));
            BeautyConfig makeup = CategoryCatalog.getInstance().findCategory(4);
            for (int id = 3005; id <= 3022; id++) {
                BeautyItem item = CategoryCatalog.getInstance().findItem(id, makeup);
                styles.put(id, new MakeupStyle(item == null ? String.valueOf(id) : item.name));
                items.add(new MakeupItem("makeup/" + id + ".json", new MakeupSet("makeup/" + id + ".bundle"), id));
            }
        }
        return items;
    }

    public static Map<String, Object> loadParams(Context context, String path) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(path), "UTF-8")) {
            Map<String, Object> params = new Gson().fromJson(reader, HashMap.class);
            return params == null ? new HashMap<String, Object>() : params;
        } catch (Exception e) {
            return new HashMap<>();
        }
    }

    public static String buildKey(Map<String, Object> params) {
        return new TreeMap<>(params).keySet().toString();
    }
}
