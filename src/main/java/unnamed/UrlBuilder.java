package unnamed;

public class UrlBuilder {
    /** Joins a base address and the part that follows it. */
    public static String build(String base, String part) {
        return base + part;
    }
}
