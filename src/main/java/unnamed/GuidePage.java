package unnamed;

/**
 * One page of the first-run guide: the images of its dot row, logo, text and background.
 */
public class GuidePage {
    public int id;
    public int dotRes;
    public int logoRes;
    public int textRes;
    public int bgRes;

    public GuidePage(int id) {
        this.id = id;
    }
}
