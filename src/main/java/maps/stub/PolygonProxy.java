/*
 * Implements the zzao interface as a binder client. Each call takes a fresh data parcel from
 * obtainData, writes its arguments and sends it under a fixed code, through transact when nothing
 * comes back or transactForReply when a value does. Replies carry floats, ints, strings, booleans
 * as ints, and lists of LatLng, LatLngPoint or untyped elements. Every reply is recycled after
 * reading except in zzj, which passes its reply on.
 */
package maps.stub;

import android.os.IBinder;
import android.os.Parcel;

import androidx.recyclerview.widget.a0_2;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzao;
import com.google.android.gms.maps.model.LatLng;

import binder.RemoteProxy;
import model.LatLngPoint;

import java.util.ArrayList;
import java.util.List;

public final class PolygonProxy extends RemoteProxy implements zzao {
    public PolygonProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }

    @Override
    public final void zzA(float f) {
        Parcel data = obtainData();
        data.writeFloat(f);
        transact(data, 13);
    }

    @Override
    public final boolean zzB(zzao other) {
        Parcel data = obtainData();
        // The other zzao goes over as a binder interface reference, and the reply int, nonzero
        // meaning true, is the answer.
        ParcelHelper.writeInterface(data, other);
        Parcel reply = transactForReply(data, 19);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final boolean zzC() {
        // Each boolean getter reads one int and maps nonzero to true, matching the 1 or 0 that the
        // setters write.
        Parcel reply = transactForReply(obtainData(), 22);
        ClassLoader loader = ParcelHelper.classLoader;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final boolean zzD() {
        Parcel reply = transactForReply(obtainData(), 18);
        ClassLoader loader = ParcelHelper.classLoader;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final boolean zzE() {
        Parcel reply = transactForReply(obtainData(), 16);
        ClassLoader loader = ParcelHelper.classLoader;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final float zzd() {
        // The float is taken from the reply before recycle, after which the parcel must not be
        // read.
        Parcel reply = transactForReply(obtainData(), 8);
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final float zze() {
        Parcel reply = transactForReply(obtainData(), 14);
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final int zzf() {
        Parcel reply = transactForReply(obtainData(), 12);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final int zzg() {
        Parcel reply = transactForReply(obtainData(), 10);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final int zzh() {
        Parcel reply = transactForReply(obtainData(), 24);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final int zzi() {
        Parcel reply = transactForReply(obtainData(), 20);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final IObjectWrapper zzj() {
        // The reply parcel is handed unread to a0_2.b and its result is returned as is; this
        // method does not recycle it.
        return a0_2.b(transactForReply(obtainData(), 28));
    }

    @Override
    public final String zzk() {
        Parcel reply = transactForReply(obtainData(), 2);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final List zzl() {
        Parcel reply = transactForReply(obtainData(), 6);
        // readArrayList reads the format that writeList produces, as in zzs, rebuilding elements
        // with ParcelHelper.classLoader. createTypedArrayList reads what writeTypedList produces,
        // as in zzt and zzw.
        ArrayList readArrayList = reply.readArrayList(ParcelHelper.classLoader);
        reply.recycle();
        return readArrayList;
    }

    @Override
    public final List zzm() {
        Parcel reply = transactForReply(obtainData(), 4);
        // Elements are built by LatLng.CREATOR. A list the remote side sent as null comes back as
        // null.
        ArrayList createTypedArrayList = reply.createTypedArrayList(LatLng.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List zzn() {
        Parcel reply = transactForReply(obtainData(), 26);
        // Same typed read, with elements built by LatLngPoint.CREATOR under code 26.
        ArrayList createTypedArrayList = reply.createTypedArrayList(LatLngPoint.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void zzo() {
        // Sends no arguments and reads no reply; the code alone tells the remote side what to do.
        transact(obtainData(), 1);
    }

    @Override
    public final void zzp(boolean value) {
        Parcel data = obtainData();
        ClassLoader loader = ParcelHelper.classLoader;
        // true is sent as 1 and false as 0.
        data.writeInt(value ? 1 : 0);
        transact(data, 21);
    }

    @Override
    public final void zzq(int i) {
        Parcel data = obtainData();
        data.writeInt(i);
        transact(data, 11);
    }

    @Override
    public final void zzr(boolean value) {
        Parcel data = obtainData();
        ClassLoader loader = ParcelHelper.classLoader;
        data.writeInt(value ? 1 : 0);
        transact(data, 17);
    }

    @Override
    public final void zzs(List list) {
        Parcel data = obtainData();
        // writeList tags each element with its type, so mixed values can be sent. The typed
        // writers below send only element data, so the receiver must know the creator.
        data.writeList(list);
        transact(data, 5);
    }

    @Override
    public final void zzt(List list) {
        Parcel data = obtainData();
        data.writeTypedList(list);
        transact(data, 3);
    }

    @Override
    public final void zzu(int i) {
        Parcel data = obtainData();
        data.writeInt(i);
        transact(data, 9);
    }

    @Override
    public final void zzv(int i) {
        Parcel data = obtainData();
        data.writeInt(i);
        transact(data, 23);
    }

    @Override
    public final void zzw(List list) {
        Parcel data = obtainData();
        data.writeTypedList(list);
        transact(data, 25);
    }

    @Override
    public final void zzx(float f) {
        Parcel data = obtainData();
        data.writeFloat(f);
        transact(data, 7);
    }

    @Override
    public final void zzy(IObjectWrapper iObjectWrapper) {
        Parcel data = obtainData();
        // The wrapper goes through ParcelHelper.writeInterface, the same path used for the zzao
        // argument of zzB.
        ParcelHelper.writeInterface(data, iObjectWrapper);
        transact(data, 27);
    }

    @Override
    public final void zzz(boolean value) {
        Parcel data = obtainData();
        ClassLoader loader = ParcelHelper.classLoader;
        data.writeInt(value ? 1 : 0);
        transact(data, 15);
    }
}
