/*
 * Holds one waiting service request: ids, text fields, addresses, estimates, a map position, and
 * two writable values, isLoading and weight. The constructor sends its fourteen String arguments
 * to NullChecks.checkNotNull. copyWithLoading rebuilds an instance with a new isLoading value and
 * also passes location to that check. equals, hashCode and toString cover all twenty-six fields,
 * including isLoading, so a copy with a different flag is unequal to its source.
 */
package app.model;

import androidx.recyclerview.widget.a0_2;

import com.google.android.gms.maps.model.LatLng;

import app.ui.helper.CrashLogger;
import app.checks.NullChecks;

public final class WaitingServiceModel {
    public final String cargoTypeName;
    public final String carTypeName;
    public final String carrierName;
    public final int carType;
    public final String customerName;
    public final String description;
    public final String destinationAddress;
    /**
     * estimateDistance is the only double field. equals compares it with Double.compare and
     * hashCode uses its raw bit pattern, so the two stay consistent for NaN and signed zero.
     */
    public final double estimateDistance;
    public final int estimateDuration;
    public final String fixedMessage;
    public final int inputServiceType;
    /**
     * isLoading and weight are the only non-final fields, and both feed equals and hashCode.
     * Changing either on an instance held in a hash-based collection loses it there;
     * copyWithLoading changes isLoading on a new instance instead.
     */
    public boolean isLoading;
    public final int isReserved;
    /**
     * The constructor does not pass location to the null check, but hashCode calls
     * location.hashCode() directly, so a null location makes hashCode throw.
     */
    public final LatLng location;
    public final int returnBack;
    public final String saveDate;
    public final int serviceTypeId;
    public final String serviceTypeStr;
    public final String sourceAddress;
    public final int stopTime;
    public final String packagingName;
    public final int customerId;
    public final int requestId;
    public final String price;
    public final String reserveDate;
    public String weight;

    /**
     * The fourteen String arguments are checked before assignment; location, the ints, the double
     * and the boolean are stored as given.
     */
    public WaitingServiceModel(int requestId, int customerId, String description, int carType, String price, String customerName, String fixedMessage, String sourceAddress, String destinationAddress, int serviceTypeId, int returnBack, String serviceTypeStr, String carTypeName, String cargoTypeName, String saveDate, LatLng location, int estimateDuration, double estimateDistance, int inputServiceType, int stopTime, String weight, String carrierName, String packagingName, boolean isLoading, int isReserved, String reserveDate) {
        NullChecks.checkNotNull("description", description);
        NullChecks.checkNotNull("price", price);
        NullChecks.checkNotNull("customerName", customerName);
        NullChecks.checkNotNull("fixedMessage", fixedMessage);
        NullChecks.checkNotNull("sourceAddress", sourceAddress);
        NullChecks.checkNotNull("destinationAddress", destinationAddress);
        NullChecks.checkNotNull("serviceTypeStr", serviceTypeStr);
        NullChecks.checkNotNull("carTypeName", carTypeName);
        NullChecks.checkNotNull("cargoTypeName", cargoTypeName);
        NullChecks.checkNotNull("saveDate", saveDate);
        NullChecks.checkNotNull("weight", weight);
        NullChecks.checkNotNull("carrierName", carrierName);
        NullChecks.checkNotNull("packagingName", packagingName);
        NullChecks.checkNotNull("reserveDate", reserveDate);
        this.requestId = requestId;
        this.customerId = customerId;
        this.description = description;
        this.carType = carType;
        this.price = price;
        this.customerName = customerName;
        this.fixedMessage = fixedMessage;
        this.sourceAddress = sourceAddress;
        this.destinationAddress = destinationAddress;
        this.serviceTypeId = serviceTypeId;
        this.returnBack = returnBack;
        this.serviceTypeStr = serviceTypeStr;
        this.carTypeName = carTypeName;
        this.cargoTypeName = cargoTypeName;
        this.saveDate = saveDate;
        this.location = location;
        this.estimateDuration = estimateDuration;
        this.estimateDistance = estimateDistance;
        this.inputServiceType = inputServiceType;
        this.stopTime = stopTime;
        this.weight = weight;
        this.carrierName = carrierName;
        this.packagingName = packagingName;
        this.isLoading = isLoading;
        this.isReserved = isReserved;
        this.reserveDate = reserveDate;
    }

