// Stand-in for a hidden-string decoder the first commit lacks (get decodes nothing: it returns its
// argument), which also holds the FaceUnity demo's slider-to-intensity helper that MakeupApplier
// calls.
package unnamed;

public class ExtraStrings {
    public static String get(String s) {
        return s;
    }

    /** A 0 to 100 slider value as an intensity scaled to max. */
    public static float parseIntensity(int value, float max) {
        return value / 100.0f * max;
    }
}
