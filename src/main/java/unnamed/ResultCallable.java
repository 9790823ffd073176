package unnamed;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} whose {@link #call()} declares no checked exception.
 */
public interface ResultCallable<T> extends Callable<T> {

  /**
   * Computes a result.
   *
   * @return computed result
   */
  @Override
  T call();
}
