/*
 * Value type for one cardNumbers row, compared and hashed by card number and bank name; the
 * table's id column has no field here.
 */
package app.room;

import java.util.Objects;

import app.checks.NullChecks;

public final class CardNumber {
    // data class representing an entry of the cardNumbers table
    public final String cardNo;
    public final String bankName;

    public CardNumber(String cardNo, String bankName) {
        NullChecks.checkNotNull("bankName", bankName);
        this.cardNo = cardNo;
        this.bankName = bankName;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CardNumber) {
                CardNumber that = (CardNumber) other;
                // cardNo may be null, so it is compared null-safely here.
                if (!NullChecks.areEqual(this.cardNo, that.cardNo) || !NullChecks.areEqual(this.bankName, that.bankName))
                    return false;
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // A null cardNo adds 0 through Objects.hashCode. Otherwise the hash is bankName's hash
        // plus 31 times cardNo's, built from the same two fields that equals compares.
        return this.bankName.hashCode() + (Objects.hashCode(this.cardNo) * 31);
    }

    public String toString() {
        // There is no id field, so the text always shows id=0.
        return "CardNumber(id=0, cardNo=" + cardNo + ", bankName=" + bankName + ")";
    }
}
