/*
 * A queue for one producer thread and one consumer thread, backed by fixed-size atomic arrays that
 * are chained, not copied, when full. The producer writes a slot and then publishes producerIndex;
 * the consumer reads a slot, clears it and publishes consumerIndex. When the producer finds no
 * room, it allocates a buffer of the same length and stores a link in the old buffer's extra last
 * slot. It then leaves JUMP_MARKER at its current offset, which the consumer follows once it
 * reaches that offset.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue<T> implements Queue2<T> {

    /**
     * Upper bound on how far ahead the producer probes for free slots; a system property can
     * override it, and the default is 4096.
     */
    public static final int LOOKAHEAD_STEP =
            Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

    public final AtomicLong producerIndex;
    public long producerLookAhead;

    public AtomicReferenceArray<Object> producerBuffer;
    public final int producerMask;
    public AtomicReferenceArray<Object> consumerBuffer;
    public final int consumerMask;

    public final AtomicLong consumerIndex;
    public static final Object JUMP_MARKER = new Object();

    public int lookAheadStep;

    public SpscArrayQueue(int requestedCapacity) {
        producerIndex = new AtomicLong();
        consumerIndex = new AtomicLong();
        // Example: a requested 10 becomes 16, giving mask 15 and an array of 17 slots, the last
        // one kept for the link. The look-ahead step is min(16/4, 4096) = 4, and the first
        // look-ahead is 14.
        int capacity = MathUtil.roundUpPow2(Math.max(8, requestedCapacity));
        producerMask = capacity - 1;
        consumerMask = producerMask;
        producerBuffer = new AtomicReferenceArray<Object>(capacity + 1);
        consumerBuffer = producerBuffer;
        computeLookAheadStep(capacity);
        producerLookAhead = capacity - 2;
        soProducerIndex(0L);
    }

    public final void computeLookAheadStep(int capacity) {
        this.lookAheadStep = Math.min(capacity / 4, LOOKAHEAD_STEP);
    }

    public static <E> Object lvElement(AtomicReferenceArray<Object> buffer, int offset) {
        return buffer.get(offset);
    }

    public static void soElement(AtomicReferenceArray<Object> buffer, int offset, Object e) {
        buffer.lazySet(offset, e);
    }

    /**
     * Reads the link from the old buffer's last slot and clears it, so the old buffer no longer
     * refers to the new one.
     */
    public final AtomicReferenceArray<Object> getNextBuffer(AtomicReferenceArray<Object> buffer, int nextIndex) {
        AtomicReferenceArray<Object> nextBuffer = (AtomicReferenceArray<Object>) lvElement(buffer, nextIndex);
        soElement(buffer, nextIndex, null);
        return nextBuffer;
    }

    /**
     * The long is cast to int before masking, and the result still stays within 0..mask; for
     * example, index 17 with mask 15 gives 1.
     */
    public static int calcIndex(long index, int mask) {
        return (int) index & mask;
    }

    public final long producerIndexSnapshot() {
        return producerIndex.get();
    }

    public final long lvProducerIndex() {
        return producerIndex.get();
    }

    public final long lvConsumerIndex() {
        return consumerIndex.get();
    }

    public final long lvConsumerIndexCached() {
        return consumerIndex.get();
    }

    private void soConsumerIndex(long v) {
        consumerIndex.lazySet(v);
    }

    public static int calcDirectOffset(int index) {
        return index;
    }

    private void soProducerIndex(long v) {
        producerIndex.lazySet(v);
    }

    @Override
    public void clear() {
        // Polls until poll returns null and the two indices match; poll changes consumer state, so
        // this belongs on the consumer side.
        while (poll() != null || !isEmpty()) { }
    }


    public int size() {
        long after = lvConsumerIndex();

        // Rereads consumerIndex until it is the same on both sides of the producerIndex read, so
        // the difference comes from a consistent pair.
        while (true) {
            final long before = after;
            final long currentProducerIndex = lvProducerIndex();
            after = lvConsumerIndex();
            if (before == after) {
                return (int) (currentProducerIndex - after);
            }
        }
    }

    @Override
    public boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }

    @Override
    public boolean offer(T e) {
        // A null slot means empty to the consumer, so null cannot be stored.
        if (e == null) {
            throw new NullPointerException("Null is not a valid element");
        }

        final AtomicReferenceArray<Object> buffer = producerBuffer;
        final long producerIndex = lvProducerIndex();
        final int mask = producerMask;

        final int offset = calcIndex(producerIndex, mask);

        if (producerIndex < producerLookAhead) {
            return writeAndIncrement(buffer, e, producerIndex, offset);
        } else {
            // Past the known-free range, the producer probes the slot lookAheadStep ahead. If that
            // slot is empty, the look-ahead moves up to it.
            final int lookAheadElementOffset = calcIndex(producerIndex + lookAheadStep, mask);

            if (null == lvElement(buffer, lookAheadElementOffset)) {
                producerLookAhead = producerIndex + lookAheadStep - 1;
                return writeAndIncrement(buffer, e, producerIndex, offset);
            } else {
                // Otherwise a single write still goes ahead when the next slot is empty; only when
                // that slot is also taken does the queue grow.
                if (null == lvElement(buffer, calcIndex(producerIndex + 1, mask))) {
                    return writeAndIncrement(buffer, e, producerIndex, offset);
                }

                resize(buffer, producerIndex, offset, e, mask);
                return true;
            }
        }
    }

    @Override
    @Nullable3
    public T poll() {
        final AtomicReferenceArray<Object> buffer = consumerBuffer;
        final long consumerIndex = lvConsumerIndex();
        final int mask = consumerMask;

        final int offset = calcIndex(consumerIndex, mask);
        final Object e = lvElement(buffer, offset);
        // JUMP_MARKER means the producer went on to a new buffer at this index, and the element is
        // read from the same offset there.
        boolean isNextBuffer = e == JUMP_MARKER;
        if (null != e && !isNextBuffer) {
            // The slot is cleared before the index is published, so the producer finds it free
            // once it sees the new index.
            soElement(buffer, offset, null);
            soConsumerIndex(consumerIndex + 1);
            return (T) e;
        } else if (isNextBuffer) {
            return pollWithBuffer(getNextBuffer(buffer, mask + 1), consumerIndex, mask);
        }

        return null;
    }

    @SuppressWarnings("unchecked")
    public T peek() {
        final AtomicReferenceArray<Object> buffer = consumerBuffer;
        final long consumerIndex = lvConsumerIndex();
        final int mask = consumerMask;

        final int offset = calcIndex(consumerIndex, mask);
        final Object e = lvElement(buffer, offset);
        // Peeking past a marker already switches consumerBuffer to the new buffer, so the next
        // poll reads from it directly.
        if (e == JUMP_MARKER) {
            return newPeekBuffer(getNextBuffer(buffer, mask + 1), consumerIndex, mask);
        }

        return (T) e;
    }

    @SuppressWarnings("unchecked")
    public final T pollWithBuffer(AtomicReferenceArray<Object> buffer, long consumerIndex, int mask) {
        consumerBuffer = buffer;
        final int offset = calcIndex(consumerIndex, mask);
        final Object n = lvElement(buffer, offset);
        if (n != null) {
            soElement(buffer, offset, null);
            soConsumerIndex(consumerIndex + 1);
        }
        return (T) n;
    }

    @SuppressWarnings("unchecked")
    public final T newPeekBuffer(AtomicReferenceArray<Object> buffer, long consumerIndex, int mask) {
        consumerBuffer = buffer;
        final int offset = calcIndex(consumerIndex, mask);
        return (T) lvElement(buffer, offset);
    }

    public final void resize(AtomicReferenceArray<Object> oldBuffer,
                        long   currIndex,
                        int    offset,
                        T      e,
                        long   mask) {
        // The new buffer has the same length as the old one, so the queue grows by chaining, not
        // by doubling.
        final int newBufferLength = oldBuffer.length();
        final AtomicReferenceArray<Object> newBuffer = new AtomicReferenceArray<Object>(newBufferLength);
        producerBuffer = newBuffer;

        producerLookAhead = currIndex + mask - 1;

        // The element and the link are stored before the marker, so a consumer that reads
        // JUMP_MARKER finds both already in place.
        soElement(newBuffer, offset, e);
        linkOldToNew(oldBuffer, newBuffer);

        soElement(oldBuffer, offset, JUMP_MARKER);

        soProducerIndex(currIndex + 1);
    }

    public final void linkOldToNew(AtomicReferenceArray<Object> oldBuffer, AtomicReferenceArray<Object> newBuffer) {
        final int lastIdx = oldBuffer.length() - 1;
        soElement(oldBuffer, lastIdx, newBuffer);
    }

    public final boolean writeAndIncrement(AtomicReferenceArray<Object> buffer, T e, long currIndex, int offset) {
        soElement(buffer, offset, e);
        soProducerIndex(currIndex + 1);
        return true;
    }

    @Override
    public boolean offer(T e1, T e2) {
        final AtomicReferenceArray<Object> buffer = producerBuffer;
        final long producerIndex = lvProducerIndex();
        final int mask = producerMask;

        final int bufferLength = buffer.length();
        final long pIndex = producerIndex;

        // Index after both writes; whether the slot at pIndex + 2 is empty decides if the pair
        // fits in the current buffer.
        final long offset = pIndex + 2;

        if (null == lvElement(buffer, calcIndex(offset, mask))) {
            final int offsetInBuffer = calcIndex(pIndex, mask);
            // e2 is stored before e1, so a consumer that sees e1 can also read e2.
            soElement(buffer, offsetInBuffer + 1, e2);
            soElement(buffer, offsetInBuffer, e1);
            soProducerIndex(offset);
        } else {
            // With no room, both elements go into a new buffer of the same length, which is linked
            // and marked as in resize.
            final AtomicReferenceArray<Object> newBuffer = new AtomicReferenceArray<Object>(bufferLength);
            producerBuffer = newBuffer;

            final int offsetInBuffer = calcIndex(pIndex, mask);
            soElement(newBuffer, offsetInBuffer + 1, e2);
            soElement(newBuffer, offsetInBuffer, e1);

            linkOldToNew(buffer, newBuffer);
            soElement(buffer, offsetInBuffer, JUMP_MARKER);

            soProducerIndex(offset);
        }
        return true;
    }
}
