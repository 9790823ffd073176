/*
 * Each method wraps one blocking JDK call in a loop. The loop catches InterruptedException,
 * records it and calls again. Timed variants convert the timeout to nanoseconds once, fix a
 * deadline with System.nanoTime, and retry with only the time left. The interrupt is re-asserted
 * only after the wait has finished, so the caller still sees it without the wait being cut short.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Condition;

/**
 * Blocking helpers that keep waiting through interrupts and restore the
 * interrupt flag once they are done.
 */
@CompatibilityInfo(emulated = true)
public final class UninterruptibleWaits {

    @ApiMarker
    public static void awaitLatch(CountDownLatch latch) {
        // Only a flag is set inside the loop, because re-interrupting there would make the next
        // await throw at once and spin.
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    latch.await();
                    return;
                } catch (InterruptedException ignored) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @ApiMarker
    @IoAnnotation
    public static boolean awaitLatch(CountDownLatch latch, long timeout, TimeUnit unit) {
        boolean interrupted = false;
        try {
            long remaining = unit.toNanos(timeout);
            // Fixing an absolute deadline means time already waited is not granted again. Example:
            // a 100 ms timeout interrupted after 30 ms retries with about 70 ms. The later
            // subtraction yields the right difference even if this sum wraps.
            long deadline = System.nanoTime() + remaining;
            while (true) {
                try {
                    // Returns false on timeout; once remaining is zero or below, the await returns
                    // at once with the latch's current state.
                    return latch.await(remaining, TimeUnit.NANOSECONDS);
                } catch (InterruptedException ignored) {
                    interrupted = true;
                    remaining = deadline - System.nanoTime();
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @ApiMarker
    public static boolean awaitCondition(Condition condition, long timeout, TimeUnit unit) {
        boolean interrupted = false;
        try {
            long remaining = unit.toNanos(timeout);
            long deadline = System.nanoTime() + remaining;
            while (true) {
                try {
                    // Returns false if the time elapsed before a signal. As Condition requires,
                    // the caller must hold the associated lock.
                    return condition.await(remaining, TimeUnit.NANOSECONDS);
                } catch (InterruptedException ignored) {
                    interrupted = true;
                    remaining = deadline - System.nanoTime();
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @IoAnnotation
    public static <V> V getFuture(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    // ExecutionException and CancellationException pass straight out; only
                    // interrupts are retried, and the finally block still restores the flag.
                    return future.get();
                } catch (InterruptedException ignored) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @ApiMarker
    @IoAnnotation
    public static <V> V getFuture(Future<V> future, long timeout, TimeUnit unit) throws ExecutionException, TimeoutException {
        boolean interrupted = false;
        try {
            long remaining = unit.toNanos(timeout);
            long deadline = System.nanoTime() + remaining;
            while (true) {
                try {
                    // TimeoutException propagates once the remaining time has run out, again after
                    // the interrupt flag is restored.
                    return future.get(remaining, TimeUnit.NANOSECONDS);
                } catch (InterruptedException ignored) {
                    interrupted = true;
                    remaining = deadline - System.nanoTime();
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @ApiMarker
    public static void joinThread(Thread thread) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    // join returns once the target thread has terminated.
                    thread.join();
                    return;
                } catch (InterruptedException ignored) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @ApiMarker
    public static void joinThread(Thread target, long timeout, TimeUnit unit) {
        Objects.requireNonNull(target);
        boolean interrupted = false;
        try {
            long remaining = unit.toNanos(timeout);
            long deadline = System.nanoTime() + remaining;
            while (true) {
                try {
                    // timedJoin returns without saying whether the thread ended, so check isAlive
                    // afterwards if that matters.
                    TimeUnit.NANOSECONDS.timedJoin(target, remaining);
                    return;
                } catch (InterruptedException ignored) {
                    interrupted = true;
                    remaining = deadline - System.nanoTime();
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @ApiMarker
    public static <E> void putUninterruptibly(BlockingQueue<E> queue, E element) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    // put blocks while the queue has no free space.
                    queue.put(element);
                    return;
                } catch (InterruptedException ignored) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @ApiMarker
    public static void sleepFor(long timeout, TimeUnit unit) {
        boolean interrupted = false;
        try {
            long remaining = unit.toNanos(timeout);
            long deadline = System.nanoTime() + remaining;
            while (true) {
                try {
                    // A remaining time of zero or less does not sleep, so a retry after the
                    // deadline returns at once.
                    TimeUnit.NANOSECONDS.sleep(remaining);
                    return;
                } catch (InterruptedException ignored) {
                    interrupted = true;
                    remaining = deadline - System.nanoTime();
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @ApiMarker
    public static <E> E takeUninterruptibly(BlockingQueue<E> queue) {
        boolean interrupted = false;
        // Restores the flag on both exits by hand instead of in a finally block.
        while (true) {
            try {
                E result = queue.take();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return result;
            } catch (InterruptedException ignored) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    @ApiMarker
    public static boolean tryAcquireUninterruptibly(Semaphore semaphore, int permits, long timeout, TimeUnit unit) {
        boolean interrupted = false;
        try {
            long remaining = unit.toNanos(timeout);
            long deadline = System.nanoTime() + remaining;
            while (true) {
                try {
                    // Returns true only if all the requested permits were acquired in the time
                    // left; false means none were taken.
                    return semaphore.tryAcquire(permits, remaining, TimeUnit.NANOSECONDS);
                } catch (InterruptedException ignored) {
                    interrupted = true;
                    remaining = deadline - System.nanoTime();
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @ApiMarker
    public static boolean tryAcquireUninterruptibly(Semaphore semaphore, long timeout, TimeUnit unit) {
        // Asks for a single permit through the overload above.
        return tryAcquireUninterruptibly(semaphore, 1, timeout, unit);
    }
}
