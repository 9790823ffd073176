/*
 * A static method with an empty body, for places that need an action.
 */
package unnamed;

public final class NoOpKt {
    public static void noOp() {
    }
}
