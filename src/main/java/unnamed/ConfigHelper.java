package unnamed;

/** Hidden-string decoder the first commit lacks: a stand-in that decodes nothing (returns its argument). */
public class ConfigHelper {

    public static String fromString(String s) {
        return s;
    }
}
