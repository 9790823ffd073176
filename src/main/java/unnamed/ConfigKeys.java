package unnamed;

/** Hidden-string decoder the first commit lacks: a stand-in that decodes nothing (returns its argument). */
public class ConfigKeys {

    public static String get(String s) {
        return s;
    }

    public static String of(String s) {
        return s;
    }

    public static String xorDecode(String s) {
        return s;
    }
}
