/*
 * A coroutine dispatcher whose dispatch and dispatchYield both hand the block to u6bb.ޕ.ނ with
 * z81.ՠ; the only difference is the final flag, false for dispatch and true for yield. INSTANCE is
 * the shared object.
 */
package unnamed;

public final class UnconfinedDispatcher extends ub26 {
    @ku
    public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher(0);

    public UnconfinedDispatcher() {
    }

    @Override
    public void dispatch(@ku u1a1 context, @ku Runnable block) {
        u6bb.ޕ.ނ(block, z81.ՠ, false);
    }

    @Override
    @i1
    public void dispatchYield(@ku u1a1 context, @ku Runnable block) {
        u6bb.ޕ.ނ(block, z81.ՠ, true);
    }

    public UnconfinedDispatcher(int i) {
    }
}
