/*
 * Thread and task helpers. The core step is trySetThreadName, which renames a thread and reports
 * whether that worked. The withThreadName wrappers use it to give the current thread a supplied
 * name while a task runs, then put the old name back. wrapAsync defers handing a callable to an
 * executor until the returned task is called. constantCallable turns a fixed value into a
 * callable.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GeneratedCode(emulated = true)
public final class ThreadNaming {
  public static boolean applyThreadName(String name, Thread currentThread) {
    return trySetThreadName(name, currentThread);
  }

  @CheckReturnValue
  @NonPortable
  public static <T> AsyncTask<T> wrapAsync(
      Callable<T> callable, TaskExecutor executor) {
    Objects.requireNonNull(callable);
    Objects.requireNonNull(executor);
    // Nothing is submitted when wrapAsync returns; each call to this task submits the callable to
    // the executor again.
    return new AsyncTask<T>() {
      @Override
      public PublisherSource<T> call() throws Exception {
        return executor.submit(callable);
      }
    };
  }

  /**
   * Every call returns the same captured value, which may be null.
   */
  public static <T> Callable<T> constantCallable(@NullableDecl T result) {
    return new Callable<T>() {
      @Override
      public T call() {
        return result;
      }
    };
  }

  /**
   * The supplier is asked for a name on each run, not when wrapping. The old name is restored in
   * finally, so it comes back even if the task throws, and only when the rename succeeded.
   */
  @NonPortable
  public static Runnable withThreadName(final Runnable runnable, final NameSupplier<String> nameSupplier) {
    Objects.requireNonNull(nameSupplier);
    Objects.requireNonNull(runnable);
    return new Runnable() {
      @Override
      public void run() {
        Thread currentThread = Thread.currentThread();
        String oldName = currentThread.getName();
        boolean restoreName = trySetThreadName(nameSupplier.get(), currentThread);
        try {
          runnable.run();
        } finally {
          if (restoreName) {
            trySetThreadName(oldName, currentThread);
          }
        }
      }
    };
  }

  @NonPortable
  public static <T> Callable<T> withThreadName(
      final Callable<T> callable, final NameSupplier<String> nameSupplier) {
    Objects.requireNonNull(nameSupplier);
    Objects.requireNonNull(callable);
    return new Callable<T>() {
      @Override
      public T call() throws Exception {
        Thread currentThread = Thread.currentThread();
        String oldName = currentThread.getName();
        boolean restoreName = trySetThreadName(nameSupplier.get(), currentThread);
        try {
          return callable.call();
        } finally {
          if (restoreName) {
            trySetThreadName(oldName, currentThread);
          }
        }
      }
    };
  }

  /**
   * A SecurityException from setName is caught and turned into false, and the thread keeps its
   * current name.
   */
  @NonPortable
  public static boolean trySetThreadName(String threadName, Thread thread) {
    try {
      thread.setName(threadName);
      return true;
    } catch (SecurityException e) {

      return false;
    }
  }
}
