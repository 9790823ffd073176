package unnamed;

/** Hidden-string decoder the first commit lacks: a stand-in that decodes nothing (returns its argument). */
public class StringDecryptor {

    public static String decrypt(String s) {
        return s;
    }
}
