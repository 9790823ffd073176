/*
 * Joins two strings; a null part becomes the text "null".
 */
package unnamed;

public class StringAppender {
    public static String append(String first, String second) {
        return first + second;
    }
}