    /** Returns a copy of the given model with only the loading flag replaced. */
    public static WaitingServiceModel copyWithLoading(WaitingServiceModel model, boolean isLoading) {
        // Every value except isLoading is taken from model, so the copy shares the same String and
        // LatLng references. Neither type can be changed through those references.
        int requestId = model.requestId;
        int customerId = model.customerId;
        String description = model.description;
        int carType = model.carType;
        String price = model.price;
        String customerName = model.customerName;
        String fixedMessage = model.fixedMessage;
        String sourceAddress = model.sourceAddress;
        String destinationAddress = model.destinationAddress;
        int serviceTypeId = model.serviceTypeId;
        int returnBack = model.returnBack;
        String serviceTypeStr = model.serviceTypeStr;
        String carTypeName = model.carTypeName;
        String cargoTypeName = model.cargoTypeName;
        String saveDate = model.saveDate;
        LatLng location = model.location;
        int estimateDuration = model.estimateDuration;
        double estimateDistance = model.estimateDistance;
        int inputServiceType = model.inputServiceType;
        int stopTime = model.stopTime;
        String weight = model.weight;
        String carrierName = model.carrierName;
        String packagingName = model.packagingName;
        int isReserved = model.isReserved;
        String reserveDate = model.reserveDate;
        // The same fourteen strings are passed to NullChecks.checkNotNull again, plus location,
        // which the constructor itself does not pass.
        NullChecks.checkNotNull("description", description);
        NullChecks.checkNotNull("price", price);
        NullChecks.checkNotNull("customerName", customerName);
        NullChecks.checkNotNull("fixedMessage", fixedMessage);
        NullChecks.checkNotNull("sourceAddress", sourceAddress);
        NullChecks.checkNotNull("destinationAddress", destinationAddress);
        NullChecks.checkNotNull("serviceTypeStr", serviceTypeStr);
        NullChecks.checkNotNull("carTypeName", carTypeName);
        NullChecks.checkNotNull("cargoTypeName", cargoTypeName);
        NullChecks.checkNotNull("saveDate", saveDate);
        NullChecks.checkNotNull("location", location);
        NullChecks.checkNotNull("weight", weight);
        NullChecks.checkNotNull("carrierName", carrierName);
        NullChecks.checkNotNull("packagingName", packagingName);
        NullChecks.checkNotNull("reserveDate", reserveDate);
        // The argument list must stay in constructor order. Several neighbours share a type, so a
        // swap such as sourceAddress with destinationAddress would compile and quietly mix up
        // fields.
        return new WaitingServiceModel(requestId, customerId, description, carType, price, customerName, fixedMessage, sourceAddress, destinationAddress, serviceTypeId, returnBack, serviceTypeStr, carTypeName, cargoTypeName, saveDate, location, estimateDuration, estimateDistance, inputServiceType, stopTime, weight, carrierName, packagingName, isLoading, isReserved, reserveDate);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // equals(null) is false because null fails the instanceof test.
        if (!(obj instanceof WaitingServiceModel)) {
            return false;
        }
        WaitingServiceModel waitingServiceModel = (WaitingServiceModel) obj;
        // Fields are checked in constructor order, and the first difference returns false.
        if (this.requestId != waitingServiceModel.requestId) {
            return false;
        }
        if (this.customerId != waitingServiceModel.customerId) {
            return false;
        }
        if (!NullChecks.areEqual(this.description, waitingServiceModel.description)) {
            return false;
        }
        if (this.carType != waitingServiceModel.carType) {
            return false;
        }
        if (!NullChecks.areEqual(this.price, waitingServiceModel.price)) {
            return false;
        }
        if (!NullChecks.areEqual(this.customerName, waitingServiceModel.customerName)) {
            return false;
        }
        if (!NullChecks.areEqual(this.fixedMessage, waitingServiceModel.fixedMessage)) {
            return false;
        }
        if (!NullChecks.areEqual(this.sourceAddress, waitingServiceModel.sourceAddress)) {
            return false;
        }
        if (!NullChecks.areEqual(this.destinationAddress, waitingServiceModel.destinationAddress)) {
            return false;
        }
        if (this.serviceTypeId != waitingServiceModel.serviceTypeId) {
            return false;
        }
        if (this.returnBack != waitingServiceModel.returnBack) {
            return false;
        }
        if (!NullChecks.areEqual(this.serviceTypeStr, waitingServiceModel.serviceTypeStr)) {
            return false;
        }
        if (!NullChecks.areEqual(this.carTypeName, waitingServiceModel.carTypeName)) {
            return false;
        }
        if (!NullChecks.areEqual(this.cargoTypeName, waitingServiceModel.cargoTypeName)) {
            return false;
        }
        if (!NullChecks.areEqual(this.saveDate, waitingServiceModel.saveDate)) {
            return false;
        }
        if (!NullChecks.areEqual(this.location, waitingServiceModel.location)) {
            return false;
        }
        if (this.estimateDuration != waitingServiceModel.estimateDuration) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals in line with the bit-based hash.
        if (Double.compare(this.estimateDistance, waitingServiceModel.estimateDistance) != 0) {
            return false;
        }
        if (this.inputServiceType != waitingServiceModel.inputServiceType) {
            return false;
        }
        if (this.stopTime != waitingServiceModel.stopTime) {
            return false;
        }
        if (!NullChecks.areEqual(this.weight, waitingServiceModel.weight)) {
            return false;
        }
        if (!NullChecks.areEqual(this.carrierName, waitingServiceModel.carrierName)) {
            return false;
        }
        if (!NullChecks.areEqual(this.packagingName, waitingServiceModel.packagingName)) {
            return false;
        }
        if (this.isLoading != waitingServiceModel.isLoading) {
            return false;
        }
        if (this.isReserved != waitingServiceModel.isReserved) {
            return false;
        }
        return NullChecks.areEqual(this.reserveDate, waitingServiceModel.reserveDate);
    }

