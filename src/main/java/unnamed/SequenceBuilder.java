/*
 * Builds lazy sequences from a suspending block. iterator pairs a new SequenceIterator with a
 * coroutine made from the block, and sequence wraps that call in a Sequence. The class also
 * defines integer state codes 0 to 5.
 */
package unnamed;

import java.util.Iterator;

public class SequenceBuilder {
    public SequenceBuilder() { }

    @SinceKotlin(version = "1.3")
    public static @NotNull <T> Iterator<T> iterator(@NotNull @BuilderInference Function2<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ?> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        SequenceIterator iterator = new SequenceIterator<>(0);
        // The coroutine is created but not started. The iterator is both the receiver the block
        // yields through and the completion it finishes into, and it keeps the coroutine as its
        // next step.
        iterator.nextStep = CoroutineIntrinsics.createCoroutineUnintercepted(block, iterator, iterator);
        return iterator;
    }

    @SinceKotlin(version = "1.3")
    public static @NotNull <T> Sequence<T> sequence(@NotNull @BuilderInference final Function2<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ?> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        return new Sequence<T>() {
            @Override
            @NotNull
            public Iterator<T> iterator() {
                // Each call builds a new iterator from block, so every iteration replays the block
                // from the start.
                return SequenceBuilder.iterator(block);
            }
        };
    }

    public static final int STATE_NOT_READY = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_DONE = 2;
    public static final int STATE_EXCEPTION = 3;
    public static final int STATE_YIELD = 4;
    public static final int STATE_ABORT = 5;

    public SequenceBuilder(int i) { }
}
