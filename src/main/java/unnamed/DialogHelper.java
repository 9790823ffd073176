package unnamed;

/** Hidden-string decoder the first commit lacks: a stand-in that decodes nothing (returns its argument). */
public class DialogHelper {

    public static String get(String s) {
        return s;
    }
}
