package unnamed;

import android.graphics.Bitmap;

/**
 * One cell of a thumbnail strip: type 1 shows the bitmap, type 0 is blank spacing; width is the
 * cell's width in pixels.
 */
public class VideoThumbItem {
    public int type;
    public int width;
    public Bitmap bitmap;

    public VideoThumbItem(int type) {
        this.type = type;
    }
}
