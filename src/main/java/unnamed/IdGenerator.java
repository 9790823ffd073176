/*
 * Hands out increasing long numbers that are safe across threads, using an atomic field updater on
 * a volatile field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class IdGenerator {
   @NotNull
   private volatile long number = 1L;
   public static final AtomicLongFieldUpdater NUMBER_UPDATER = AtomicLongFieldUpdater.newUpdater(IdGenerator.class, "number");

   /**
    * The counter starts at 1 and is incremented before it is returned, so the first call yields 2.
    */
   public final long nextNumber() {
      return NUMBER_UPDATER.incrementAndGet(this);
   }
}
