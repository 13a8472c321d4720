/*
 * Makes the three writing methods of ListIterator final and always throwing, leaving subclasses to
 * supply only the reading ones.
 */
package unnamed;

import java.util.ListIterator;

/**
 * A list iterator that can't change its list.
 */
public abstract class ReadOnlyListIterator implements ListIterator {
    @Override
    public final void add(Object object) {
        // UnsupportedOperationException is the exception the ListIterator contract names for a
        // change the iterator doesn't support.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void set(Object object) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
