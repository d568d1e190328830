/*
 * Collection that holds its elements through WeakReference wrappers in one list, so membership
 * does not keep them from being garbage collected. add wraps every element and allows duplicates,
 * while contains and remove compare with equals against each referent. size first prunes cleared
 * references, so its count can drop without any removal. iterator hands the raw reference iterator
 * to WeakRefIterator.
 */
package weakref;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

public final class WeakReferenceCollection extends AbstractCollection {
    public final ArrayList references = new ArrayList();

    @Override
    public final boolean add(Object element) {
        WeakReference weakRef = new WeakReference(element);
        // Always appends, so adding the same object twice stores two references.
        return this.references.add(weakRef);
    }

    @Override
    public final void clear() {
        this.references.clear();
    }

    @Override
    public final boolean contains(Object element) {
        // null is never reported as contained; cleared references yield null, which equals does
        // not match.
        if (element != null) {
            Iterator iter = this.references.iterator();

            while (iter.hasNext()) {
                if (element.equals(((WeakReference) iter.next()).get())) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public final Iterator iterator() {
        return new WeakRefIterator(this.references.iterator());
    }

    @Override
    public final boolean remove(Object element) {
        if (element != null) {
            ArrayList local = this.references;
            int index = 0;
            // count is the last index, or -1 for an empty list, which skips the loop; only the
            // first matching reference is removed.
            int count = local.size() - 1;
            if (index <= count) {
                while (true) {
                    int i = index++;
                    if (element.equals(((WeakReference) local.get(i)).get())) {
                        local.remove(i);
                        return true;
                    }

                    if (index > count) {
                        break;
                    }
                }
            }

        }
        return false;
    }

    @Override
    public final int size() {
        ArrayList local = this.references;
        Iterator iterator = local.iterator();

        // Drop references whose targets have been collected.
        while (iterator.hasNext()) {
            Reference ref = (WeakReference) iterator.next();
            // get returns null once the referent has been collected.
            if (ref.get() == null) {
                iterator.remove();
            }
        }

        return this.references.size();
    }
}
