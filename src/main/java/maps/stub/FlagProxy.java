/*
 * Binder proxy for zzag with two boolean getters: zzd sends an empty request under code 1 and zze
 * under code 2. Each reads one int from the reply, treats any nonzero value as true and recycles
 * the reply after that read.
 */
package maps.stub;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.maps.zzag;

public final class FlagProxy extends binder.RemoteProxy implements zzag {
    public FlagProxy(IBinder binder, String interfaceToken, int binderFlavor) {
        super(binder, interfaceToken, binderFlavor);
    }

    @Override public final boolean zzd() {
        Parcel reply = this.transactForResult(this.obtainParcel(), 1);
        ClassLoader loader = TextSource.CLASS_LOADER;
        boolean value = reply.readInt() != 0;
        reply.recycle();
        return value;
    }

    @Override public final boolean zze() {
        Parcel reply = this.transactForResult(this.obtainParcel(), 2);
        ClassLoader loader = TextSource.CLASS_LOADER;
        boolean value = reply.readInt() != 0;
        reply.recycle();
        return value;
    }
}
