package unnamed;

/**
 * A makeup item of a MakeupGroup (its scale is set by MakeupApplier). Its static xorDecode is a
 * hidden-string decoder the first commit lacks: a stand-in that decodes nothing (returns its
 * argument).
 */
public class MediaItem3 {
    private float scaleY;

    public static String xorDecode(String s) {
        return s;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }
}
