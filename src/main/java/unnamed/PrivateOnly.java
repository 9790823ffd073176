/*
 * Both methods ignore the receiver and always throw UnsupportedOperationException, so every call
 * fails at runtime.
 */
package unnamed;

public final class PrivateOnly {
   public static final void forbiddenAlt(Object receiver) {
      throw new UnsupportedOperationException("This function can only be used privately");
   }

   public static final void forbidden(Object receiver) {
      throw new UnsupportedOperationException("This function can only be used privately");
   }
}
