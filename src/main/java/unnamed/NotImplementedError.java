/*
 * An Error thrown for operations that are not implemented. It rejects a null message through
 * Intrinsics.checkNotNullParameter.
 */
package unnamed;

public final class NotImplementedError extends Error {
   public NotImplementedError(@NotNull String message) {
      super(checkMessage(message));
   }

   public NotImplementedError(String message, int mask, DefaultConstructorMarker marker) {
      // Bit 0 of the mask selects the default message. The no-argument constructor passes mask 1,
      // so its message is "An operation is not implemented."
      this((mask & 1) != 0 ? "An operation is not implemented." : message);
   }

   public NotImplementedError() {
      this(null, 1, null);
   }

   // Runs the parameter check before the message reaches the superclass constructor
   private static String checkMessage(String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      return message;
   }
}
