/*
 * Walks an ImmutableList in both directions as a read-only cursor. index sits between elements:
 * next reads at index and then advances, while previous steps back and then reads, so alternating
 * the two returns the same element. The list size is captured once, at construction.
 */
package maps.stub;

import app.ui.base.CommonUtils;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ImmutableListIterator extends LoadCallback implements ListIterator {
    public int index;
    public final ImmutableList list;
    public final int size;

    /**
     * The position may equal the list size, which starts the cursor after the last element.
     */
    public ImmutableListIterator(ImmutableList immutableList, int i) {
        super(0);
        int listSize = immutableList.size();
        if (i < 0 || i > listSize) {
            throw new IndexOutOfBoundsException(CommonUtils.badPositionMessage(i, listSize, "index"));
        }
        this.size = listSize;
        this.index = i;
        this.list = immutableList;
    }

    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    /**
     * With index 2, next returns element 2 and leaves index at 3. A following previous returns
     * element 2 again and restores index 2.
     */
    @Override
    public final Object next() {
        if (hasNext()) {
            return elementAt(this.index++);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            return elementAt(--this.index);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
