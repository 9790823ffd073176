/*
 * Immutable State that carries only an active flag and never offers a fallback; it prints as
 * Empty{Active} or Empty{New}.
 */
package unnamed;

public final class EmptyState implements State {

    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    @NotNull
    public String toString() {
        return "Empty{"+(active?"Active":"New")+'}';
    }

    @Override
    @Nullable2
    public Fallback getFallback() {
        return null;
    }

}
