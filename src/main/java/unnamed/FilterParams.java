/*
 * Immutable placement values for a custom-scaled frame; every field is final and set only by the
 * constructor, so an instance can be shared freely once built.
 */
package unnamed;

/**
 * Placement of the frame for ScaleType.CUSTOM: scale, rotation in degrees, translation and the
 * source video size.
 */
public class FilterParams {
    private final float scale;
    private final float rotate;
    private final float translateX;
    private final float translateY;
    /**
     * The video size is kept as floats alongside the transform, so aspect ratios computed from
     * these getters need no integer-to-float cast.
     */
    private final float videoWidth;
    private final float videoHeight;

    public FilterParams(float scale, float rotate, float translateX, float translateY, float videoWidth, float videoHeight) {
        this.scale = scale;
        this.rotate = rotate;
        this.translateX = translateX;
        this.translateY = translateY;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    public float getScale() {
        return scale;
    }

    public float getRotate() {
        return rotate;
    }

    public float getTranslateX() {
        return translateX;
    }

    public float getTranslateY() {
        return translateY;
    }

    public float getVideoWidth() {
        return videoWidth;
    }

    public float getVideoHeight() {
        return videoHeight;
    }
}
