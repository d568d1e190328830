/*
 * Carries a request's enabled flag, label, priority and level as a safe-parcelable. The
 * constructor normalizes the two codes, and writeToParcel then emits them as fields 1 to 4.
 */
package app.availability;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class RequestParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RequestParams> CREATOR = new android.support.v4.media.session.SharedParcelableCreator(19);
    public final boolean enabled;
    public final String label;
    public final int priority;
    public final int level;

    public RequestParams(int priorityCode, int levelCode, String label, boolean enabled) {
        this.enabled = enabled;
        this.label = label;
        // Codes outside the known range fall back to the first entry.
        int[] priorities = {1, 2, 3, 4, 5, 6};
        // Starts at 1 so that an unmatched code ends as 0 after the subtraction below. For
        // priorityCode 4 the loop matches priorities[4] = 5 and stores 4; priorityCode 9 or -1
        // matches nothing and stores 0.
        int priority = 1;
        for (int index = 0; index < 6; index++) {
            if (priorities[index] - 1 == priorityCode) {
                priority = priorities[index];
                break;
            }
        }
        this.priority = priority - 1;
        int[] levels = {1, 2, 3};
        int level = 1;
        for (int index = 0; index < 3; index++) {
            if (levels[index] - 1 == levelCode) {
                level = levels[index];
                break;
            }
        }
        // Levels follow the same scheme: codes 0 to 2 are kept as given, and any other code, such
        // as 3, becomes 0.
        this.level = level - 1;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids 1 to 4 must match what the reader behind CREATOR expects.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        SafeParcelWriter.writeInt(parcel, 3, this.priority);
        SafeParcelWriter.writeInt(parcel, 4, this.level);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
