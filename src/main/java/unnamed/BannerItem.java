package unnamed;

/** One page of a permission guide: its text and picture url. */
public class BannerItem {
    public String text;
    public String url;

    public BannerItem(String text, String url) {
        this.text = text;
        this.url = url;
    }
}
