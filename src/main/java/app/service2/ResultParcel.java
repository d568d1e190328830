/*
 * Mutable parcel holding a result array, an error payload, a status code and an optional Bundle,
 * written with BundleFactory's numbered, headed field layout.
 */
package app.service2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.availability.NamedVersion;
import app.model.ModelCreator;
import app.parcel.ParcelableBase;
import app.parcel.writer.BundleFactory;

public final class ResultParcel extends ParcelableBase {
    public static final Parcelable.Creator<ResultParcel> CREATOR = new ModelCreator(9);
    public NamedVersion[] results;
    public ConnectionPayload error;
    public int status;
    public Bundle extras;

    public ResultParcel() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The outer header opened here is closed by the last call, so every field written in
        // between sits inside it.
        int header = BundleFactory.beginHeader(parcel, 20293);
        Bundle bundle = this.extras;
        // Field 1 is skipped entirely when extras is null, while the status under id 3 is written
        // in every case.
        if (bundle != null) {
            int bundleHeader = BundleFactory.beginHeader(parcel, 1);
            parcel.writeBundle(bundle);
            BundleFactory.finishHeader(parcel, bundleHeader);
        }
        BundleFactory.writeTypedArray(parcel, 2, this.results, i);
        int statusValue = this.status;
        BundleFactory.writeHeader(parcel, 3, 4);
        parcel.writeInt(statusValue);
        BundleFactory.writeParcelable(parcel, 4, this.error, i);
        BundleFactory.finishHeader(parcel, header);
    }
}
