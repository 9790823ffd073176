package unnamed;

/** Hidden-string decoder the first commit lacks: a stand-in that decodes nothing (returns its argument). */
public class PathCodec {

    public static String decodePath(String s) {
        return s;
    }
}
