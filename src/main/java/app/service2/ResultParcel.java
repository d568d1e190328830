package app.service2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.availability.NamedVersion;
import app.model.ModelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ResultParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResultParcel> CREATOR = new ModelCreator(9);
    public NamedVersion[] results;
    public ConnectionPayload error;
    public int status;
    public Bundle extras;

    public ResultParcel() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Each field is tagged with its id, 1 to 4, inside one outer header that is closed last so
        // that it spans every field.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        Bundle bundle = this.extras;
        // A null bundle writes nothing, so field 1 is then absent from the parcel.
        SafeParcelWriter.writeBundle(parcel, 1, bundle, false);
        SafeParcelWriter.writeTypedArray(parcel, 2, this.results, i, false);
        int statusValue = this.status;
        // Field 3 gets a fixed 4-byte header size because it holds one int.
        SafeParcelWriter.writeInt(parcel, 3, statusValue);
        SafeParcelWriter.writeParcelable(parcel, 4, this.error, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
