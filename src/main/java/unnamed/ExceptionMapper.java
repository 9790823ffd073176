/*
 * Abstract base whose subclasses build, for a given throwable class, a selector from throwable to
 * throwable.
 */
package unnamed;

public abstract class ExceptionMapper {
    public ExceptionMapper() {
    }

    @NotNull
    public abstract KeySelector<Throwable, Throwable> createMapper(@NotNull Class<? extends Throwable> clazz);

    public ExceptionMapper(int i) {
    }
}
