package unnamed;

/** Hidden-string decoder the first commit lacks: a stand-in that decodes nothing (returns its argument). */
public class ExceptionUtil {

    public static String xorDecode(String s) {
        return s;
    }
}
