/*
 * Gives each subscriber its own resource: subscribeActual creates it, builds the Publisher from it
 * and subscribes a UsingSubscriber that relays every signal and then disposes the resource. The
 * AtomicBoolean base lets the disposer run at most once, whichever of cancel, completion or error
 * comes first. With eager set, disposal happens before the terminal signal goes downstream;
 * otherwise it happens after.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FlowableUsing<T, D> extends AbstractFlowable<T> {

    public final Callable<? extends D> resourceSupplier;

    public final Function<? super D, ? extends Publisher<? extends T>> sourceSupplier;

    public final Consumer<? super D> disposer;

    public final boolean eager;

    public FlowableUsing(Callable<? extends D> resourceSupplier,
                         Function<? super D, ? extends Publisher<? extends T>> sourceSupplier, Consumer<? super D> disposer, boolean eager) {
        super(0);
        this.resourceSupplier = resourceSupplier;
        this.sourceSupplier = sourceSupplier;
        this.disposer = disposer;
        this.eager = eager;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        D resource;

        try {
            resource = resourceSupplier.call();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptySubscription.error(e, s);
            return;
        }

        Publisher<? extends T> source;

        try {
            source = ObjectHelper.requireNonNull(sourceSupplier.apply(resource), "The sourceSupplier returned a null Publisher");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // The resource was created but no source will own it, so it is disposed here; if that
            // fails too, both errors reach the subscriber in a CompositeException.
            try {
                disposer.accept(resource);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                EmptySubscription.error(new CompositeException(e, ex), s);
                return;
            }
            EmptySubscription.error(e, s);
            return;
        }

        source.subscribe(new UsingSubscriber<T, D>(s, resource, disposer, eager));
    }

    /**
     * Its boolean value stays false until the resource has been disposed.
     */
    public static final class UsingSubscriber<T, D>
            extends AtomicBoolean
            implements FlowableSubscriber<T>, Subscription {

        private static final long serialVersionUID = 5904473792286235046L;

        public final Subscriber<? super T> downstream;

        public final D resource;

        public final Consumer<? super D> disposer;

        public final boolean eager;

        public Subscription upstream;

        public UsingSubscriber(Subscriber<? super T> actual, D resource, Consumer<? super D> disposer, boolean eager) {
            this.downstream = actual;
            this.resource = resource;
            this.disposer = disposer;
            this.eager = eager;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Stores and forwards the upstream only when validate accepts it; downstream then
            // requests and cancels through this object.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // Eager: dispose first, then cancel upstream and report, combining a disposer failure
            // with the original error. Non-eager: report first, then dispose, and a disposer
            // failure goes to RxPlugins.onError instead.
            if (eager) {
                Throwable ex = null;
                if (compareAndSet(false, true)) {
                    try {
                        disposer.accept(resource);
                    } catch (Throwable e) {
                        ex = e;
                        Exceptions.throwIfFatal(ex);
                    }
                }
                upstream.cancel();
                if (ex != null) {
                    downstream.onError(new CompositeException(t, ex));
                } else {
                    downstream.onError(t);
                }
            } else {
                downstream.onError(t);
                upstream.cancel();
                disposeResource();
            }
        }

        @Override
        public void onComplete() {
            if (eager) {
                // In eager mode a disposer failure replaces the completion with an error and
                // returns before the upstream cancel.
                if (compareAndSet(false, true)) {
                    try {
                        disposer.accept(resource);
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        downstream.onError(e);
                        return;
                    }
                }
                upstream.cancel();
                downstream.onComplete();
            } else {
                downstream.onComplete();
                upstream.cancel();
                disposeResource();
            }
        }

        @Override
        public void request(long n) {
            upstream.request(n);
        }

        @Override
        public void cancel() {
            // Disposal comes before the upstream cancel.
            disposeResource();
            upstream.cancel();
        }

        public void disposeResource() {
            // compareAndSet lets only the first caller run the disposer; later calls from cancel
            // or a terminal event do nothing.
            if (compareAndSet(false, true)) {
                try {
                    disposer.accept(resource);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    RxPlugins.onError(e);
                }
            }
        }
    }
}
