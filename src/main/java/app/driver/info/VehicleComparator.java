/*
 * Orders stations in ascending order by one integer key, picked from the fragment's current
 * sortMode. Both modes use the same keys and the same order. The key is read on every comparison,
 * so changing sortMode changes the order of the next sort without building a new comparator.
 */
package app.driver.info;

import java.util.Comparator;

import kotlin.NoWhenBranchMatchedException;
import model.StationModel;
import kotlin.comparisons.ComparisonsKt;

public final class VehicleComparator implements Comparator {
    public final int mode;
    public final SortFilterFragment fragment;

    public VehicleComparator(SortFilterFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                StationModel first = (StationModel) obj;
                SortFilterFragment sortFilterFragment = fragment;
                // Ordinal 0 keeps driverRegisteredCount, 1 picks countService and 2 picks code.
                // Any further ordinal throws NoWhenBranchMatchedException, so a SortMode constant
                // added beyond three needs a branch here.
                int firstOrdinal = sortFilterFragment.sortMode.ordinal();
                int firstValue = first.driverRegisteredCount;
                if (firstOrdinal != 0) {
                    if (firstOrdinal != 1) {
                        if (firstOrdinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        firstValue = first.code;
                    } else {
                        firstValue = first.countService;
                    }
                }
                Integer firstBoxed = Integer.valueOf(firstValue);
                StationModel second = (StationModel) obj2;
                // The second station's key is chosen the same way, so both sides are compared by
                // the same field.
                int secondOrdinal = sortFilterFragment.sortMode.ordinal();
                int secondValue = second.driverRegisteredCount;
                if (secondOrdinal != 0) {
                    if (secondOrdinal != 1) {
                        if (secondOrdinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        secondValue = second.code;
                    } else {
                        secondValue = second.countService;
                    }
                }
                // compareValues sorts ascending: keys 5 and 3 give a positive result, so 3 comes
                // first. Equal keys return 0 and keep their relative order, because sortedWith is
                // a stable sort.
                return ComparisonsKt.compareValues(firstBoxed, Integer.valueOf(secondValue));
            default:
                // This branch uses the same key selection and ascending order as mode 0.
                StationModel left = (StationModel) obj;
                SortFilterFragment sortFilterFragment2 = fragment;
                int leftOrdinal = sortFilterFragment2.sortMode.ordinal();
                int leftValue = left.driverRegisteredCount;
                if (leftOrdinal != 0) {
                    if (leftOrdinal != 1) {
                        if (leftOrdinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        leftValue = left.code;
                    } else {
                        leftValue = left.countService;
                    }
                }
                Integer leftBoxed = Integer.valueOf(leftValue);
                StationModel right = (StationModel) obj2;
                int rightOrdinal = sortFilterFragment2.sortMode.ordinal();
                int rightValue = right.driverRegisteredCount;
                if (rightOrdinal != 0) {
                    if (rightOrdinal != 1) {
                        if (rightOrdinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        rightValue = right.code;
                    } else {
                        rightValue = right.countService;
                    }
                }
                // As above, for example codes 12 and 7 place code 7 first.
                return ComparisonsKt.compareValues(leftBoxed, Integer.valueOf(rightValue));
        }
    }
}
