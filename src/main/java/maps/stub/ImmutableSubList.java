/*
 * Presents a window of length elements over a parent ImmutableList, starting at offset. Reads go
 * through the parent, and the window shares the parent's backing array.
 */
package maps.stub;

import app.ui.base.CommonUtils;

public final class ImmutableSubList extends ImmutableList {
    public final transient int length;
    public final ImmutableList parent;
    public final transient int offset;

    public ImmutableSubList(ImmutableList immutableList, int i, int i2) {
        this.parent = immutableList;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final int endIndex() {
        return this.parent.startIndex() + this.offset + this.length;
    }

    @Override
    public final int startIndex() {
        return this.parent.startIndex() + this.offset;
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    /**
     * Slices the parent with shifted bounds, so views never nest. For example, offset 2 and
     * subList(1, 3) becomes parent.subList(3, 5).
     */
    @Override
    public final ImmutableList subList(int i, int i2) {
        CommonUtils.checkFromToIndex(i, i2, this.length);
        ImmutableList immutableList = this.parent;
        int i3 = this.offset;
        return immutableList.subList(i + i3, i2 + i3);
    }

    @Override
    public final Object get(int i) {
        // Checks the index against this window's length, not the parent's size, before shifting it
        // by offset.
        CommonUtils.checkIndex(i, this.length);
        return this.parent.get(i + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
