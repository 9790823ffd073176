package unnamed;

/**
 * A typed key of the reflection registry (AuthRequestHolder, AssetProviders). Its static decode
 * and get are hidden-string decoders the first commit lacks: they decode nothing (return their
 * argument).
 */
public class KeyProvider<T> {

    public static String decode(String s) {
        return s;
    }

    public static String get(String s) {
        return s;
    }
}
