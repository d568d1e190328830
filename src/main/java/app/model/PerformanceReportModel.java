/*
 * Immutable record of a date string with an earnings figure and a trip count. equals and hashCode
 * both use all three fields, so equal reports collapse to one entry in sets and map keys.
 */
package app.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.checks.NullChecks;

public final class PerformanceReportModel {

    @NotNull
    public final String date;
    public final int earnings;
    public final int tripCount;

    public PerformanceReportModel(@NotNull String date, int earnings, int tripCount) {
        this.date = date;
        this.earnings = earnings;
        this.tripCount = tripCount;
    }

    @NotNull
    @Override
    public final String toString() {
        return "PerformanceReportModel(date=" + this.date + ", earnings=" + this.earnings + ", tripCount=" + this.tripCount + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31. With earnings 10 and tripCount 2 the result is 961
        // times the date's hash plus 312, and int overflow simply wraps.
        int result = (this.date.hashCode() * 31 + this.earnings) * 31 + this.tripCount;
        return result;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof PerformanceReportModel) {
                PerformanceReportModel model = (PerformanceReportModel)other;
                // Compares the date text first and the two ints after it, stopping at the first
                // mismatch.
                if (NullChecks.areEqual(this.date, model.date) && this.earnings == model.earnings && this.tripCount == model.tripCount) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
