package unnamed;

/**
 * Hidden-string decoder the first commit lacks: a stand-in that decodes nothing (returns its
 * argument).
 */
public class FilterPreset {
    public static String decode(String s) {
        return s;
    }
}
