/*
 * Holds one payment report in eleven public mutable fields that callers set after default
 * construction. equals compares all eleven, ints with == and strings with NullChecks.areEqual.
 * hashCode folds the same eleven in the same order using Objects.hashCode, which maps a null
 * string to 0.
 */
package app.model;

import java.util.Objects;

import app.checks.NullChecks;

public final class PaymentReportModel {
    /**
     * The fields are non-final, so mutating one changes the hash. An instance must stay unchanged
     * while held in a hash-based collection.
     */
    public int  id,  driverId;
    public String saveDate;
    /**
     * price is kept as a String, so equality compares its exact text rather than a numeric value:
     * "10" and "10.0" differ.
     */
    public String  price, cardNumber, bankName, description, trackingCode;
    public int replyStatus;
    public String replyDate;
    public String trackingAccept;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentReportModel)) {
            return false;
        }

        PaymentReportModel other = (PaymentReportModel) obj;
        return this.id == other.id &&
                this.driverId == other.driverId &&
                NullChecks.areEqual(this.saveDate, other.saveDate) &&
                NullChecks.areEqual(this.price, other.price) &&
                NullChecks.areEqual(this.cardNumber, other.cardNumber) &&
                NullChecks.areEqual(this.bankName, other.bankName) &&
                NullChecks.areEqual(this.description, other.description) &&
                NullChecks.areEqual(this.trackingCode, other.trackingCode) &&
                this.replyStatus == other.replyStatus &&
                NullChecks.areEqual(this.replyDate, other.replyDate) &&
                NullChecks.areEqual(this.trackingAccept, other.trackingAccept);
    }

    @Override
    public int hashCode() {
        // Seeds with id and folds the rest as 31*hash + part. id 2 and driverId 5 give 31*2+5 = 67
        // before saveDate is added.
        int hash = id;
        hash = 31 * hash + driverId;
        hash = 31 * hash + Objects.hashCode(saveDate);
        hash = 31 * hash + Objects.hashCode(price);
        hash = 31 * hash + Objects.hashCode(cardNumber);
        hash = 31 * hash + Objects.hashCode(bankName);
        hash = 31 * hash + Objects.hashCode(description);
        hash = 31 * hash + Objects.hashCode(trackingCode);
        hash = 31 * hash + replyStatus;
        hash = 31 * hash + Objects.hashCode(replyDate);
        hash = 31 * hash + Objects.hashCode(trackingAccept);
        return hash;
    }

    @Override
    public String toString() {
        return "PaymentReportModel(id=" + id +
                ", driverId=" + driverId +
                ", saveDate=" + saveDate +
                ", price=" + price +
                ", cardNumber=" + cardNumber +
                ", bankName=" + bankName +
                ", description=" + description +
                ", trackingCode=" + trackingCode +
                ", replyStatus=" + replyStatus +
                ", replyDate=" + replyDate +
                ", trackingAccept=" + trackingAccept +
                ')';
    }
}
