/*
 * Wraps an iterator and maps each element through the subclass's transform as next() is called,
 * while hasNext and remove go straight to the backing iterator.
 */
package unnamed;

import java.util.Iterator;

@GeneratedCode
public abstract class TransformingIterator<F, T> implements Iterator<T> {
    final public Iterator<? extends F> backingIterator;

    public TransformingIterator(Iterator<? extends F> backingIterator) {
        // throws NullPointerException for a null iterator
        backingIterator.getClass();
        this.backingIterator = backingIterator;
    }

    @Override
    final public boolean hasNext() {
        return backingIterator.hasNext();
    }

    @Override
    final public T next() {
        return transform(backingIterator.next());
    }

    abstract public T transform(F from);

    @Override
    final public void remove() {
        // Acts on the backing element last returned, so failures come from the backing iterator.
        backingIterator.remove();
    }
}
