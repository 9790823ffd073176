/*
 * Emits the single value of a Future to a subscriber through a DeferredScalarDisposable. The
 * subscribing thread blocks in get, bounded by the timeout when a time unit is given.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class FutureObservable<T> extends Flowable<T> {
   public final long timeout;
   public final TimeUnit timeUnit;
   public final Future<? extends T> future;

   public FutureObservable(Future<? extends T> future, long timeout, TimeUnit unit) {
      super(0);
      this.future = future;
      this.timeout = timeout;
      this.timeUnit = unit;
   }

   @Override
   public void subscribeActual(Observer<? super T> s) {
      DeferredScalarDisposable<T> sd = new DeferredScalarDisposable(s);
      s.onSubscribe(sd);
      // If the subscriber disposes inside onSubscribe, the future is never read.
      if (!sd.isDisposed()) {
         T v;
         try {
            TimeUnit unit = this.timeUnit;
            // A null time unit means waiting with no limit. A null result becomes a
            // NullPointerException error.
            v = ObjectHelper.requireNonNull(unit != null ? this.future.get(this.timeout, unit) : this.future.get(), "Future returned null");
         } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // Failures, including a timeout, are not reported if the subscriber disposed while
            // waiting.
            if (!sd.isDisposed()) {
               s.onError(e);
            }

            return;
         }

         sd.complete(v);
      }
   }
}
