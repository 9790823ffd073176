/*
 * An unchecked exception that carries only a message; the second constructor ignores its int
 * argument.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class MessageException extends RuntimeException {
    public MessageException(@Nullable String str) {
        super(str);
    }

    public MessageException(String str, int i) {
        super(str);
    }
}
