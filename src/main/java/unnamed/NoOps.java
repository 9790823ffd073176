/*
 * Static methods with empty bodies. Calling them has no effect, and any argument is ignored.
 */
package unnamed;

public class NoOps {
   public static void doNothing() {
   }

   public static void doNothingElse() {
   }

   public static void ignoreInt(int v) {
   }

   public static void ignoreLevel(int level) {
   }

   public static void ignoreCode(int errorCode) {
   }

   public static void ignoreString(String v) {
   }
}
