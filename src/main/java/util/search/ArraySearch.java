/*
 * Binary searches over the leading elements of ascending int and long arrays, returning the match
 * index or the bitwise complement of the insertion point, plus shared empty arrays.
 */
package util.search;

import app.checks.NullChecks;

public abstract class ArraySearch
{
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static final int binarySearchInts(int i, int key, int[] iArr) {
        NullChecks.checkNotNullParam("array", iArr);
        int low = 0;
        // Only indices 0 to i-1 are searched and must be sorted; with i of 0 the loop is skipped
        // and the result is -1. With duplicate keys any matching index may be returned.
        int high = i - 1;

        while(low <= high) {
            // + binds tighter than >>>, and the unsigned shift halves the sum correctly even if it
            // overflows int.
            int mid = low + high >>> 1;
            int intValue = iArr[mid];
            if (intValue < key)
            {
                low = mid + 1;
            } else{
            if (intValue > key)
            {
                high = mid - 1;
            } else
            { return mid;}
            }
        }

        // not found: the insertion point, encoded as -(low + 1)
        return ~low;
    }

    public static final int binarySearchLongs(long[] iArr,int i, long key) {
        NullChecks.checkNotNullParam("array", iArr);
        int low = 0;
        int high = i - 1;

        while(low <= high) {
            int mid = low + high >>> 1;
            long intValue = iArr[mid];
            if (intValue < key)
            {
                low = mid + 1;
            } else{
                if (intValue > key)
                {
                    high = mid - 1;
                } else
                { return mid;}
            }
        }

        // not found: the insertion point, encoded as -(low + 1)
        return ~low;
    }

}
