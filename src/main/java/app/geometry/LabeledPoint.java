/*
 * Carries a label and an x, y coordinate pair through a Parcel using plain Parcelable writes. The
 * Parcel constructor reads the values back in the same order: label, then x, then y.
 */
package app.geometry;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.SharedParcelableCreator;

public final class LabeledPoint implements Parcelable {
    public static final Parcelable.Creator<LabeledPoint> CREATOR = new SharedParcelableCreator(21);
    public final String label;
    public final float x;
    public final float y;

    public LabeledPoint(String label, float x, float y) {
        this.label = label;
        this.x = x;
        this.y = y;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // A null label is written as null, and readString gives null back.
        parcel.writeString(this.label);
        parcel.writeFloat(this.x);
        parcel.writeFloat(this.y);
    }

    /**
     * Reads must follow the order used in writeToParcel exactly; swapping the two float reads
     * would silently exchange x and y.
     */
    public LabeledPoint(Parcel parcel) {
        this.label = parcel.readString();
        this.x = parcel.readFloat();
        this.y = parcel.readFloat();
    }
}
