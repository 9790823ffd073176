/*
 * Races several single-value sources and passes only the first success or error to the subscriber,
 * cancelling the rest. Sources come from the array when it is set, otherwise from the iterable,
 * which is first copied into a growing array. Every inner observer shares one AtomicBoolean flag
 * and one CompositeDisposable. The flag's compareAndSet picks the one signal that is delivered,
 * and disposing the composite cancels the losing subscriptions.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AmbSingle<T> extends Single<T> {
   public final SingleSource<? extends T>[] sources;
   public final Iterable<? extends SingleSource<? extends T>> sourcesIterable;

   public AmbSingle(SingleSource<? extends T>[] sources, Iterable<? extends SingleSource<? extends T>> sourcesIterable) {
      super(0);
      this.sources = sources;
      this.sourcesIterable = sourcesIterable;
   }

   @Override
   public void subscribeActual(SingleObserver<? super T> s) {
      SingleSource[] sources = this.sources;
      int count;
      // A null array means the sources must be read from the iterable instead.
      if (sources == null) {
         sources = new SingleSource[8];
         int n = 0;

         try {
            Iterator iterator = this.sourcesIterable.iterator();

            while (iterator.hasNext()) {
               SingleSource<? extends T> s1 = (SingleSource)iterator.next();
               if (s1 == null) {
                  EmptyDisposable.errorSingle(new NullPointerException("One of the sources is null"), s);
                  return;
               }

               if (n == sources.length) {
                  // Grows by a quarter each time the array is full, so capacity goes 8, 10, 12,
                  // 15.
                  SingleSource<? extends T>[] b = new SingleSource[(n >> 2) + n];
                  System.arraycopy(sources, 0, b, 0, n);
                  sources = b;
               }

               sources[n++] = s1;
            }
         } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptyDisposable.errorSingle(e, s);
            return;
         }

         count = n;
      } else {
         count = sources.length;
      }

      AtomicBoolean winner = new AtomicBoolean();
      CompositeDisposable set = new CompositeDisposable(0);
      // The composite goes downstream before any source is subscribed, so the subscriber can
      // dispose while the loop below is still running.
      s.onSubscribe(set);

      for (int i = 0; i < count; ++i) {
         SingleSource<? extends T> s1 = sources[i];
         // Stops subscribing the remaining sources once the composite is disposed, either by the
         // subscriber or by an earlier source that already signalled synchronously.
         if (set.disposed) {
            return;
         }

         // A null entry cancels the sources already subscribed. Its error reaches the subscriber
         // only if no source has won yet; otherwise it goes to RxPlugins.onError.
         if (s1 == null) {
            set.dispose();
            NullPointerException npe = new NullPointerException("One of the sources is null");
            if (winner.compareAndSet(false, true)) {
               s.onError(npe);
            } else {
               RxPlugins.onError(npe);
            }

            return;
         }

         s1.subscribe(new AmbSingleObserver(s, set, winner));
      }

   }

   /**
    * Inner observer for one source. It registers that source's Disposable in the shared composite
    * and competes for the shared done flag.
    */
   public static final class AmbSingleObserver<T> implements SingleObserver<T> {
      public final CompositeDisposable arbiter;
      public final AtomicBoolean done;
      public final SingleObserver<? super T> downstream;
      public Disposable upstream;

      public AmbSingleObserver(SingleObserver<? super T> s, CompositeDisposable arbiter, AtomicBoolean done) {
         this.downstream = s;
         this.arbiter = arbiter;
         this.done = done;
      }

      @Override
      public void onSubscribe(Disposable upstream) {
         this.upstream = upstream;
         this.arbiter.add(upstream);
      }

      @Override
      public void onSuccess(T value) {
         // Only the first terminal signal across all inner observers passes. The observer drops
         // its own upstream from the composite, then disposes the composite so the other sources
         // are cancelled.
         if (this.done.compareAndSet(false, true)) {
            this.arbiter.remove(this.upstream);
            this.arbiter.dispose();
            this.downstream.onSuccess(value);
         }

      }

      @Override
      public void onError(Throwable ex) {
         if (this.done.compareAndSet(false, true)) {
            this.arbiter.remove(this.upstream);
            this.arbiter.dispose();
            this.downstream.onError(ex);
         } else {
            // Errors that lose the race go to the global handler, while losing successes are
            // dropped.
            RxPlugins.onError(ex);
         }

      }
   }
}
