package unnamed;

/** Hidden-string decoder the first commit lacks: a stand-in that decodes nothing (returns its argument). */
public class GlCallLabels {

    public static String label(String s) {
        return s;
    }
}
