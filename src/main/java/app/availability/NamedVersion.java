/*
 * Holds a name with a version stored either as an int or as a long, where a long of -1 means the
 * int is the real value. Equality, hashing, toString and parcel output all go through getVersion,
 * so both storage forms compare and serialize as one number; CREATOR reads instances back.
 */
package app.availability;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NamedVersion extends AbstractSafeParcelable {

    public final String name;
    public final int shortVersion;
    public final long longVersion;
    @NonNull
    public static final Parcelable.Creator<NamedVersion> CREATOR = new android.support.v4.media.session.SharedParcelableCreator(17);

    public NamedVersion(String name, int shortVersion, long longVersion) {
        this.name = name;
        this.shortVersion = shortVersion;
        this.longVersion = longVersion;
    }

    public NamedVersion(String name, long longVersion) {
        this.name = name;
        this.longVersion = longVersion;
        this.shortVersion = -1;
    }

    public final long getVersion() {
        long version = this.longVersion;
        // -1 in longVersion marks the int form: ("x", 5, -1L) yields 5, and so does ("x", 5L), so
        // the two are equal and hash alike.
        if (version == -1) {
            return this.shortVersion;
        }
        return version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof NamedVersion) {
            NamedVersion namedVersion = (NamedVersion) obj;
            // Names match when both are null or equal; versions compare through getVersion rather
            // than field by field.
            if (((this.name != null && this.name.equals(namedVersion.name)) || (this.name == null && namedVersion.name == null)) && getVersion() == namedVersion.getVersion()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion())});
    }

    @NonNull
    @Override
    public final String toString() {
        com.google.android.gms.common.internal.Objects.ToStringHelper helper = com.google.android.gms.common.internal.Objects.toStringHelper(this);
        helper.add("name", this.name);
        helper.add("version", Long.valueOf(getVersion()));
        return helper.toString();
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeInt(parcel, 2, this.shortVersion);
        // Field 3 carries the effective version, so a -1 longVersion is written as the
        // shortVersion value; beginObjectHeader and finishObjectHeader bracket the fields so the
        // header can record their total length.
        long version = getVersion();
        SafeParcelWriter.writeLong(parcel, 3, version);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