    @Override
    public final int hashCode() {
        // The fields up to saveDate are folded in equals order with a factor of 31 per step. For
        // example, requestId 1 and customerId 2 give (1*31+2)*31 = 1023 as the starting value.
        int hash = a0_2.a(a0_2.a(a0_2.a(a0_2.a((((a0_2.a(a0_2.a(a0_2.a(a0_2.a(a0_2.a((a0_2.a(((this.requestId * 31) + this.customerId) * 31, 31, this.description) + this.carType) * 31, 31, this.price), 31, this.customerName), 31, this.fixedMessage), 31, this.sourceAddress), 31, this.destinationAddress) + this.serviceTypeId) * 31) + this.returnBack) * 31, 31, this.serviceTypeStr), 31, this.carTypeName), 31, this.cargoTypeName), 31, this.saveDate);
        // location.hashCode() is added next, then estimateDuration, each followed by a multiply by
        // 31.
        int partialHash = (((this.location.hashCode() + hash) * 31) + this.estimateDuration) * 31;
        // The double is reduced to an int as (int)(bits ^ (bits >>> 32)), the same formula
        // Double.hashCode uses. For example, 0.0 contributes 0, while -0.0 has bits
        // 0x8000000000000000 and contributes 0x80000000, which is Integer.MIN_VALUE.
        long doubleToLongBits = Double.doubleToLongBits(this.estimateDistance);
        // isLoading contributes 1231 when true and 1237 when false, the values Boolean.hashCode
        // uses. reserveDate.hashCode() is added last without a further multiply.
        return this.reserveDate.hashCode() + ((((a0_2.a(a0_2.a(a0_2.a((((((partialHash + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31) + this.inputServiceType) * 31) + this.stopTime) * 31, 31, this.weight), 31, this.carrierName), 31, this.packagingName) + (this.isLoading ? 1231 : 1237)) * 31) + this.isReserved) * 31);
    }

    @Override
    public final String toString() {
        String weight = this.weight;
        boolean isLoading = this.isLoading;
        // The output starts with requestId under the label id= and then follows constructor order.
        StringBuilder sb = new StringBuilder("WaitingServiceModel(id=");
        sb.append(this.requestId);
        sb.append(", customerId=");
        sb.append(this.customerId);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", carType=");
        sb.append(this.carType);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", customerName=");
        // The helper arguments run value, next label, next value, label after that, so the
        // customerName= label is already appended before this call.
        CrashLogger.appendStrings(sb, this.customerName, ", fixedMessage=", this.fixedMessage, ", sourceAddress=");
        CrashLogger.appendStrings(sb, this.sourceAddress, ", destinationAddress=", this.destinationAddress, ", serviceTypeId=");
        sb.append(this.serviceTypeId);
        sb.append(", returnBack=");
        sb.append(this.returnBack);
        sb.append(", serviceTypeStr=");
        sb.append(this.serviceTypeStr);
        sb.append(", carTypeName=");
        CrashLogger.appendStrings(sb, this.carTypeName, ", cargoTypeName=", this.cargoTypeName, ", saveDate=");
        sb.append(this.saveDate);
        sb.append(", location=");
        sb.append(this.location);
        sb.append(", estimateDuration=");
        sb.append(this.estimateDuration);
        sb.append(", estimateDistance=");
        sb.append(this.estimateDistance);
        sb.append(", inputServiceType=");
        sb.append(this.inputServiceType);
        sb.append(", stopTime=");
        sb.append(this.stopTime);
        sb.append(", weight=");
        sb.append(weight);
        sb.append(", carrierName=");
        CrashLogger.appendStrings(sb, this.carrierName, ", packagingName=", this.packagingName, ", isLoading=");
        // append(boolean) writes true or false as text.
        sb.append(isLoading);
        sb.append(", isReserved=");
        sb.append(this.isReserved);
        sb.append(", reserveDate=");
        sb.append(this.reserveDate);
        sb.append(")");
        return sb.toString();
    }
}
