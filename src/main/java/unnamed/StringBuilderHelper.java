/*
 * Returns a new builder that already holds the given starting text.
 */
package unnamed;

public class StringBuilderHelper {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
