/*
 * Immutable snapshot of a vehicle form: chosen class and brand as ids plus names, text fields such
 * as color, production year and VIN, two sets of plate parts, owner details, three option lists
 * and two flags. Nothing mutates it. copy builds a new state from an existing one, taking each
 * field either from that state or from an argument according to a bit mask, then constructs
 * through the usual checks. equals compares all 21 fields, so states match only when every field,
 * including the option lists, matches.
 */
package app.vehicle;

import app.ui.helper.CrashLogger;

import app.checks.NullChecks;

import androidx.recyclerview.widget.a0_2;

import java.util.ArrayList;
import java.util.List;

public final class VehicleFormUiState {

    /**
     * Nullable: the constructor checks carClassName but not this id, and hashCode maps a null id
     * to 0.
     */
    public final Integer carClassId;

    public final String carClassName;

    /**
     * Nullable like carClassId, with hashCode mapping null to 0. carBrandName is also left out of
     * the constructor's null checks.
     */
    public final Integer carBrandId;

    public final String carBrandName;

    public final String color;

    /**
     * Held as a String, not a number. Like color and vin, it is passed to checkNotNullParameter on
     * construction.
     */
    public final String productionYear;

    public final String vin;

    /**
     * These four plate parts and the two motorPlaque fields are each checked on construction and
     * compared one by one in equals.
     */
    public final String plaqueIran;

    public final String plaqueThree;

    public final String plaqueLetter;

    public final String plaqueTwo;

    public final String motorPlaqueThree;

    public final String motorPlaqueFive;

    public final String ownerName;

    public final String ownerNationalCode;

    public final boolean isDriverOwner;

    /**
     * Raw List types, so element types are not fixed here. equals and hashCode use the lists as
     * whole objects, so two states with equal list objects match.
     */
    public final List carClassOptions;

    public final List allCarKinds;

    public final List carBrandOptions;

    /**
     * Stored apart from carClassId, and nothing in this class derives one from the other. Callers
     * building or copying a state must keep them consistent.
     */
    public final boolean isMotorClass;

    public final boolean isLoadingDropdowns;

    /**
     * Runs NullChecks.checkNotNullParameter on every reference argument except carClassId,
     * carBrandId and carBrandName before assigning. Those three are therefore the only fields left
     * unchecked.
     */
    public VehicleFormUiState(
            Integer carClassId, 
            String carClassName, 
            Integer carBrandId, 
            String carBrandName, 
            String color, 
            String productionYear, 
            String vin, 
            String plaqueIran, 
            String plaqueThree, 
            String plaqueLetter, 
            String plaqueTwo, 
            String motorPlaqueThree, 
            String motorPlaqueFive, 
            String ownerName, 
            String ownerNationalCode, 
            boolean isDriverOwner, 
            List carClassOptions, 
            List allCarKinds, 
            List carBrandOptions, 
            boolean isMotorClass, 
            boolean isLoadingDropdowns) {
        NullChecks.checkNotNullParameter("carClassName", carClassName);
        NullChecks.checkNotNullParameter("color", color);
        NullChecks.checkNotNullParameter("productionYear", productionYear);
        NullChecks.checkNotNullParameter("vin", vin);
        NullChecks.checkNotNullParameter("plaqueIran", plaqueIran);
        NullChecks.checkNotNullParameter("plaqueThree", plaqueThree);
        NullChecks.checkNotNullParameter("plaqueLetter", plaqueLetter);
        NullChecks.checkNotNullParameter("plaqueTwo", plaqueTwo);
        NullChecks.checkNotNullParameter("motorPlaqueThree", motorPlaqueThree);
        NullChecks.checkNotNullParameter("motorPlaqueFive", motorPlaqueFive);
        NullChecks.checkNotNullParameter("ownerName", ownerName);
        NullChecks.checkNotNullParameter("ownerNationalCode", ownerNationalCode);
        NullChecks.checkNotNullParameter("carClassOptions", carClassOptions);
        NullChecks.checkNotNullParameter("allCarKinds", allCarKinds);
        NullChecks.checkNotNullParameter("carBrandOptions", carBrandOptions);
        this.carClassId = carClassId;
        this.carClassName = carClassName;
        this.carBrandId = carBrandId;
        this.carBrandName = carBrandName;
        this.color = color;
        this.productionYear = productionYear;
        this.vin = vin;
        this.plaqueIran = plaqueIran;
        this.plaqueThree = plaqueThree;
        this.plaqueLetter = plaqueLetter;
        this.plaqueTwo = plaqueTwo;
        this.motorPlaqueThree = motorPlaqueThree;
        this.motorPlaqueFive = motorPlaqueFive;
        this.ownerName = ownerName;
        this.ownerNationalCode = ownerNationalCode;
        this.isDriverOwner = isDriverOwner;
        this.carClassOptions = carClassOptions;
        this.allCarKinds = allCarKinds;
        this.carBrandOptions = carBrandOptions;
        this.isMotorClass = isMotorClass;
        this.isLoadingDropdowns = isLoadingDropdowns;
    }

