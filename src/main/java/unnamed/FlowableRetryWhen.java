/*
 * Resubscribes to a source each time it completes, with the timing controlled by a signal sequence
 * that a handler function derives from those completions. subscribeActual passes a serialized
 * processor to the handler and gets back the "when" source. A WhenReceiver subscribes to it and
 * resubscribes the main source once for each item it receives. A RetryWhenSubscriber forwards the
 * main items downstream and, when the source completes, pushes a signal into the processor. Errors
 * from the main source end the stream. If the signaller completes or errors, the current source
 * subscription is cancelled and downstream gets that same terminal event.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 重试
 */
public final class FlowableRetryWhen<T> extends Flowable2<T, T> {

    public final Function2<? super AbstractFlowable<Object>, ? extends ObservableSource<?>> handler;

    public FlowableRetryWhen(AbstractFlowable<T> source,
                             Function2<? super AbstractFlowable<Object>, ? extends ObservableSource<?>> handler) {
        super(source);
        this.handler = handler;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {

        // Items from successive source subscriptions and terminal events from the signaller can
        // come from different threads, so downstream sees them through one serializing wrapper.
        Subscriber<T> serial = new SerializedSubscriber<T>(subscriber, false);

        FlowableProcessor<Object> processor = new UnicastProcessor<Object>(8).toSerialized();

        ObservableSource<?> when;

        try {
            // If the handler throws or returns null, downstream gets the error through
            // EmptySubscription and nothing is subscribed.
            when = ObjectHelper.requireNonNull(handler.apply(processor), "handler returned a null Publisher");
        } catch (Throwable exc) {
            ErrorHandler.throwIfFatal(exc);
            EmptySubscription.error(exc, subscriber);
            return;
        }

        WhenReceiver<T, Object> receiver = new WhenReceiver<T, Object>(source);

        RetryWhenSubscriber<T> parent = new RetryWhenSubscriber<T>(serial, processor, receiver);

        // This must be set before when.subscribe, because the receiver's onNext subscribes the
        // source with this parent.
        receiver.subscriber = parent;

        // Downstream gets the arbiter before any source subscription, so its requests are recorded
        // before items can flow.
        subscriber.onSubscribe(parent);

        when.subscribe(receiver);

        // Starts the first subscription directly; items from the signaller only trigger the
        // resubscriptions after it.
        receiver.onNext(0);
    }

    public static final class WhenReceiver<T, U> extends AtomicInteger implements FlowableSubscriber<Object>, Subscription {

        private static final long serialVersionUID = 2827772011130406689L;

        public final AtomicReference<Subscription> upstream;

        public final AtomicLong requested;

        public final ObservableSource<T> source;

        public WhenSourceSubscriber<T, U> subscriber;

        public WhenReceiver(ObservableSource<T> source) {
            this.source = source;
            upstream = new AtomicReference<Subscription>();
            requested = new AtomicLong();
        }

        @Override
        public void onSubscribe(Subscription s) {
            SubscriptionHelper.deferredSetOnce(upstream, requested, s);
        }

        @Override
        public void onNext(Object t) {
            // The counter guards against overlapping work. Only the caller that moves it from 0
            // runs the loop, and calls that arrive meanwhile just increment it. Each of those adds
            // one more pass, so two signals arriving during a subscribe take the counter to 3 and
            // give two more subscriptions, never nested ones.
            if (getAndIncrement() == 0) {
                for (;;) {
                    // Once the signaller subscription is cancelled, no further resubscriptions
                    // start.
                    if (upstream.get() == SubscriptionHelper.CANCELLED) {
                        return;
                    }

                    source.subscribe(subscriber);

                    if (decrementAndGet() == 0) {
                        break;
                    }
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // The signaller ending stops the current source subscription, and its terminal event
            // goes straight to downstream.
            subscriber.cancel();
            subscriber.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            subscriber.cancel();
            subscriber.downstream.onComplete();
        }

        @Override
        public void request(long n) {
            // Requests made before onSubscribe are stored in requested and passed on once the
            // subscription arrives.
            SubscriptionHelper.deferredRequest(upstream, requested, n);
        }

        @Override
        public void cancel() {
            SubscriptionHelper.cancel(upstream);
        }
    }


    public static final class RetryWhenSubscriber<T> extends WhenSourceSubscriber<T, Object> {

        private static final long serialVersionUID = -2680129890138081029L;

        public RetryWhenSubscriber(Subscriber<? super T> actual, FlowableProcessor<Object> processor,
                            Subscription receiver) {
            super(actual, processor, receiver);
        }

        @Override
        public void onError(Throwable t) {
            // A source error is not retried here: the signaller is cancelled and the error goes
            // downstream.
            upstream.cancel();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // Completion does not end the stream; it hands a signal to the handler's sequence
            // instead.
            resume(0);
        }

    }

    /**
     * The base subscriber class handling the sending and receiving of the various elements
     * while having stubs for handling the complete/error of the main/other subscriber.
     *
     * @param <T> the main source value type
     * @param <U> the signaller sequence value type
     */
    public abstract static class WhenSourceSubscriber<T, U> extends SubscriptionArbiter implements FlowableSubscriber<T> {

        private static final long serialVersionUID = -5604623027276966720L;

        public final Subscriber<? super T> downstream;

        public final FlowableProcessor<U> processor;

        public final Subscription upstream;

        /**
         * Counts the items delivered during the current source subscription, so the outstanding
         * request can be reduced before the next one starts.
         */
        public long produced;

        public WhenSourceSubscriber(Subscriber<? super T> downstream, FlowableProcessor<U> processor,
                             Subscription receiver) {
            super(false);
            this.downstream = downstream;
            this.processor = processor;
            this.upstream = receiver;
        }

        @Override
        public final void onSubscribe(Subscription s) {
            setSubscription(s);
        }

        @Override
        public final void onNext(T t) {
            produced++;

            downstream.onNext(t);
        }

        public final void resume(U signal) {
            // Detaches the finished subscription so later requests are not sent to it.
            setSubscription(EmptySubscription.INSTANCE);
            long p = produced;
            if (p != 0L) {
                produced = 0;
                // This deducts what was already delivered. If downstream requested 10 and 4
                // arrived, the next subscription inherits 6.
                produced(p);
            }

            // Asks the signaller for one item first, so it can respond to the signal emitted next.
            upstream.request(1);

            // Feeds the sequence the handler transformed. What it emits reaches
            // WhenReceiver.onNext and causes the next subscription.
            processor.onNext(signal);
        }

        @Override
        public final void cancel() {
            // Cancels both the current source subscription and the signaller.
            super.cancel();
            upstream.cancel();
        }
    }
}
