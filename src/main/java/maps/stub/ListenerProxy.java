/*
 * Binder proxy for zzu. zzd and zze each read one String from the replies to codes 6 and 1, and
 * zzi reads a boolean from code 2, where nonzero means true. The setters each write one object
 * with TextSource.writeBinder and send it with transact, so nothing comes back. zzf and zzg both
 * take a zzal and differ only in their codes, 4 and 5, while zzh sends a zzat under code 3.
 */
package maps.stub;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.maps.zzal;
import com.google.android.gms.internal.maps.zzat;
import com.google.android.gms.internal.maps.zzu;

public final class ListenerProxy extends binder.RemoteProxy implements zzu {
    public ListenerProxy(IBinder binder, String interfaceToken, int binderFlavor) {
        super(binder, interfaceToken, binderFlavor);
    }

    @Override public final String zzd() {
        Parcel reply = transactForResult(this.obtainParcel(), 6);
        // readString gives null if a null string was written, so zzd and zze can both return null.
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    @Override public final String zze() {
        Parcel reply = this.transactForResult(this.obtainParcel(), 1);
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    @Override public final void zzf(zzal request) {
        Parcel parcel = this.obtainParcel();
        TextSource.writeBinder(parcel, request);
        this.transact(parcel, 4);
    }

    @Override public final void zzg(zzal request) {
        Parcel parcel = this.obtainParcel();
        TextSource.writeBinder(parcel, request);
        this.transact(parcel, 5);
    }

    @Override public final void zzh(zzat value) {
        Parcel parcel = this.obtainParcel();
        TextSource.writeBinder(parcel, value);
        this.transact(parcel, 3);
    }

    @Override public final boolean zzi() {
        Parcel reply = this.transactForResult(this.obtainParcel(), 2);
        ClassLoader loader = TextSource.CLASS_LOADER;
        boolean value = reply.readInt() != 0;
        reply.recycle();
        return value;
    }
}
