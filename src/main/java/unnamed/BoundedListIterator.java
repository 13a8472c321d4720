/*
 * A read-only list iterator over a fixed number of positions that fetches each element through the
 * subclass's get(int). The cursor index sits between elements and runs from 0 to size.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class BoundedListIterator extends ReadOnlyListIterator {

    public final int size;
    public int index;

    public BoundedListIterator(int size, int index) {
        IndexChecks.checkPositionIndex(index, size, "index");
        this.size = size;
        this.index = index;
    }

    public abstract Object get(int index);

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            // Reads at the cursor and then advances, while previous steps back first, so calling
            // next and then previous returns the same element twice.
            return this.get(this.index++);
        }
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (!this.hasPrevious()) {
            throw new NoSuchElementException();
        } else {
            return this.get(--this.index);
        }
    }

    @Override
    public final int previousIndex() {
        // This is -1 while the cursor is at the start.
        return this.index - 1;
    }
}
