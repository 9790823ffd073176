/*
 * Logging sink that takes a tag and a message at debug, warning or error level, where errors also
 * carry a Throwable.
 */
package unnamed;

public interface Logger {
    void debug(String tag, String message);
    void warn(String tag, String message);
    void error(String tag, String message, Throwable error);
}
