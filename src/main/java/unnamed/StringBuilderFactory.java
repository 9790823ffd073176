/*
 * Starts a builder holding start, with capacity characters reserved beyond it.
 */
package unnamed;

public class StringBuilderFactory {
    public static StringBuilder create(int capacity, String start) {
        return new StringBuilder(capacity + start.length()).append(start);
    }
}
