/*
 * Hot multicast processor: each value passed to onNext goes to every subscriber registered at that
 * moment, and each subscriber tracks its own outstanding request count. Subscribers live in a
 * copy-on-write array that is swapped with compare-and-set, so addSubscriber and removeSubscriber
 * retry until their snapshot is still current. onError or onComplete swaps in the TERMINATED
 * sentinel, and any later subscriber is immediately given the stored outcome. Upstream is
 * requested without bound, so backpressure is enforced per subscriber: one with no outstanding
 * request when a value arrives is cancelled and sent MissingBackpressureException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class MulticastSubject<T> extends ProcessorBase<T> {
    /**
     * TERMINATED and EMPTY are both zero-length but distinct instances, so identity checks can
     * tell "terminated" apart from "no subscribers yet".
     */
    public static final PublishSubscription[] TERMINATED = new PublishSubscription[0];
    public static final PublishSubscription[] EMPTY = new PublishSubscription[0];
    /**
     * Written before the swap to TERMINATED, so once termination is visible a null here means
     * normal completion and a non-null value means error.
     */
    public Throwable terminalError;
    public final AtomicReference<PublishSubscription<T>[]> subscribers = new AtomicReference<>(EMPTY);

    public MulticastSubject() {
        super(0);
    }

    @CheckedResult
    @NonNullReturn
    public static <T> MulticastSubject<T> create() {
        return new MulticastSubject<>();
    }

    @Override
    @NullableReturn
    public Throwable getThrowable() {
        if (this.subscribers.get() == TERMINATED) {
            return this.terminalError;
        }
        return null;
    }

    @Override
    public boolean hasComplete() {
        return this.subscribers.get() == TERMINATED && this.terminalError == null;
    }

    @Override
    public boolean hasThrowable() {
        return this.subscribers.get() == TERMINATED && this.terminalError != null;
    }

    @Override
    public boolean hasSubscribers() {
        return this.subscribers.get().length != 0;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        // After termination a new upstream subscription is cancelled; otherwise everything is
        // requested, because this subject keeps no buffer and throttles each subscriber
        // separately.
        if (this.subscribers.get() == TERMINATED) {
            subscription.cancel();
        } else {
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public void onNext(T t) {
        ObjectHelper.requireNonNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Iterates one snapshot: a subscriber added concurrently misses this value, and emit skips
        // any entry that has already been cancelled.
        for (PublishSubscription<T> publishSubscription : this.subscribers.get()) {
            publishSubscription.emit(t);
        }
    }

    /**
     * Non-throwing variant of onNext: it returns false and emits to nobody when any current
     * subscriber has zero outstanding requests, so the caller can retry later.
     */
    public boolean tryEmit(T t) {
        // A null value terminates the subject with an error and is still reported as handled.
        if (t == null) {
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return true;
        }
        PublishSubscription<T>[] current = this.subscribers.get();
        // Every subscriber is checked before any value is emitted, so an unrequested subscriber
        // blocks delivery to the others as well.
        for (PublishSubscription<T> subscription : current) {
            if (subscription.isUnrequested()) {
                return false;
            }
        }
        for (PublishSubscription<T> subscription : current) {
            subscription.emit(t);
        }
        return true;
    }

    @Override
    public void onError(Throwable th) {
        ObjectHelper.requireNonNull(th, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        PublishSubscription[] andSet = this.subscribers.get();
        PublishSubscription[] publishSubscriptionArr = TERMINATED;
        // A second terminal signal cannot reach any subscriber, so it is passed to the global
        // RxPlugins handler.
        if (andSet == publishSubscriptionArr) {
            RxPlugins.onError(th);
            return;
        }
        // Stored before the swap, so a doSubscribe that sees TERMINATED reads this error instead
        // of null.
        this.terminalError = th;
        // getAndSet returns the array it replaced; a racing second call gets the empty TERMINATED
        // array and notifies nobody.
        for (PublishSubscription<T> subscription : this.subscribers.getAndSet(publishSubscriptionArr)) {
            subscription.error(th);
        }
    }

    @Override
    public void onComplete() {
        if (this.subscribers.get() != TERMINATED) {
            // As in onError, only the caller that swaps out the live array notifies its
            // subscribers.
            for (PublishSubscription<T> subscription : this.subscribers.getAndSet(TERMINATED)) {
                subscription.complete();
            }
        }
    }

    @Override
    public void doSubscribe(Subscriber<? super T> subscriber) {
        // onSubscribe runs before registration, so the downstream can request or cancel from
        // inside it.
        PublishSubscription<T> publishSubscription = new PublishSubscription<>(subscriber, this);
        subscriber.onSubscribe(publishSubscription);
        // If cancel ran during onSubscribe, its removeSubscriber found nothing to remove, so the
        // removal is repeated once the entry is in the array.
        if (addSubscriber(publishSubscription)) {
            if (publishSubscription.isCancelled()) {
                removeSubscriber(publishSubscription);
            }
        } else {
            // Registration fails only after termination, so the stored outcome is replayed to this
            // late subscriber.
            Throwable th = this.terminalError;
            if (th != null) {
                subscriber.onError(th);
            } else {
                subscriber.onComplete();
            }
        }
    }

    /**
     * Returns false only when the subject has terminated. Otherwise it appends to a fresh copy and
     * retries the CAS until no other change intervened. Example: with 2 subscribers it builds a
     * 3-slot array, copies slots 0 and 1, and puts the new entry in slot 2.
     */
    public boolean addSubscriber(PublishSubscription<T> publishSubscription) {
        PublishSubscription<T>[] publishSubscriptionArr;
        PublishSubscription[] publishSubscriptionArr2;
        do {
            publishSubscriptionArr = this.subscribers.get();
            if (publishSubscriptionArr == TERMINATED) {
                return false;
            }
            int length = publishSubscriptionArr.length;
            publishSubscriptionArr2 = new PublishSubscription[(length + 1)];
            System.arraycopy(publishSubscriptionArr, 0, publishSubscriptionArr2, 0, length);
            publishSubscriptionArr2[length] = publishSubscription;
        } while (!this.subscribers.compareAndSet(publishSubscriptionArr, publishSubscriptionArr2));
        return true;
    }

    /**
     * Removes the first entry identical to the argument. It does nothing when the subject has
     * terminated, when the array is empty, or when the entry is absent.
     */
    public void removeSubscriber(PublishSubscription<T> publishSubscription) {
        PublishSubscription<T>[] publishSubscriptionArr;
        int i;
        PublishSubscription[] publishSubscriptionArr2;
        while (true) {
            publishSubscriptionArr = this.subscribers.get();
            if (publishSubscriptionArr == TERMINATED || publishSubscriptionArr == EMPTY) {
                return;
            }
            int length = publishSubscriptionArr.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    i = -1;
                    break;
                } else if (publishSubscriptionArr[i2] == publishSubscription) {
                    i = i2;
                    break;
                } else {
                    i2++;
                }
            }
            if (i < 0) {
                return;
            }
            // Removing the last subscriber reuses the shared EMPTY instance, which keeps the
            // identity checks against EMPTY valid.
            if (length == 1) {
                publishSubscriptionArr2 = EMPTY;
            } else {
                // Example: with length 4 and i = 1, slot 0 is copied to slot 0 and slots 2–3 move
                // to slots 1–2.
                PublishSubscription[] publishSubscriptionArr3 = new PublishSubscription[(length - 1)];
                System.arraycopy(publishSubscriptionArr, 0, publishSubscriptionArr3, 0, i);
                System.arraycopy(publishSubscriptionArr, i + 1, publishSubscriptionArr3, i, (length - i) - 1);
                publishSubscriptionArr2 = publishSubscriptionArr3;
            }
            // If another thread changed the array in the meantime, the loop retries from a fresh
            // snapshot.
            if (this.subscribers.compareAndSet(publishSubscriptionArr, publishSubscriptionArr2)) {
                return;
            }
        }
    }

    /**
     * The AtomicLong value is this subscriber's outstanding request count, and Long.MIN_VALUE
     * marks it as cancelled.
     */
    public static final class PublishSubscription<T> extends AtomicLong implements Subscription {
        private static final long serialVersionUID = 3562861878281475070L;
        public final Subscriber<? super T> downstream;
        public final MulticastSubject<T> parent;

        public PublishSubscription(Subscriber<? super T> subscriber, MulticastSubject<T> multicastSubject) {
            this.downstream = subscriber;
            this.parent = multicastSubject;
        }

        @Override
        public void request(long j) {
            if (SubscriptionHelper.validate(j)) {
                BackpressureHelper.addUnlessCancelled(this, j);
            }
        }

        @Override
        public void cancel() {
            // getAndSet makes cancel idempotent: only the first call removes the entry from the
            // parent.
            if (getAndSet(Long.MIN_VALUE) != Long.MIN_VALUE) {
                this.parent.removeSubscriber(this);
            }
        }

        public boolean isCancelled() {
            return get() == Long.MIN_VALUE;
        }

        public boolean isUnrequested() {
            return get() == 0;
        }

        public void complete() {
            if (get() != Long.MIN_VALUE) {
                this.downstream.onComplete();
            }
        }

        public void error(Throwable th) {
            // An error arriving after cancellation is sent to RxPlugins rather than being dropped.
            if (get() != Long.MIN_VALUE) {
                this.downstream.onError(th);
            } else {
                RxPlugins.onError(th);
            }
        }

        public void emit(T t) {
            long j = get();
            if (j != Long.MIN_VALUE) {
                // With zero outstanding requests the subscriber is cancelled, which also removes
                // it from the parent, and then sent MissingBackpressureException; the value is not
                // delivered to it.
                if (j != 0) {
                    this.downstream.onNext(t);
                    BackpressureHelper.subtract(this, 1L);
                    return;
                }
                cancel();
                this.downstream.onError(new MissingBackpressureException("Could not emit value due to lack of requests", 0));
            }
        }
    }
}
