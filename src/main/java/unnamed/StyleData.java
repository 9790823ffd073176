package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The beauty styles shown in the hub's sideways list, each as its picture.
 */
public class StyleData {
    public static final int[] IMAGES = {R.mipmap.ic_fg_1, R.mipmap.ic_fg_2, R.mipmap.ic_fg_3,
            R.mipmap.ic_fg_4, R.mipmap.ic_fg_5, R.mipmap.ic_fg_6, R.mipmap.ic_fg_7, R.mipmap.ic_fg_8};

    public final int imageRes;

    public StyleData(int imageRes) {
        this.imageRes = imageRes;
    }

    public static List<StyleData> getStyles() {
        List<StyleData> styles = new ArrayList<>();
        for (int image : IMAGES) {
            styles.add(new StyleData(image));
        }
        return styles;
    }
}
