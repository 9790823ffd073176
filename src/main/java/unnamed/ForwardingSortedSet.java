/*
 * Passes every SortedSet call to the subclass's delegate() and adds standard helpers that build
 * contains, remove and subSet from tailSet, headSet and the set's comparator alone. The three
 * delegate accessors return the same object under different static types.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GeneratedMarker
public abstract class ForwardingSortedSet<E> extends ForwardingCollection<E>
        implements SortedSet<E>
{

    public ForwardingSortedSet()
    {
    }

    public abstract SortedSet<E> delegate();

    @Override
    public Object delegateObject()
    {
        return delegate();
    }

    @Override
    public Collection delegateCollection()
    {
        return delegate();
    }

    @Override
    public Set delegateSet()
    {
        return delegate();
    }

    @Override
    public Comparator<? super E> comparator()
    {
        return delegate().comparator();
    }

    @Override
    public E first()
    {
        return delegate().first();
    }

    @Override
    public SortedSet<E> headSet(E toElement)
    {
        return delegate().headSet(toElement);
    }

    @Override
    public E last()
    {
        return delegate().last();
    }

    @Override
    public SortedSet<E> subSet(E fromElement, E toElement)
    {
        return delegate().subSet(fromElement, toElement);
    }

    @Override
    public SortedSet<E> tailSet(E fromElement)
    {
        return delegate().tailSet(fromElement);
    }

    /**
     * Uses the comparator when one is set and natural ordering otherwise, by casting e1 to
     * Comparable; an element that is not Comparable raises ClassCastException, which the callers
     * catch.
     */
    private int compareElements(@NullableDecl Object e1, @NullableDecl Object e2)
    {
        Comparator<? super E> comparator = comparator();
        return comparator == null
                ? ((Comparable) e1).compareTo(e2)
                : comparator.compare((E) e1, (E) e2);
    }

    @Override
    @CanIgnoreResult
    public boolean standardContains(@NullableDecl Object object)
    {
        // Finds the smallest element at or above object via tailSet and checks that it equals
        // object. With {1,3,5}, contains(3) sees tail {3,5}, first 3, comparison 0, so true;
        // contains(4) sees {5}, so false; contains(6) gets an empty tail whose first() throws
        // NoSuchElementException, so false.
        try {
            SortedSet<E> ceiling = tailSet((E) object);
            E ceilingElement = ceiling.first();
            return compareElements(ceilingElement, object) == 0;
        } catch (ClassCastException e) {
            return false;
        } catch (NoSuchElementException e) {
            return false;
        } catch (NullPointerException e) {
            return false;
        }
    }

    @Override
    @CanIgnoreResult
    public boolean standardRemove(@NullableDecl Object object)
    {
        // Removes through the tail view's iterator so the removal reaches the backing set. An
        // empty tail or a ceiling that does not compare equal falls through to false, and type or
        // null failures also give false.
        try {
            SortedSet<E> tail = tailSet((E) object);
            Iterator<E> iterator = tail.iterator();
            if (iterator.hasNext()) {
                E ceilingElement = iterator.next();
                if (compareElements(ceilingElement, object) == 0) {
                    iterator.remove();
                    return true;
                }
            }
        } catch (ClassCastException e) {
            return false;
        } catch (NullPointerException e) {
            return false;
        }
        return false;
    }

    @CanIgnoreResult
    public SortedSet<E> standardSubSet(E fromElement, E toElement)
    {
        // Builds the half-open range from fromElement up to but not including toElement by
        // narrowing the tail view with headSet.
        return tailSet(fromElement).headSet(toElement);
    }
}
