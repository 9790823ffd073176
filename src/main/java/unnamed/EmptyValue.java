/*
 * Immutable holder for a single object declared non-null; toString renders it as Empty[value].
 */
package unnamed;

public final class EmptyValue {

    @NotNull
    @FieldMarker
    public final Object value;

    public EmptyValue(@NotNull Object value) {
        this.value = value;
    }

    @Override
    @NotNull
    public String toString() {
        return "Empty["+this.value+']';
    }

}
