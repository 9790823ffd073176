package unnamed;

/**
 * A predicate which can throw an exception.
 *
 * @param <T>
 *         The input type
 */
public interface ThrowingPredicate<T>
{
	boolean test(@NonNull2 T value) throws Exception;

}
