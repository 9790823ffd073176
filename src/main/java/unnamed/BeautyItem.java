package unnamed;

/**
 * One beauty item of the catalogs (the solrolor side calls it Feature or BeautySub): id is the
 * beauty id (1xxx one-key ... 8xxx stickers), categoryId the tab it belongs to, group the sub-tab
 * inside that tab, value the slider value last set on it.
 */
public class BeautyItem {
    public int id;
    public String name;
    public String group;
    public int categoryId;
    public int value;
    public int icon;
    public boolean selected;

    public BeautyItem() {
    }

    public BeautyItem(int id) {
        this.id = id;
    }
}
