/*
 * Delays creating the real source until subscription time. Each subscriber calls the supplier
 * again and is subscribed directly to the publisher it returns.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredObservable<T> extends Flowable<T> {
   public final Callable<? extends Publisher2<? extends T>> supplier;

   public DeferredObservable(Callable<? extends Publisher2<? extends T>> supplier) {
      super(0);
      this.supplier = supplier;
   }

   @Override
   public void subscribeActual(Observer<? super T> s) {
      Publisher2 o;
      // If the supplier throws or returns null, the subscriber gets that error through
      // EmptyDisposable.error and nothing is subscribed.
      try {
         o = ObjectHelper.requireNonNull(this.supplier.call(), "null ObservableSource supplied");
      } catch (Throwable e) {
         Exceptions.throwIfFatal(e);
         EmptyDisposable.error(e, s);
         return;
      }

      o.subscribe(s);
   }
}
