/*
 * Emits one Boolean that says whether any upstream item satisfies the predicate. It emits true as
 * soon as an item matches, cancelling upstream, and false if upstream completes with no match. The
 * observer wraps the upstream and is itself the Disposable handed downstream. Its done flag
 * ensures only one terminal result is sent.
 */
package unnamed;

public final class AnyMatchObservable<T> extends AbstractOperator<T, Boolean> {
   public final ThrowingPredicate<? super T> predicate;

   public AnyMatchObservable(Publisher2<T> source, ThrowingPredicate<? super T> predicate) {
      super(source);
      this.predicate = predicate;
   }

   @Override
   public void subscribeActual(Observer<? super Boolean> t) {
      this.source.subscribe(new AnyMatchObserver(t, this.predicate));
   }

   public static final class AnyMatchObserver<T> implements Observer<T>, Disposable {
      public final Observer<? super Boolean> downstream;
      public boolean done;
      public final ThrowingPredicate<? super T> predicate;
      public Disposable upstream;

      public AnyMatchObserver(Observer<? super Boolean> actual, ThrowingPredicate<? super T> predicate) {
         this.downstream = actual;
         this.predicate = predicate;
      }

      @Override
      public void onSubscribe(Disposable d) {
         // validate rejects a second onSubscribe while an upstream is already set.
         if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
         }

      }

      @Override
      public void onNext(T t) {
         // Items that arrive after a result or an error has been sent are ignored.
         if (!this.done) {
            boolean b;
            try {
               b = this.predicate.test(t);
            } catch (Throwable e) {
               Exceptions.throwIfFatal(e);
               this.upstream.dispose();
               this.onError(e);
               return;
            }

            // Example with items 1, 2, 3 and the predicate x > 1: item 1 fails the test, item 2
            // emits TRUE and completes, and item 3 is ignored because done is set.
            if (b) {
               this.done = true;
               this.upstream.dispose();
               this.downstream.onNext(Boolean.TRUE);
               this.downstream.onComplete();
            }

         }
      }

      @Override
      public void onError(Throwable t) {
         // An error after a result has been sent cannot reach the downstream again, so it goes to
         // the global handler.
         if (this.done) {
            RxPlugins.onError(t);
         } else {
            this.done = true;
            this.downstream.onError(t);
         }
      }

      @Override
      public void onComplete() {
         // Completion without any match, including an empty upstream, yields FALSE.
         if (!this.done) {
            this.done = true;
            this.downstream.onNext(Boolean.FALSE);
            this.downstream.onComplete();
         }

      }

      @Override
      public void dispose() {
         this.upstream.dispose();
      }

      @Override
      public boolean isDisposed() {
         return this.upstream.isDisposed();
      }
   }
}
