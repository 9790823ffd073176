/*
 * Concatenates three strings in order; null arguments become "null".
 */
package unnamed;

public class HtmlFormatter {
    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
