/*
 * Joins two strings in order, with no separator.
 */
package unnamed;

public class TextAppender {
    public static String append(String first, String second) {
        // Java concatenation turns a null argument into the text "null".
        return first + second;
    }
}
