package unnamed;

import java.util.List;

/**
 * One tab of the beauty catalog (the solrolor side calls it Category): id 1 to 10, its name and
 * its items.
 */
public class BeautyConfig {
    public int id;
    public String name;
    public List<BeautyItem> items;

    public BeautyConfig(int id) {
        this.id = id;
    }
}
