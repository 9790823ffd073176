/*
 * Maps rotation angles in degrees to four constants; fromDegrees returns NORMAL for any value
 * other than 0, 90, 180 or 270, such as -90 or 360.
 */
package unnamed;

/**
 * Rotation of the source frames, in degrees.
 */
public enum Rotation {
    NORMAL(0), ROTATION_90(90), ROTATION_180(180), ROTATION_270(270);

    public final int degrees;

    Rotation(int degrees) {
        this.degrees = degrees;
    }

    public static Rotation fromDegrees(int degrees) {
        for (Rotation rotation : values()) {
            if (rotation.degrees == degrees) {
                return rotation;
            }
        }
        return NORMAL;
    }
}
