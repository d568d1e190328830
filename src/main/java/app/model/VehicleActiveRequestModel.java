/*
 * Immutable record of a vehicle change request that travels through Android Parcels together with
 * its attached documents. The constructor passes seventeen of its twenty-four arguments to
 * NullChecks.checkNotNull; the six ints and the documents list are stored as given. equals,
 * hashCode and toString all cover the same twenty-four fields. writeToParcel writes every field in
 * constructor order, with rejectReasons as a string list and documents as a count followed by each
 * document's own fields inline, and the CREATOR must read back exactly that format.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.a0_2;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.ui.helper.CrashLogger;
import app.checks.NullChecks;

public final class VehicleActiveRequestModel implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<VehicleActiveRequestModel> CREATOR = new ModelCreator(2);
    public final int carClassId;
    public final String carClassName;
    public final int carKind;
    public final String carKindName;
    public final int carTypeId;
    public final String carTypeName;
    public final String color;
    public final String createdAt;
    /**
     * Must be non-null, because equals, hashCode and writeToParcel call methods on it and the
     * constructor stores it as given.
     */
    public final List<VehicleActiveRequestDocumentModel> documents;
    public final String ownerLastName;
    public final String ownerName;
    public final String ownerNational;
    /**
     * plaque is a separate field from plaquePart1 to plaquePart4. No code here derives one from
     * the others, and each takes part in equals and hashCode on its own.
     */
    public final String plaque;
    public final String plaquePart1;
    public final String plaquePart2;
    public final String plaquePart3;
    public final String plaquePart4;
    public final String productionDate;
    /**
     * Holds the caller's list itself, not a copy, so later changes the caller makes to that list
     * show up in equals, hashCode and the parcel; documents is stored the same way.
     */
    public final List<String> rejectReasons;
    public final int requestId;
    public final int requestType;
    public final int status;
    public final String statusText;
    public final String vinCard;

    /**
     * Every String argument and rejectReasons are passed to NullChecks.checkNotNull before any
     * field is assigned; the six int ids and types need no check.
     */
    public VehicleActiveRequestModel(int requestId, int requestType, int status, String statusText, int carClassId, String carClassName, int carTypeId, String carTypeName, int carKind, String carKindName, List<String> rejectReasons, String createdAt, String plaquePart1, String plaquePart2, String plaquePart3, String plaquePart4, String color, String productionDate, String vinCard, String ownerName, String ownerLastName, String ownerNational, String plaque, List<VehicleActiveRequestDocumentModel> documents) {
        NullChecks.checkNotNull("statusText", statusText);
        NullChecks.checkNotNull("carClassName", carClassName);
        NullChecks.checkNotNull("carTypeName", carTypeName);
        NullChecks.checkNotNull("carKindName", carKindName);
        NullChecks.checkNotNull("rejectReasons", rejectReasons);
        NullChecks.checkNotNull("createdAt", createdAt);
        NullChecks.checkNotNull("plaquePart1", plaquePart1);
        NullChecks.checkNotNull("plaquePart2", plaquePart2);
        NullChecks.checkNotNull("plaquePart3", plaquePart3);
        NullChecks.checkNotNull("plaquePart4", plaquePart4);
        NullChecks.checkNotNull("color", color);
        NullChecks.checkNotNull("productionDate", productionDate);
        NullChecks.checkNotNull("vinCard", vinCard);
        NullChecks.checkNotNull("ownerName", ownerName);
        NullChecks.checkNotNull("ownerLastName", ownerLastName);
        NullChecks.checkNotNull("ownerNational", ownerNational);
        NullChecks.checkNotNull("plaque", plaque);
        this.requestId = requestId;
        this.requestType = requestType;
        this.status = status;
        this.statusText = statusText;
        this.carClassId = carClassId;
        this.carClassName = carClassName;
        this.carTypeId = carTypeId;
        this.carTypeName = carTypeName;
        this.carKind = carKind;
        this.carKindName = carKindName;
        this.rejectReasons = rejectReasons;
        this.createdAt = createdAt;
        this.plaquePart1 = plaquePart1;
        this.plaquePart2 = plaquePart2;
        this.plaquePart3 = plaquePart3;
        this.plaquePart4 = plaquePart4;
        this.color = color;
        this.productionDate = productionDate;
        this.vinCard = vinCard;
        this.ownerName = ownerName;
        this.ownerLastName = ownerLastName;
        this.ownerNational = ownerNational;
        this.plaque = plaque;
        this.documents = documents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VehicleActiveRequestModel)) {
            return false;
        }
        VehicleActiveRequestModel vehicleActiveRequestModel = (VehicleActiveRequestModel) obj;
        // The comparison follows constructor order and returns false at the first differing field.
        // Ints use !=, while strings and rejectReasons go through NullChecks.areEqual.
        if (this.requestId != vehicleActiveRequestModel.requestId) {
            return false;
        }
        if (this.requestType != vehicleActiveRequestModel.requestType) {
            return false;
        }
        if (this.status != vehicleActiveRequestModel.status) {
            return false;
        }
        if (!NullChecks.areEqual(this.statusText, vehicleActiveRequestModel.statusText)) {
            return false;
        }
        if (this.carClassId != vehicleActiveRequestModel.carClassId) {
            return false;
        }
        if (!NullChecks.areEqual(this.carClassName, vehicleActiveRequestModel.carClassName)) {
            return false;
        }
        if (this.carTypeId != vehicleActiveRequestModel.carTypeId) {
            return false;
        }
        if (!NullChecks.areEqual(this.carTypeName, vehicleActiveRequestModel.carTypeName)) {
            return false;
        }
        if (this.carKind != vehicleActiveRequestModel.carKind) {
            return false;
        }
        if (!NullChecks.areEqual(this.carKindName, vehicleActiveRequestModel.carKindName)) {
            return false;
        }
        if (!NullChecks.areEqual(this.rejectReasons, vehicleActiveRequestModel.rejectReasons)) {
            return false;
        }
        if (!NullChecks.areEqual(this.createdAt, vehicleActiveRequestModel.createdAt)) {
            return false;
        }
        if (!NullChecks.areEqual(this.plaquePart1, vehicleActiveRequestModel.plaquePart1)) {
            return false;
        }
        if (!NullChecks.areEqual(this.plaquePart2, vehicleActiveRequestModel.plaquePart2)) {
            return false;
        }
        if (!NullChecks.areEqual(this.plaquePart3, vehicleActiveRequestModel.plaquePart3)) {
            return false;
        }
        if (!NullChecks.areEqual(this.plaquePart4, vehicleActiveRequestModel.plaquePart4)) {
            return false;
        }
        if (!NullChecks.areEqual(this.color, vehicleActiveRequestModel.color)) {
            return false;
        }
        if (!NullChecks.areEqual(this.productionDate, vehicleActiveRequestModel.productionDate)) {
            return false;
        }
        if (!NullChecks.areEqual(this.vinCard, vehicleActiveRequestModel.vinCard)) {
            return false;
        }
        if (!NullChecks.areEqual(this.ownerName, vehicleActiveRequestModel.ownerName)) {
            return false;
        }
        if (!NullChecks.areEqual(this.ownerLastName, vehicleActiveRequestModel.ownerLastName)) {
            return false;
        }
        if (!NullChecks.areEqual(this.ownerNational, vehicleActiveRequestModel.ownerNational)) {
            return false;
        }
        if (!NullChecks.areEqual(this.plaque, vehicleActiveRequestModel.plaque)) {
            return false;
        }
        // documents is compared last with List.equals. That requires the same size and pairwise
        // equal elements in the same order, using VehicleActiveRequestDocumentModel.equals for
        // each pair.
        return this.documents.equals(vehicleActiveRequestModel.documents);
    }

    @Override
    public final int hashCode() {
        // The first ten fields are folded in constructor order with a factor of 31 per step. For
        // example, requestId 1, requestType 2 and status 3 give ((1*31+2)*31+3)*31 = 31806 before
        // statusText is mixed in.
        int hash = a0_2.a((a0_2.a((a0_2.a((a0_2.a((((this.requestId * 31) + this.requestType) * 31 + this.status) * 31, 31, this.statusText) + this.carClassId) * 31, 31, this.carClassName) + this.carTypeId) * 31, 31, this.carTypeName) + this.carKind) * 31, 31, this.carKindName);
        // rejectReasons is added through its List.hashCode, then the twelve strings from createdAt
        // to plaque are folded in. documents.hashCode() is added last without a further multiply,
        // and List.hashCode depends on element order, matching List.equals.
        return this.documents.hashCode() + a0_2.a(a0_2.a(a0_2.a(a0_2.a(a0_2.a(a0_2.a(a0_2.a(a0_2.a(a0_2.a(a0_2.a(a0_2.a(a0_2.a((this.rejectReasons.hashCode() + hash) * 31, 31, this.createdAt), 31, this.plaquePart1), 31, this.plaquePart2), 31, this.plaquePart3), 31, this.plaquePart4), 31, this.color), 31, this.productionDate), 31, this.vinCard), 31, this.ownerName), 31, this.ownerLastName), 31, this.ownerNational), 31, this.plaque);
    }

    @Override
    public final String toString() {
        // All fields are first copied to locals, then the text is assembled in constructor order
        // with requestId under the label id=.
        int requestId = this.requestId;
        int requestType = this.requestType;
        int status = this.status;
        String statusText = this.statusText;
        int carClassId = this.carClassId;
        String carClassName = this.carClassName;
        int carTypeId = this.carTypeId;
        String carTypeName = this.carTypeName;
        int carKind = this.carKind;
        String carKindName = this.carKindName;
        List<String> rejectReasons = this.rejectReasons;
        String createdAt = this.createdAt;
        String plaquePart1 = this.plaquePart1;
        String plaquePart2 = this.plaquePart2;
        String plaquePart3 = this.plaquePart3;
        String plaquePart4 = this.plaquePart4;
        String color = this.color;
        String productionDate = this.productionDate;
        String vinCard = this.vinCard;
        String ownerName = this.ownerName;
        String ownerLastName = this.ownerLastName;
        String ownerNational = this.ownerNational;
        String plaque = this.plaque;
        List<VehicleActiveRequestDocumentModel> documents = this.documents;
        StringBuilder sb = new StringBuilder("VehicleActiveRequestModel(id=");
        sb.append(requestId);
        sb.append(", requestType=");
        sb.append(requestType);
        sb.append(", status=");
        sb.append(status);
        sb.append(", statusText=");
        sb.append(statusText);
        sb.append(", carClassId=");
        sb.append(carClassId);
        sb.append(", carClassName=");
        sb.append(carClassName);
        sb.append(", carTypeId=");
        sb.append(carTypeId);
        sb.append(", carTypeName=");
        sb.append(carTypeName);
        sb.append(", carKind=");
        sb.append(carKind);
        sb.append(", carKindName=");
        sb.append(carKindName);
        sb.append(", rejectReasons=");
        // The lists go through StringBuilder.append(Object), which prints them with the list's own
        // toString.
        sb.append(rejectReasons);
        sb.append(", createdAt=");
        sb.append(createdAt);
        sb.append(", plaquePart1=");
        // From here the helper calls take arguments in the pattern value, next label, next value,
        // label after that. The label before each call's first value is therefore appended
        // beforehand, and the chain ends with the plaque= label.
        CrashLogger.appendStrings(sb, plaquePart1, ", plaquePart2=", plaquePart2, ", plaquePart3=");
        CrashLogger.appendStrings(sb, plaquePart3, ", plaquePart4=", plaquePart4, ", color=");
        CrashLogger.appendStrings(sb, color, ", productionDate=", productionDate, ", vinCard=");
        CrashLogger.appendStrings(sb, vinCard, ", ownerName=", ownerName, ", ownerLastName=");
        CrashLogger.appendStrings(sb, ownerLastName, ", ownerNational=", ownerNational, ", plaque=");
        sb.append(plaque);
        sb.append(", documents=");
        sb.append(documents);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int describeContents() {
        // Zero: the parcel holds only ints, strings and nested documents that themselves declare
        // no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Values are written in constructor order: ints with writeInt, strings with writeString
        // and rejectReasons with writeStringList. The reading side must use the matching read
        // calls in the same sequence.
        NullChecks.checkNotNull("dest", parcel);
        parcel.writeInt(this.requestId);
        parcel.writeInt(this.requestType);
        parcel.writeInt(this.status);
        parcel.writeString(this.statusText);
        parcel.writeInt(this.carClassId);
        parcel.writeString(this.carClassName);
        parcel.writeInt(this.carTypeId);
        parcel.writeString(this.carTypeName);
        parcel.writeInt(this.carKind);
        parcel.writeString(this.carKindName);
        // writeStringList writes the list's size and then each string, so an empty rejectReasons
        // list still writes its count.
        parcel.writeStringList(this.rejectReasons);
        parcel.writeString(this.createdAt);
        parcel.writeString(this.plaquePart1);
        parcel.writeString(this.plaquePart2);
        parcel.writeString(this.plaquePart3);
        parcel.writeString(this.plaquePart4);
        parcel.writeString(this.color);
        parcel.writeString(this.productionDate);
        parcel.writeString(this.vinCard);
        parcel.writeString(this.ownerName);
        parcel.writeString(this.ownerLastName);
        parcel.writeString(this.ownerNational);
        parcel.writeString(this.plaque);
        // documents is written as its size followed by each element's fields, with no per-element
        // type or null marker. The reader must rebuild exactly that many
        // VehicleActiveRequestDocumentModel records, and an empty list writes only the count 0.
        List<VehicleActiveRequestDocumentModel> documents = this.documents;
        parcel.writeInt(documents.size());
        Iterator<VehicleActiveRequestDocumentModel> it = documents.iterator();
        while (it.hasNext()) {
            // flags is forwarded unchanged, so nested writes see the same context as this one.
            it.next().writeToParcel(parcel, flags);
        }
    }
}
