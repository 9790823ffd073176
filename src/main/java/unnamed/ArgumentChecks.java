/*
 * Throws IllegalArgumentException only when condition is false, building the message from format
 * and args with String.format only then.
 */
package unnamed;

public class ArgumentChecks {

    public static void checkArgument(boolean condition, String format, Object... args) {
        if (!condition) {
            String message = String.format(format, args);
            throw new IllegalArgumentException(message);
        }
    }
}
