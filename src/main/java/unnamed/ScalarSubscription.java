/*
 * Hands one value to a subscriber and gates delivery on both emitValue and request through an
 * inherited integer state. Whichever of the two arrives second calls onNext and then onComplete.
 * In fused mode emitValue also keeps the value for poll, and clear or poll move the state to
 * STATE_CONSUMED.
 */
package unnamed;

/**
 * Subscription holding a single value that is emitted once it has been both set and requested.
 */
public class ScalarSubscription<T> extends AbstractSubscriptionQueue<T>
{
    private static final long serialVersionUID = -2151279923272604993L;

    /**
     * Values 0 to 4 are compared as exact states; 8 is set only by requestFusion, 16 only by the
     * fused branch of emitValue, and 32 only by poll and clear.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_REQUESTED = 1;
    public static final int STATE_NO_REQUEST_HAS_VALUE = 2;
    public static final int STATE_COMPLETE = 3;
    public static final int STATE_CANCELLED = 4;
    public static final int STATE_ONLY_VALUE_SET = 8;
    public static final int STATE_HAS_VALUE = 16;
    public static final int STATE_CONSUMED = 32;

    public final Subscriber<? super T> subscriber;

    /**
     * Holds the value between emitValue and request, or in fused mode until poll; it is set to
     * null once handed out or on cancel.
     */
    public T value;


    public ScalarSubscription(Subscriber<? super T> actual)
    {
        super(0);
        this.subscriber = actual;
    }


    /**
     * Marks the subscription cancelled and drops any held value; the emitting paths check this
     * state after onNext before calling onComplete.
     */
    @Override
    public void cancel()
    {
        set(STATE_CANCELLED);
        value = null;
    }


    @Override
    public final boolean isEmpty()
    {
        // Only STATE_HAS_VALUE counts as non-empty, so the queue reads empty before the fused
        // emission and after poll or clear.
        return get() != STATE_HAS_VALUE;
    }


    @Override
    public final void clear()
    {
        lazySet(STATE_CONSUMED);
        value = null;
    }


    @Nullable
    @Override
    public final T poll()
    {
        // Hands the value out once: the state moves to STATE_CONSUMED, so a second poll returns
        // null.
        if (get() == STATE_HAS_VALUE) {
            lazySet(STATE_CONSUMED);
            T v = value;
            value = null;
            return v;
        }
        return null;
    }


    @Override
    public final void request(long n)
    {
        // Only amounts that pass isValidRequest proceed. Example: state 0 moves by CAS to
        // STATE_NO_REQUEST_HAS_VALUE and waits for emitValue; state 1, where emitValue has already
        // stored the value, moves to STATE_COMPLETE and emits it. Any state with a bit besides
        // STATE_REQUESTED set, such as complete or cancelled, returns at once.
        if (SubscriptionHelper.isValidRequest(n)) {
            for (; ; ) {
                int s = get();
                if ((s & ~STATE_REQUESTED) != 0) {
                    return;
                }
                if (s == STATE_REQUESTED) {
                    if (compareAndSet(STATE_REQUESTED, STATE_COMPLETE)) {
                        T v = value;
                        if (v != null) {
                            value = null;
                            Subscriber<? super T> a = subscriber;
                            a.onNext(v);
                            // onComplete is skipped if the subscription was cancelled during
                            // onNext.
                            if (get() != STATE_CANCELLED) {
                                a.onComplete();
                            }
                        }
                    }
                    return;
                }
                // A failed CAS means another thread changed the state, so the loop reads it again.
                if (compareAndSet(STATE_NONE, STATE_NO_REQUEST_HAS_VALUE)) {
                    return;
                }
            }
        }
    }


    public final void emitValue(T v)
    {
        // Tries the fused branch first, then the case where request came first. Otherwise it
        // stores the value and moves 0 to STATE_REQUESTED by CAS so that a later request emits it;
        // if the CAS fails and the state is cancelled, the stored value is dropped, and any other
        // change retries the loop.
        for (; ; ) {
            int s = get();
            if (s == STATE_ONLY_VALUE_SET) {
                value = v;
                lazySet(STATE_HAS_VALUE);
                Subscriber<? super T> a = subscriber;
                a.onNext(v);
                if (get() != STATE_CANCELLED) {
                    a.onComplete();
                }
                return;
            }
            // Apart from 0 and STATE_NO_REQUEST_HAS_VALUE, every state reaching here returns
            // without emitting, for example 1 gives 1 & ~2 = 1 and 4 gives 4.
            if ((s & ~STATE_NO_REQUEST_HAS_VALUE) != 0) {
                return;
            }
            // A request already arrived, so the value goes straight to the subscriber without
            // being stored.
            if (s == STATE_NO_REQUEST_HAS_VALUE) {
                lazySet(STATE_COMPLETE);
                Subscriber<? super T> a = subscriber;
                a.onNext(v);
                if (get() != STATE_CANCELLED) {
                    a.onComplete();
                }
                return;
            }
            value = v;
            if (compareAndSet(STATE_NONE, STATE_REQUESTED)) {
                return;
            }
            if (get() == STATE_CANCELLED) {
                value = null;
                return;
            }
        }
    }


    public final boolean isCancelled()
    {
        return get() == STATE_CANCELLED;
    }


    /**
     * Returns true only to the caller whose getAndSet moves the state to cancelled first; every
     * later call returns false.
     */
    public final boolean cancelOnce()
    {
        return getAndSet(STATE_CANCELLED) != STATE_CANCELLED;
    }


    @Override
    public final int requestFusion(int requestedMode)
    {
        // Only a requested mode with bit 2 set is accepted: it answers 2 and sets
        // STATE_ONLY_VALUE_SET so emitValue takes the fused branch. Any other mode gets 0 and
        // leaves the state unchanged.
        if ((requestedMode & 2) != 0) {
            lazySet(STATE_ONLY_VALUE_SET);
            return 2;
        }
        return 0;
    }
}
