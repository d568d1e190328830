/*
 * Client-side binder proxy for zzaa, built on binder.RemoteProxy. Every method gets a request from
 * obtainParcel, sends it under a fixed transaction code through transactForResult, reads one value
 * from the reply and then recycles the reply. Only zzh puts an argument, the other object's
 * binder, into the request. The value is read before recycle because a recycled Parcel goes back
 * to the pool and must not be touched again.
 */
package maps.stub;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.maps.zzaa;

import java.util.ArrayList;
import java.util.List;

public final class BinderListProxy extends binder.RemoteProxy implements zzaa {
    public BinderListProxy(IBinder binder, String interfaceToken, int binderFlavor) {
        super(binder, interfaceToken, binderFlavor);
    }

    @Override public final int zzd() {
        Parcel reply = this.transactForResult(this.obtainParcel(), 1);
        int flags = reply.readInt();
        reply.recycle();
        return flags;
    }

    @Override public final int zze() {
        Parcel reply = transactForResult(this.obtainParcel(), 2);
        int value = reply.readInt();
        reply.recycle();
        return value;
    }

    @Override public final int zzf() {
        Parcel reply = this.transactForResult(this.obtainParcel(), 6);
        int value = reply.readInt();
        reply.recycle();
        return value;
    }

    @Override public final List zzg() {
        Parcel reply = transactForResult(this.obtainParcel(), 3);
        // createBinderArrayList rebuilds the list the remote side wrote, or gives null if a null
        // list was written. The ArrayList is a separate object, so it stays usable after the reply
        // is recycled.
        ArrayList<IBinder> binders = reply.createBinderArrayList();
        reply.recycle();
        return binders;
    }

    @Override public final boolean zzh(zzaa other) {
        Parcel params = this.obtainParcel();
        TextSource.writeBinder(params, other);
        Parcel reply = transactForResult(params, 5);
        // Any nonzero int means true here. A reply of 1 or -1 gives true, and only 0 gives false.
        boolean equal = reply.readInt() != 0;
        reply.recycle();
        return equal;
    }

    @Override public final boolean zzi() {
        Parcel reply = this.transactForResult(this.obtainParcel(), 4);
        ClassLoader loader = TextSource.CLASS_LOADER;
        boolean b = reply.readInt() != 0;
        reply.recycle();
        return b;
    }
}
