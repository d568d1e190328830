/*
 * Immutable record of fifteen values: an id, a name, several status codes with their text forms,
 * day counts, a registration date and two price strings. Instances are built in one constructor
 * call and never change afterwards. equals, hashCode and toString each cover every field in
 * declaration order, so any two records that differ in one value count as distinct. Dates and
 * prices stay strings, so comparing them is textual and never numeric or calendar based.
 */
package app.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.checks.NullChecks;

public final class ReferredModel {

    public final int id;
    @NotNull
    public final String name;
    @NotNull
    public final String date;
    @NotNull
    public final String status;
    public final int hireStatus;
    public final int countAllService;
    @NotNull
    public final String statusReferringStr;
    public final int statusReferring;
    public final int dayReferred;
    @NotNull
    public final String driverRegisterDate;
    public final int passedDay;
    @NotNull
    public final String priceForReferral;
    @NotNull
    public final String priceForReferred;
    public final int countServiceReferred;
    public final int reminDayReferred;

    /**
     * Stores every argument as given, with no parsing or conversion. The string arguments must be
     * non-null, because hashCode calls hashCode on each of them and would throw
     * NullPointerException on a null.
     */
    public ReferredModel(int id,
            @NotNull String name,
            @NotNull String date,
            @NotNull String status,
            int hireStatus,
            int countAllService,
            @NotNull String statusReferringStr,
            int statusReferring,
            int dayReferred,
            @NotNull String driverRegisterDate,
            int passedDay,
            @NotNull String priceForReferral,
            @NotNull String priceForReferred,
            int countServiceReferred,
            int reminDayReferred) {
        this.id = id;
        this.name = name;
        this.date = date;
        this.status = status;
        this.hireStatus = hireStatus;
        this.countAllService = countAllService;
        this.statusReferringStr = statusReferringStr;
        this.statusReferring = statusReferring;
        this.dayReferred = dayReferred;
        this.driverRegisterDate = driverRegisterDate;
        this.passedDay = passedDay;
        this.priceForReferral = priceForReferral;
        this.priceForReferred = priceForReferred;
        this.countServiceReferred = countServiceReferred;
        this.reminDayReferred = reminDayReferred;
    }

    @NotNull
    @Override
    public final String toString() {
        // Lists all fields in declaration order, so two records that print the same text hold the
        // same values.
        return "ReferredModel(id=" + this.id + ", name=" + this.name + ", date=" + this.date + ", status=" + this.status + ", hireStatus=" + this.hireStatus + ", countAllService=" + this.countAllService + ", statusReferringStr=" + this.statusReferringStr + ", statusReferring=" + this.statusReferring + ", dayReferred=" + this.dayReferred + ", driverRegisterDate=" + this.driverRegisterDate + ", passedDay=" + this.passedDay + ", priceForReferral=" + this.priceForReferral + ", priceForReferred=" + this.priceForReferred + ", countServiceReferred=" + this.countServiceReferred + ", reminDayReferred=" + this.reminDayReferred + ")";
    }

    @Override
    public final int hashCode() {
        // Horner-style fold starting from id, with each field multiplied by 31 once per later
        // field. Position therefore matters: swapping the values of passedDay and dayReferred, say
        // 3 and 5, changes the result. Overflow wraps silently.
        return (((((((((((((this.id * 31
                + this.name.hashCode()) * 31
                + this.date.hashCode()) * 31
                + this.status.hashCode()) * 31
                + this.hireStatus) * 31
                + this.countAllService) * 31
                + this.statusReferringStr.hashCode()) * 31
                + this.statusReferring) * 31
                + this.dayReferred) * 31
                + this.driverRegisterDate.hashCode()) * 31
                + this.passedDay) * 31
                + this.priceForReferral.hashCode()) * 31
                + this.priceForReferred.hashCode()) * 31
                + this.countServiceReferred) * 31
                + this.reminDayReferred;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // A record compared with itself returns true at once, skipping all field checks.
        if (this != other) {
            if (other instanceof ReferredModel) {
                ReferredModel model = (ReferredModel)other;
                // Ints are compared with == and strings through NullChecks.areEqual, stopping at
                // the first mismatch. This is the same field set hashCode uses, so equal records
                // always produce equal hashes.
                if (this.id == model.id && NullChecks.areEqual(this.name, model.name) && NullChecks.areEqual(this.date, model.date) && NullChecks.areEqual(this.status, model.status) && this.hireStatus == model.hireStatus && this.countAllService == model.countAllService && NullChecks.areEqual(this.statusReferringStr, model.statusReferringStr) && this.statusReferring == model.statusReferring && this.dayReferred == model.dayReferred && NullChecks.areEqual(this.driverRegisterDate, model.driverRegisterDate) && this.passedDay == model.passedDay && NullChecks.areEqual(this.priceForReferral, model.priceForReferral) && NullChecks.areEqual(this.priceForReferred, model.priceForReferred) && this.countServiceReferred == model.countServiceReferred && this.reminDayReferred == model.reminDayReferred) {
                    return true;
                }
            }

            // Reached for null, for any other type, or for any differing field.
            return false;
        } else {
            return true;
        }
    }
}
