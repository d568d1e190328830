/*
 * Holds one record in thirteen public mutable fields with no declared constructor, so callers fill
 * the fields after default construction. equals compares all thirteen, ints with == and strings
 * with NullChecks.areEqual. hashCode folds the same fields with Objects.hashCode, so a null string
 * hashes as 0.
 */
package app.model;

import java.util.Objects;

import app.checks.NullChecks;

public final class FinishedModel {
    /**
     * All fields are public and non-final, and changing any of them alters equals and hashCode. An
     * instance must not be mutated while it is a key in a hash-based map or set.
     */
    public int id, customerId;
    public String customerName;
    public int sourceAddressId;
    public String saveDate;
    public int status;
    public String finishDate;
    public String acceptDate;
    public String price;
    public String statusDes;
    public String sourceAddress;
    public String destinationAddress;
    public String cancelDate;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinishedModel)) {
            return false;
        }
        FinishedModel other = (FinishedModel) obj;
        // The field list here and the one in hashCode match one for one. A field added to hashCode
        // but not here would let equal objects hash differently.
        return  id == other.id &&
                customerId == other.customerId &&
                NullChecks.areEqual(customerName, other.customerName) &&
                sourceAddressId == other.sourceAddressId &&
                NullChecks.areEqual(saveDate, other.saveDate) &&
                status == other.status &&
                NullChecks.areEqual(finishDate, other.finishDate) &&
                NullChecks.areEqual(acceptDate, other.acceptDate) &&
                NullChecks.areEqual(price, other.price) &&
                NullChecks.areEqual(statusDes, other.statusDes)&&
                NullChecks.areEqual(sourceAddress, other.sourceAddress)&&
                NullChecks.areEqual(destinationAddress, other.destinationAddress)&&
                NullChecks.areEqual(cancelDate, other.cancelDate);
    }

    @Override
    public int hashCode() {
        // Seeds with id, then applies hash = 31*hash + part per field. id 3 and customerId 4 give
        // 31*3+4 = 97 before the strings are folded in.
        int hash = id;
        hash = 31 * hash + customerId;
        hash = 31 * hash + Objects.hashCode(customerName);
        hash = 31 * hash + sourceAddressId;
        hash = 31 * hash + Objects.hashCode(saveDate);
        hash = 31 * hash + status;
        hash = 31 * hash + Objects.hashCode(finishDate);
        hash = 31 * hash + Objects.hashCode(acceptDate);
        hash = 31 * hash + Objects.hashCode(price);
        hash = 31 * hash + Objects.hashCode(statusDes);
        hash = 31 * hash + Objects.hashCode(sourceAddress);
        hash = 31 * hash + Objects.hashCode(destinationAddress);
        hash = 31 * hash + Objects.hashCode(cancelDate);
        return hash;
    }

    @Override
    public String toString() {
        return  "FinishedModel(id=" + id +
                ", customerId=" + customerId +
                ", customerName=" + customerName +
                ", sourceAddressId=" + sourceAddressId +
                ", saveDate=" + saveDate +
                ", status=" + status +
                ", finishDate=" + finishDate +
                ", acceptDate=" + acceptDate +
                ", price=" + price +
                ", statusDes=" + statusDes +
                ", sourceAddress=" + sourceAddress +
                ", destinationAddress=" + destinationAddress +
                ", cancelDate=" + cancelDate +
                ')';
    }
}
