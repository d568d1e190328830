/*
 * Provides a read-only, random-access List base whose subclasses supply size and get. Equality,
 * hashing, search and iteration here are all built on those two calls, and the index-based
 * mutators throw UnsupportedOperationException. subList returns either this, the shared empty list
 * or an ImmutableSubList view. Iterators are ImmutableListIterator cursors over the same list.
 */
package maps.stub;

import app.ui.base.CommonUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends AbstractImmutableCollection implements List, RandomAccess {
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(ClickListener.EMPTY, 0);

    /**
     * Copies elements into objArr starting at slot 0 and returns the count. objArr needs at least
     * size() slots, or the store throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public int copyInto(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    /**
     * Bounds are checked first. A full-range slice returns this and an empty slice returns the
     * shared ClickListener.EMPTY, so only a proper slice allocates. For size 5, subList(1, 4)
     * yields a view with offset 1 and length 3.
     */
    @Override
    public ImmutableList subList(int i, int i2) {
        CommonUtils.checkFromToIndex(i, i2, size());
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return ClickListener.EMPTY;
        }
        return new ImmutableSubList(this, i, i3);
    }

    /**
     * This list equals any List holding the same elements in order. Sizes are compared first. A
     * RandomAccess list is then walked by index and any other by paired iterators, which also
     * checks that both run out together. Identical references skip equals.
     */
    @Override
    public final boolean equals(Object obj) {
        int i = 0;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        if (list instanceof RandomAccess) {
            while (i < size) {
                Object element = get(i);
                Object otherElement = list.get(i);
                if (element != otherElement) {
                    if (element == null || !element.equals(otherElement)) {
                        return false;
                    }
                }
                i++;
            }
            return true;
        }
        ListIterator listIterator = listIterator(0);
        Iterator it = list.iterator();
        while (listIterator.hasNext()) {
            if (!it.hasNext()) {
                return false;
            }
            Object next = listIterator.next();
            Object otherNext = it.next();
            if (next != otherNext) {
                if (next == null || !next.equals(otherNext)) {
                    return false;
                }
            }
        }
        if (it.hasNext()) {
            return false;
        }
        return true;
    }

    /**
     * Accepts cursor positions 0 through size inclusive, since a ListIterator may start after the
     * last element. An empty list gets the shared EMPTY_ITERATOR instead of a new one.
     */
    @Override
    public final ImmutableListIterator listIterator(int i) {
        int size = size();
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(CommonUtils.badPositionMessage(i, size, "index"));
        } else if (isEmpty()) {
            return EMPTY_ITERATOR;
        } else {
            return new ImmutableListIterator(this, i);
        }
    }

    /**
     * Follows the List hash formula, so [a, b] hashes to 31 * (31 * 1 + a.hashCode()) +
     * b.hashCode(). Every element must be non-null, because hashCode is called on each.
     */
    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // A null argument is never found, so both searches return -1 for it without scanning.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
