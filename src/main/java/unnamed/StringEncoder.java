package unnamed;

/** Hidden-string decoder the first commit lacks: a stand-in that decodes nothing (returns its argument). */
public class StringEncoder {

    public static String encode(String s) {
        return s;
    }
}
