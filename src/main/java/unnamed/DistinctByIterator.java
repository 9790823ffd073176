/*
 * Yields elements of the source iterator, skipping any whose key from keySelector was already
 * seen, so the first element for each key wins. Keys collect in a HashSet, so equality follows the
 * keys' equals and hashCode, and memory grows with the number of distinct keys.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

public final class DistinctByIterator<T, K> extends AbstractIterator<T> {
    @NotNull
    public final HashSet<K> observed;

    @NotNull
    public final Iterator<T> source;

    @NotNull
    public final KeySelector<T, K> keySelector;

    public DistinctByIterator(@NotNull Iterator<? extends T> source, @NotNull KeySelector<? super T, ? extends K> keySelector) {
        this.source = (Iterator<T>) source;
        this.keySelector = (KeySelector<T, K>) keySelector;
        this.observed = new HashSet<>();
    }

    @Override
    public void computeNext() {
        while (this.source.hasNext()) {
            T next = this.source.next();
            K invoke = this.keySelector.invoke(next);
            // add returns false for a key already present, so the loop moves on to the next
            // element.
            if (this.observed.add(invoke)) {
                setNext(next);
                return;
            }
        }
        this.state = IterationState.Done;
    }
}
