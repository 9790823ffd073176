// Stand-in for the FaceUnity demo's style preset list (part of the renderer wrapper, see
// BeautyFilter): the presets of one catalog tab (1 = the one-key presets), taken from
// CategoryCatalog.
package unnamed;

import java.util.ArrayList;

public class BeautyStyles {
    public static ArrayList<BeautyStyle> load(int type) {
        ArrayList<BeautyStyle> styles = new ArrayList<>();
        BeautyConfig category = CategoryCatalog.getInstance().findCategory(type);
        if (category != null && category.items != null) {
            for (BeautyItem item : category.items) {
                styles.add(new BeautyStyle(item.id, item.name));
            }
        }
        return styles;
    }
}
