/*
 * Immutable pair of an event and its source, both required to be non-null and both printed by
 * toString.
 */
package unnamed;

@CanIgnoreReturnValue
public class SourceEventPair {
    public final Object source;
    public final Object event;

    public SourceEventPair(Object source, Object event) {
        // Calling getClass on a null argument throws NullPointerException, so a null source or
        // event is rejected before any field is set.
        source.getClass();
        this.source = source;
        event.getClass();
        this.event = event;
    }

    @Override
    public String toString() {
        return ToStringBuilder.toStringHelper(this)
                .add("source", this.source)
                .add("event", this.event)
                .toString();
    }

    public Object getEvent() {
        return this.event;
    }

    public Object getSource() {
        return this.source;
    }
}