    // Each set bit in mask keeps the matching field of the given state instead of the passed value.
    public static VehicleFormUiState copy(VehicleFormUiState vehicleFormUiState, Integer carClassId, String carClassName, Integer carBrandId, String carBrandName, String color, String productionYear, String vin, String plaqueIran, String plaqueThree, String plaqueLetter, String plaqueTwo, String motorPlaqueThree, String motorPlaqueFive, String ownerName, String ownerNationalCode, boolean isDriverOwner, ArrayList carClassOptions, ArrayList allCarKinds, List carBrandOptions, boolean isMotorClass, boolean isLoadingDropdowns, int mask) {
        // Bit n of mask selects field n in constructor order, from 1 for carClassId up to 1048576
        // (bit 20) for isLoadingDropdowns. For example, mask 6 (2|4) keeps carClassName and
        // carBrandId from the old state and takes the other 19 values from the arguments.
        Integer newCarClassId = (mask & 1) != 0 ? vehicleFormUiState.carClassId : carClassId;
        String newCarClassName = (mask & 2) != 0 ? vehicleFormUiState.carClassName : carClassName;
        Integer newCarBrandId = (mask & 4) != 0 ? vehicleFormUiState.carBrandId : carBrandId;
        String newCarBrandName = (mask & 8) != 0 ? vehicleFormUiState.carBrandName : carBrandName;
        String newColor = (mask & 16) != 0 ? vehicleFormUiState.color : color;
        String newProductionYear = (mask & 32) != 0 ? vehicleFormUiState.productionYear : productionYear;
        String newVin = (mask & 64) != 0 ? vehicleFormUiState.vin : vin;
        String newPlaqueIran = (mask & 128) != 0 ? vehicleFormUiState.plaqueIran : plaqueIran;
        String newPlaqueThree = (mask & 256) != 0 ? vehicleFormUiState.plaqueThree : plaqueThree;
        String newPlaqueLetter = (mask & 512) != 0 ? vehicleFormUiState.plaqueLetter : plaqueLetter;
        String newPlaqueTwo = (mask & 1024) != 0 ? vehicleFormUiState.plaqueTwo : plaqueTwo;
        String newMotorPlaqueThree = (mask & 2048) != 0 ? vehicleFormUiState.motorPlaqueThree : motorPlaqueThree;
        String newMotorPlaqueFive = (mask & 4096) != 0 ? vehicleFormUiState.motorPlaqueFive : motorPlaqueFive;
        String newOwnerName = (mask & 8192) != 0 ? vehicleFormUiState.ownerName : ownerName;
        String newOwnerNationalCode = (mask & 16384) != 0 ? vehicleFormUiState.ownerNationalCode : ownerNationalCode;
        boolean newIsDriverOwner = (32768 & mask) != 0 ? vehicleFormUiState.isDriverOwner : isDriverOwner;
        // The two list parameters are declared as ArrayList but stored as plain List.
        // carBrandOptions accepts any List.
        List newCarClassOptions = (65536 & mask) != 0 ? vehicleFormUiState.carClassOptions : carClassOptions;
        List newAllCarKinds = (131072 & mask) != 0 ? vehicleFormUiState.allCarKinds : allCarKinds;
        List newCarBrandOptions = (mask & 262144) != 0 ? vehicleFormUiState.carBrandOptions : carBrandOptions;
        boolean newIsMotorClass = (524288 & mask) != 0 ? vehicleFormUiState.isMotorClass : isMotorClass;
        boolean newIsLoadingDropdowns = (mask & 1048576) != 0 ? vehicleFormUiState.isLoadingDropdowns : isLoadingDropdowns;
        // getClass() dereferences the source state, so a null state fails here at the latest. If
        // any mask bit is set, it fails earlier, when a field is read.
        vehicleFormUiState.getClass();
        // These checks run on the merged values, not the raw arguments. A null argument whose mask
        // bit is set is discarded above and never reaches them.
        NullChecks.checkNotNullParameter("carClassName", newCarClassName);
        NullChecks.checkNotNullParameter("color", newColor);
        NullChecks.checkNotNullParameter("productionYear", newProductionYear);
        NullChecks.checkNotNullParameter("vin", newVin);
        NullChecks.checkNotNullParameter("plaqueIran", newPlaqueIran);
        NullChecks.checkNotNullParameter("plaqueThree", newPlaqueThree);
        NullChecks.checkNotNullParameter("plaqueLetter", newPlaqueLetter);
        NullChecks.checkNotNullParameter("plaqueTwo", newPlaqueTwo);
        NullChecks.checkNotNullParameter("motorPlaqueThree", newMotorPlaqueThree);
        NullChecks.checkNotNullParameter("motorPlaqueFive", newMotorPlaqueFive);
        NullChecks.checkNotNullParameter("ownerName", newOwnerName);
        NullChecks.checkNotNullParameter("ownerNationalCode", newOwnerNationalCode);
        NullChecks.checkNotNullParameter("carClassOptions", newCarClassOptions);
        NullChecks.checkNotNullParameter("allCarKinds", newAllCarKinds);
        NullChecks.checkNotNullParameter("carBrandOptions", newCarBrandOptions);
        // Arguments follow the constructor's parameter order, which is also the bit order of mask.
        return new VehicleFormUiState(newCarClassId, newCarClassName, newCarBrandId, newCarBrandName, newColor, newProductionYear, newVin, newPlaqueIran, newPlaqueThree, newPlaqueLetter, newPlaqueTwo, newMotorPlaqueThree, newMotorPlaqueFive, newOwnerName, newOwnerNationalCode, newIsDriverOwner, newCarClassOptions, newAllCarKinds, newCarBrandOptions, newIsMotorClass, newIsLoadingDropdowns);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VehicleFormUiState)) {
            return false;
        }
        VehicleFormUiState vehicleFormUiState = (VehicleFormUiState) obj;
        // Evaluation stops at the first differing field, in declaration order. The booleans are
        // compared with ==, and every other field goes through NullChecks.areEqual.
        return NullChecks.areEqual(this.carClassId, vehicleFormUiState.carClassId) 
                && NullChecks.areEqual(this.carClassName, vehicleFormUiState.carClassName) 
                && NullChecks.areEqual(this.carBrandId, vehicleFormUiState.carBrandId) 
                && NullChecks.areEqual(this.carBrandName, vehicleFormUiState.carBrandName) 
                && NullChecks.areEqual(this.color, vehicleFormUiState.color) 
                && NullChecks.areEqual(this.productionYear, vehicleFormUiState.productionYear) 
                && NullChecks.areEqual(this.vin, vehicleFormUiState.vin) 
                && NullChecks.areEqual(this.plaqueIran, vehicleFormUiState.plaqueIran) 
                && NullChecks.areEqual(this.plaqueThree, vehicleFormUiState.plaqueThree) 
                && NullChecks.areEqual(this.plaqueLetter, vehicleFormUiState.plaqueLetter) 
                && NullChecks.areEqual(this.plaqueTwo, vehicleFormUiState.plaqueTwo) 
                && NullChecks.areEqual(this.motorPlaqueThree, vehicleFormUiState.motorPlaqueThree) 
                && NullChecks.areEqual(this.motorPlaqueFive, vehicleFormUiState.motorPlaqueFive) 
                && NullChecks.areEqual(this.ownerName, vehicleFormUiState.ownerName) 
                && NullChecks.areEqual(this.ownerNationalCode, vehicleFormUiState.ownerNationalCode) 
                && this.isDriverOwner == vehicleFormUiState.isDriverOwner 
                && NullChecks.areEqual(this.carClassOptions, vehicleFormUiState.carClassOptions) 
                && NullChecks.areEqual(this.allCarKinds, vehicleFormUiState.allCarKinds) 
                && NullChecks.areEqual(this.carBrandOptions, vehicleFormUiState.carBrandOptions) 
                && this.isMotorClass == vehicleFormUiState.isMotorClass 
                && this.isLoadingDropdowns == vehicleFormUiState.isLoadingDropdowns;
    }

    @Override
    public final int hashCode() {
        Integer carClassId = this.carClassId;
        // A null carClassId contributes 0, otherwise its hash. That value is multiplied by 31 and
        // passed on with carClassName to start the chain.
        int combined = a0_2.a((carClassId == null ? 0 : carClassId.hashCode()) * 31, 31, this.carClassName);
        Integer carBrandId = this.carBrandId;
        // carBrandId likewise adds 0 when null. Booleans add 1231 for true and 1237 for false, the
        // same constants Boolean.hashCode uses, and the sum is then multiplied by 31.
        int result = (a0_2.a(a0_2.a(a0_2.a(a0_2.a(a0_2.a(a0_2.a(a0_2.a(a0_2.a(a0_2.a(a0_2.a(a0_2.a(a0_2.a((combined 
                + (carBrandId != null ? carBrandId.hashCode() : 0)) * 31, 31, this.carBrandName), 31, this.color), 31, this.productionYear), 31, this.vin), 31, this.plaqueIran), 31, this.plaqueThree), 31, this.plaqueLetter), 31, this.plaqueTwo), 31, this.motorPlaqueThree), 31, this.motorPlaqueFive), 31, this.ownerName), 31, this.ownerNationalCode) 
                + (this.isDriverOwner ? 1231 : 1237)) * 31;
        // From here each list hash is added to the running total and the sum multiplied by 31,
        // with int overflow wrapping silently. For example, a running total of 10 and a list hash
        // of 5 give 465.
        int withClassOptions = (this.carClassOptions.hashCode() + result) * 31;
        int withCarKinds = (this.allCarKinds.hashCode() + withClassOptions) * 31;
        // The last field is added without a trailing multiply. With isMotorClass true and
        // isLoadingDropdowns false, the tail is (x*31 + 1231)*31 + 1237, where x is
        // carBrandOptions' hash plus withCarKinds.
        return ((this.carBrandOptions.hashCode() + withCarKinds) * 31 
                + (this.isMotorClass ? 1231 : 1237)) * 31 
                + (this.isLoadingDropdowns ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Labels run in declaration order. Each CrashLogger.appendPair call receives two values,
        // each followed by its next label, so the last label passed in one call comes just before
        // the first value of the next.
        StringBuilder sb = new StringBuilder("VehicleFormUiState(carClassId=");
        sb.append(this.carClassId);
        sb.append(", carClassName=");
        sb.append(this.carClassName);
        sb.append(", carBrandId=");
        sb.append(this.carBrandId);
        sb.append(", carBrandName=");
        sb.append(this.carBrandName);
        sb.append(", color=");
        CrashLogger.appendPair(sb, this.color, ", productionYear=", this.productionYear, ", vin=");
        CrashLogger.appendPair(sb, this.vin, ", plaqueIran=", this.plaqueIran, ", plaqueThree=");
        CrashLogger.appendPair(sb, this.plaqueThree, ", plaqueLetter=", this.plaqueLetter, ", plaqueTwo=");
        CrashLogger.appendPair(sb, this.plaqueTwo, ", motorPlaqueThree=", this.motorPlaqueThree, ", motorPlaqueFive=");
        CrashLogger.appendPair(sb, this.motorPlaqueFive, ", ownerName=", this.ownerName, ", ownerNationalCode=");
        // The ownerNationalCode label went into the last appendPair call, so only its value is
        // appended here.
        sb.append(this.ownerNationalCode);
        sb.append(", isDriverOwner=");
        sb.append(this.isDriverOwner);
        sb.append(", carClassOptions=");
        sb.append(this.carClassOptions);
        sb.append(", allCarKinds=");
        sb.append(this.allCarKinds);
        sb.append(", carBrandOptions=");
        sb.append(this.carBrandOptions);
        sb.append(", isMotorClass=");
        sb.append(this.isMotorClass);
        sb.append(", isLoadingDropdowns=");
        sb.append(this.isLoadingDropdowns);
        sb.append(")");
        return sb.toString();
    }
}
