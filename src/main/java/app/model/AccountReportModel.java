/*
 * Represents one account report entry as public, writable fields and gives it value semantics.
 * equals compares all twelve fields, hashCode combines the same twelve in the same order, and
 * toString prints them under fixed labels. A field added to equals but not to hashCode, or the
 * reverse, breaks the rule that equal objects share a hash.
 */
package app.model;

import java.util.Objects;

import androidx.recyclerview.widget.a0_2;

import app.ui.helper.CrashLogger;
import app.checks.NullChecks;

/**
 * Every field is public and writable, and hashCode reads every field. An instance kept in a
 * HashSet or used as a HashMap key must therefore not be changed afterwards, or its stored bucket
 * no longer matches.
 */
public final class AccountReportModel {
    public int accountReportId;
    public int driverId;
    public String description;
    public String paymentDate;
    public String paymentTypeName;
    public String price;
    public String saveDate;
    public String serviceId;
    public int type;
    public String updateDate;
    public String updateUserId;
    public int userId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument also fails this instanceof test, so equals(null) returns false.
        if (!(obj instanceof AccountReportModel)) {
            return false;
        }
        AccountReportModel accountReportModel = (AccountReportModel) obj;
        // Int fields are compared with != and String fields through NullChecks.areEqual. The first
        // mismatch returns false without looking at later fields.
        if (this.accountReportId != accountReportModel.accountReportId) {
            return false;
        }
        if (this.driverId != accountReportModel.driverId) {
            return false;
        }
        if (!NullChecks.areEqual(this.saveDate, accountReportModel.saveDate)) {
            return false;
        }
        if (this.userId != accountReportModel.userId) {
            return false;
        }
        if (!NullChecks.areEqual(this.updateDate, accountReportModel.updateDate)) {
            return false;
        }
        if (!NullChecks.areEqual(this.updateUserId, accountReportModel.updateUserId)) {
            return false;
        }
        if (!NullChecks.areEqual(this.price, accountReportModel.price)) {
            return false;
        }
        if (this.type != accountReportModel.type) {
            return false;
        }
        if (!NullChecks.areEqual(this.description, accountReportModel.description)) {
            return false;
        }
        if (!NullChecks.areEqual(this.paymentDate, accountReportModel.paymentDate)) {
            return false;
        }
        if (!NullChecks.areEqual(this.serviceId, accountReportModel.serviceId)) {
            return false;
        }
        if (!NullChecks.areEqual(this.paymentTypeName, accountReportModel.paymentTypeName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the order equals checks them, and each step multiplies the running
        // value by 31. For example, accountReportId 2 and driverId 5 give (2*31+5)*31 = 2077
        // before saveDate is mixed in. Overflow wraps silently, which only changes the hash value.
        int hash = a0_2.a(a0_2.a(a0_2.a((a0_2.a(a0_2.a(a0_2.a((a0_2.a(((this.accountReportId * 31) + this.driverId) * 31, 31, this.saveDate) + this.userId) * 31, 31, this.updateDate), 31, this.updateUserId), 31, this.price) + this.type) * 31, 31, this.description), 31, this.paymentDate), 31, this.serviceId);
        // paymentTypeName contributes 0 while it is unset.
        return Objects.hashCode(this.paymentTypeName) + hash;
    }

    @Override
    public final String toString() {
        int accountReportId = this.accountReportId;
        int driverId = this.driverId;
        String saveDate = this.saveDate;
        int userId = this.userId;
        String updateDate = this.updateDate;
        String updateUserId = this.updateUserId;
        String price = this.price;
        int type = this.type;
        String description = this.description;
        String paymentDate = this.paymentDate;
        String serviceId = this.serviceId;
        String paymentTypeName = this.paymentTypeName;
        // accountReportId is printed under the label id=, not accountReportId=.
        StringBuilder builder = CrashLogger.newBuilder(accountReportId, driverId, "AccountReportModel(id=", ", driverId=", ", saveDate=");
        CrashLogger.appendStringAndInt(builder, saveDate, ", userId=", userId, ", updateDate=");
        CrashLogger.appendStrings(builder, updateDate, ", updateUserId=", updateUserId, ", price=");
        CrashLogger.appendStringAndInt(builder, price, ", type=", type, ", description=");
        CrashLogger.appendStrings(builder, description, ", paymentDate=", paymentDate, ", serviceId=");
        // These three are appended directly, so a null field shows as the text null.
        builder.append(serviceId);
        builder.append(", paymentTypeName=");
        builder.append(paymentTypeName);
        builder.append(")");
        return builder.toString();
    }
}
