/*
 * Joins two string/int pairs in order; for example, concat("x=", 1, ", y=", 2) gives "x=1, y=2".
 */
package unnamed;

public final class StringConcatUtil {
    public static String concat(String value, int arg, String value2, int arg2) {
        return new StringBuilder(value).append(arg).append(value2).append(arg2).toString();
    }
}
