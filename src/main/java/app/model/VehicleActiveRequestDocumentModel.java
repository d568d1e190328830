/*
 * Immutable record for one document attached to a vehicle request, carried through Android
 * Parcels. The constructor passes its four strings to NullChecks.checkNotNull, and equals,
 * hashCode and toString all cover the same seven fields. writeToParcel lays the fields out in a
 * fixed order. VehicleActiveRequestModel calls it for each element of its documents list, so this
 * layout is also embedded inside that model's parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.a0_2;

import org.jetbrains.annotations.NotNull;

import app.ui.helper.CrashLogger;
import app.checks.NullChecks;

public final class VehicleActiveRequestDocumentModel implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<VehicleActiveRequestDocumentModel> CREATOR = new ModelCreator(1);
    public final String fileName;
    public final String fileUrl;
    public final int documentId;
    public final String rejectReason;
    public final int status;
    public final int titleId;
    public final String titleName;

    /**
     * titleName, fileUrl, fileName and rejectReason are checked before assignment; documentId,
     * titleId and status are plain ints.
     */
    public VehicleActiveRequestDocumentModel(int documentId, int titleId, String titleName, String fileUrl, String fileName, int status, String rejectReason) {
        NullChecks.checkNotNull("titleName", titleName);
        NullChecks.checkNotNull("fileUrl", fileUrl);
        NullChecks.checkNotNull("fileName", fileName);
        NullChecks.checkNotNull("rejectReason", rejectReason);
        this.documentId = documentId;
        this.titleId = titleId;
        this.titleName = titleName;
        this.fileUrl = fileUrl;
        this.fileName = fileName;
        this.status = status;
        this.rejectReason = rejectReason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VehicleActiveRequestDocumentModel)) {
            return false;
        }
        VehicleActiveRequestDocumentModel vehicleActiveRequestDocumentModel = (VehicleActiveRequestDocumentModel) obj;
        // Ints are compared with != and strings through NullChecks.areEqual, stopping at the first
        // difference.
        if (this.documentId != vehicleActiveRequestDocumentModel.documentId) {
            return false;
        }
        if (this.titleId != vehicleActiveRequestDocumentModel.titleId) {
            return false;
        }
        if (!NullChecks.areEqual(this.titleName, vehicleActiveRequestDocumentModel.titleName)) {
            return false;
        }
        if (!NullChecks.areEqual(this.fileUrl, vehicleActiveRequestDocumentModel.fileUrl)) {
            return false;
        }
        if (!NullChecks.areEqual(this.fileName, vehicleActiveRequestDocumentModel.fileName)) {
            return false;
        }
        if (this.status != vehicleActiveRequestDocumentModel.status) {
            return false;
        }
        return NullChecks.areEqual(this.rejectReason, vehicleActiveRequestDocumentModel.rejectReason);
    }

    @Override
    public final int hashCode() {
        // documentId 3 and titleId 4 give (3*31+4)*31 = 3007 as the starting value before
        // titleName is folded in.
        int hash = a0_2.a(a0_2.a(((this.documentId * 31) + this.titleId) * 31, 31, this.titleName), 31, this.fileUrl);
        // rejectReason.hashCode() is called directly, so it relies on the field being non-null. It
        // is the last field and is added without a further multiply by 31.
        return this.rejectReason.hashCode() + ((a0_2.a(hash, 31, this.fileName) + this.status) * 31);
    }

    @Override
    public final String toString() {
        int documentId = this.documentId;
        int titleId = this.titleId;
        String titleName = this.titleName;
        String fileUrl = this.fileUrl;
        String fileName = this.fileName;
        int status = this.status;
        String rejectReason = this.rejectReason;
        // documentId appears under the label id=.
        StringBuilder builder = CrashLogger.newBuilder(documentId, titleId, "VehicleActiveRequestDocumentModel(id=", ", titleId=", ", titleName=");
        CrashLogger.appendStrings(builder, titleName, ", fileUrl=", fileUrl, ", fileName=");
        CrashLogger.appendStringAndInt(builder, fileName, ", status=", status, ", rejectReason=");
        return CrashLogger.finishWithString(builder, rejectReason, ")");
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes two ints, three strings, one int and one string. VehicleActiveRequestModel
        // inlines these writes for each document, so changing this order changes that model's
        // parcel format too.
        NullChecks.checkNotNull("dest", parcel);
        parcel.writeInt(this.documentId);
        parcel.writeInt(this.titleId);
        parcel.writeString(this.titleName);
        parcel.writeString(this.fileUrl);
        parcel.writeString(this.fileName);
        parcel.writeInt(this.status);
        parcel.writeString(this.rejectReason);
    }
}
