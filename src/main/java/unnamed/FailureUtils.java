package unnamed;

public final class FailureUtils {
   /**
    * Delegates to failure.getThrowable(), so a null failure throws NullPointerException.
    */
   public static Throwable getThrowable(Failure failure) {
      return failure.getThrowable();
   }
}
