/*
 * Concatenates two strings; a null part appears as "null".
 */
package unnamed;

public class StringJoinHelper {
    public static String concat(String first, String second) {
        return first + second;
    }
}
