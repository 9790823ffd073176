/*
 * Maps the success value of a single source to a CompletableSource and mirrors that completable's
 * completion or error downstream. One observer serves both stages: it receives the single's
 * signals, then subscribes itself to the mapped completable. Its AtomicReference holds the current
 * upstream Disposable, so disposing it cancels whichever stage is active.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleFlatMapCompletable<T> extends Item {
   public final SingleSource<T> source;
   public final Function2<? super T, ? extends CompletableSource> mapper;

   public SingleFlatMapCompletable(SingleSource<T> source, Function2<? super T, ? extends CompletableSource> mapper) {
      super(0);
      this.source = source;
      this.mapper = mapper;
   }

   @Override
   public void subscribeActual(Observer2 observer) {
      FlatMapCompletableObserver parent = new FlatMapCompletableObserver(observer, this.mapper);
      // The downstream receives the observer before the source is subscribed, so it can dispose
      // before any value arrives.
      observer.onSubscribe(parent);
      this.source.subscribe(parent);
   }

   public static final class FlatMapCompletableObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Observer2, Disposable {
      private static final long serialVersionUID = -2177128922851101253L;
      public final Observer2 downstream;
      public final Function2<? super T, ? extends CompletableSource> mapper;

      public FlatMapCompletableObserver(Observer2 actual, Function2<? super T, ? extends CompletableSource> mapper) {
         this.downstream = actual;
         this.mapper = mapper;
      }

      @Override
      public void onSubscribe(Disposable d) {
         // Uses replace rather than a one-time set, because onSubscribe is called twice: once by
         // the single and once by the completable.
         DisposableHelper.replace(this, d);
      }

      @Override
      public void onSuccess(T value) {
         CompletableSource cs;
         try {
            // A throwing mapper or a null result becomes an error downstream instead of a
            // subscription.
            cs = ObjectHelper.requireNonNull(this.mapper.apply(value), "The mapper returned a null CompletableSource");
         } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            this.onError(e);
            return;
         }

         // Skips subscribing to the completable if the downstream disposed while the mapper was
         // running.
         if (!this.isDisposed()) {
            cs.subscribe(this);
         }

      }

      @Override
      public void onError(Throwable e) {
         // Errors from either stage go straight downstream.
         this.downstream.onError(e);
      }

      @Override
      public void onComplete() {
         this.downstream.onComplete();
      }

      @Override
      public void dispose() {
         DisposableHelper.dispose(this);
      }

      @Override
      public boolean isDisposed() {
         return DisposableHelper.isDisposed((Disposable)this.get());
      }
   }
}
