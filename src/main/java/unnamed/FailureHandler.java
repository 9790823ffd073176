/*
 * A coroutine-context element that is given failures, with the thrown error and the context it
 * came from, and that is looked up through a single shared key. Default is that key, exposed as
 * DEFAULT. Helper supplies the element operations (fold, lookup, key removal, joining contexts).
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface FailureHandler extends CoroutineContext.Element {

    void handleFailure(@NotNull CoroutineContext context, @NotNull Throwable throwable) throws IllegalAccessException, InvocationTargetException;

    @NotNull
    Default DEFAULT = Default.INSTANCE;

    final class Default implements CoroutineContext.Key<FailureHandler> {
        /**
         * The one instance stored in DEFAULT; both constructors do nothing, so any Default carries
         * no state.
         */
        public static final Default INSTANCE = new Default(0);

        public Default() {
        }

        public Default(int i) {
        }
    }

    /**
     * Each method passes this handler as the element to the matching
     * CoroutineContext.Element.Helper method and returns that method's result unchanged, so
     * element behaviour stays defined in one place.
     */
    final class Helper {
        public static <R> R fold(@NotNull FailureHandler failureHandler, R r, @NotNull Operation<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return CoroutineContext.Element.Helper.fold(failureHandler, r, operation);
        }

        @Nullable2
        public static <E extends CoroutineContext.Element> E getElement(@NotNull FailureHandler failureHandler, @NotNull CoroutineContext.Key<E> key) {
            return CoroutineContext.Element.Helper.getElement(failureHandler, key);
        }

        @NotNull
        public static CoroutineContext removeKey(@NotNull FailureHandler failureHandler, @NotNull CoroutineContext.Key<?> key) {
            return CoroutineContext.Element.Helper.removeKey(failureHandler, key);
        }

        @NotNull
        public static CoroutineContext plusContext(@NotNull FailureHandler failureHandler, @NotNull CoroutineContext context) {
            return CoroutineContext.Element.Helper.plusContext(failureHandler, context);
        }
    }
}
