/*
 * Carries one complaint record in ten final fields set once by the constructor, with equals,
 * hashCode and toString all covering the same ten fields. Equality checks the int fields with ==
 * and the strings with NullChecks.areEqual. hashCode uses Objects.hashCode, so a null string adds
 * 0 instead of failing.
 */
package app.model;

import java.util.Objects;

import app.checks.NullChecks;

public final class ComplaintModel {
    public final int id;
    public final String saveDate;
    public final String driverDefense;
    public final String serviceDate;
    public final int status, typeResult;
    public final String statusStr;
    public final String complaintType;
    public final String originAddress;
    public final String destinationAddress;

    /**
     * Each argument is stored as given. No argument is checked, so any of the string fields may be
     * null.
     */
    public ComplaintModel(int id, String saveDate, String driverDefense, String serviceDate, int status,
            int typeResult, String statusStr, String complaintType, String originAddress,
            String destinationAddress) {
        this.id = id;
        this.saveDate = saveDate;
        this.driverDefense = driverDefense;
        this.serviceDate = serviceDate;
        this.status = status;
        this.typeResult = typeResult;
        this.statusStr = statusStr;
        this.complaintType = complaintType;
        this.originAddress = originAddress;
        this.destinationAddress = destinationAddress;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComplaintModel)) {
            return false;
        }

        ComplaintModel other = (ComplaintModel) obj;
        // The comparison stops at the first differing field. Keeping this field list in step with
        // the one in hashCode is what makes equal objects hash alike.
        return this.id == other.id &&
                NullChecks.areEqual(this.saveDate, other.saveDate) &&
                NullChecks.areEqual(this.driverDefense, other.driverDefense) &&
                NullChecks.areEqual(this.serviceDate, other.serviceDate) &&
                this.status == other.status &&
                this.typeResult == other.typeResult &&
                NullChecks.areEqual(this.statusStr, other.statusStr) &&
                NullChecks.areEqual(this.complaintType, other.complaintType) &&
                NullChecks.areEqual(this.originAddress, other.originAddress) &&
                NullChecks.areEqual(this.destinationAddress, other.destinationAddress);
    }

    @Override
    public int hashCode() {
        // Seeds with id, then folds each field as hash = 31*hash + part in declaration order. For
        // example, id 2 and a null saveDate give 31*2+0 = 62 after the second step, since
        // Objects.hashCode(null) is 0.
        int hash = id;
        hash = 31 * hash + Objects.hashCode(saveDate);
        hash = 31 * hash + Objects.hashCode(driverDefense);
        hash = 31 * hash + Objects.hashCode(serviceDate);
        hash = 31 * hash + status;
        hash = 31 * hash + typeResult;
        hash = 31 * hash + Objects.hashCode(statusStr);
        hash = 31 * hash + Objects.hashCode(complaintType);
        hash = 31 * hash + Objects.hashCode(originAddress);
        hash = 31 * hash + Objects.hashCode(destinationAddress);
        return hash;
    }

    @Override
    public String toString() {
        // Lists every field by name in declaration order; a null string prints as the text null.
        return "ComplaintModel(" +
                "id=" + id +
                ", saveDate=" + saveDate +
                ", driverDefense=" + driverDefense +
                ", serviceDate=" + serviceDate +
                ", status=" + status +
                ", typeResult=" + typeResult +
                ", statusStr=" + statusStr +
                ", complaintType=" + complaintType +
                ", originAddress=" + originAddress +
                ", destinationAddress=" + destinationAddress +
                ')';
    }}
