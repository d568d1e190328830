/*
 * Holds dialog options as a safe-parcelable so they can cross a Binder boundary, with the Context
 * carried as an IObjectWrapper binder. The constructor unwraps the binder into a Context and
 * writeToParcel wraps it again, so both sides must agree on field ids 1 to 6.
 */
package app.availability;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class DialogParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DialogParams> CREATOR = new android.support.v4.media.session.SharedParcelableCreator(18);
    public final String title;
    public final boolean cancelable;
    public final boolean fullscreen;
    public final Context context;
    public final boolean positiveButton;
    public final boolean negativeButton;

    public DialogParams(String title, boolean cancelable, boolean fullscreen, IBinder binder, boolean positiveButton, boolean negativeButton) {
        this.title = title;
        this.cancelable = cancelable;
        this.fullscreen = fullscreen;
        // The binder is turned into an IObjectWrapper interface and unwrapped. The cast assumes
        // the wrapped object is a Context and throws ClassCastException if it is not.
        this.context = (Context) ObjectWrapper.unwrap(com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(binder));
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The header begun here records the object's total length once finishObjectHeader runs,
        // which lets a reader skip fields it does not know. Ids 1 to 6 must stay in step with the
        // reader behind CREATOR.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.title, false);
        SafeParcelWriter.writeBoolean(parcel, 2, this.cancelable);
        SafeParcelWriter.writeBoolean(parcel, 3, this.fullscreen);
        SafeParcelWriter.writeIBinder(parcel, 4, ObjectWrapper.wrap(this.context).asBinder(), false);
        SafeParcelWriter.writeBoolean(parcel, 5, this.positiveButton);
        SafeParcelWriter.writeBoolean(parcel, 6, this.negativeButton);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
