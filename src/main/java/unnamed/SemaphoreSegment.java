/*
 * One segment of a linked list of fixed-size slot arrays. Each slot holds any object and is read
 * and updated atomically by index. The array length and getSegmentSize both come from
 * SemaphoreConfig.segmentSize(), which keeps them consistent. markSlotTaken stores the shared
 * taken marker and then calls onSlotMarked on the base class.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends Segment<SemaphoreSegment> {

    @NotNull
    // AtomicReferenceArray<Object?> slots
    public AtomicReferenceArray slots = new AtomicReferenceArray<>(SemaphoreConfig.segmentSize());

    public SemaphoreSegment(long id, @Nullable2 SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }


    @Override
    public int getSegmentSize() {
        return SemaphoreConfig.segmentSize();
    }

    @Override
    @NotNull
    public String toString() {
        return "SemaphoreSegment[id=" + id + "," + " hashCode=" + hashCode() + ']';
    }

    public final void setSlot(int index, @Nullable2 Object value) {
        this.slots.set(index, value);
    }

    public final void markSlotTaken(int index) {
        Marker taken = SemaphoreConfig.takenMarker();
        this.slots.set(index, taken);
        // The slot is written before the base segment is notified, so the marker is already in
        // place when onSlotMarked runs.
        onSlotMarked();
    }

    public final boolean casSlot(int index, @Nullable2 Object expect, @Nullable2 Object update) {
        // The comparison is by reference; the call returns false and leaves the slot unchanged
        // when the current object is not the same instance as expect.
        return this.slots.compareAndSet(index, expect, update);

    }

    @Nullable2
    public final Object getSlot(int index) {

        return this.slots.get(index);
    }

    @Nullable2
    public final Object getAndSetSlot(int index, @Nullable2 Object value) {
        return this.slots.getAndSet(index, value);

    }

}
