/*
 * Implements the zzaw interface as a binder client. Each method fills a fresh data parcel from
 * obtainData and sends it under a fixed transaction code through the RemoteProxy base. Getters
 * then read one value from the reply and recycle it. Arguments must be written, and replies read,
 * in the order the remote side uses for that code.
 */
package maps.stub;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.maps.zzaw;

import binder.RemoteProxy;

public final class CircleProxy extends RemoteProxy implements zzaw {
    public CircleProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }

    @Override
    public final float zzd() {
        // The value is copied out of the reply before recycle, because the parcel must not be read
        // once it has gone back to the pool.
        Parcel reply = transactForReply(obtainData(), 13);
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final float zze() {
        Parcel reply = transactForReply(obtainData(), 5);
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final int zzf() {
        Parcel reply = transactForReply(obtainData(), 9);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final String zzg() {
        Parcel reply = transactForReply(obtainData(), 3);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void zzh() {
        // Uses transact, not transactForReply, because nothing comes back, so there is no reply
        // here to read or recycle.
        transact(obtainData(), 2);
    }

    @Override
    public final void zzi() {
        transact(obtainData(), 1);
    }

    @Override
    public final void zzj(boolean value) {
        Parcel data = obtainData();
        ClassLoader loader = ParcelHelper.classLoader;
        // Booleans travel as an int, 1 for true and 0 for false. The boolean getters below treat
        // any nonzero int as true.
        data.writeInt(value ? 1 : 0);
        transact(data, 10);
    }

    @Override
    public final void zzk(float f) {
        Parcel data = obtainData();
        data.writeFloat(f);
        transact(data, 12);
    }

    @Override
    public final void zzl(boolean value) {
        Parcel data = obtainData();
        ClassLoader loader = ParcelHelper.classLoader;
        data.writeInt(value ? 1 : 0);
        transact(data, 6);
    }

    @Override
    public final void zzm(float f) {
        Parcel data = obtainData();
        data.writeFloat(f);
        transact(data, 4);
    }

    @Override
    public final boolean zzn(zzaw other) {
        Parcel data = obtainData();
        // The other zzaw is written as a binder interface reference through ParcelHelper. The
        // result is true when the reply's int is nonzero.
        ParcelHelper.writeInterface(data, other);
        Parcel reply = transactForReply(data, 8);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final boolean zzo() {
        Parcel reply = transactForReply(obtainData(), 11);
        ClassLoader loader = ParcelHelper.classLoader;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final boolean zzp() {
        Parcel reply = transactForReply(obtainData(), 7);
        ClassLoader loader = ParcelHelper.classLoader;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }
}
