/*
 * Implements the zzar interface as a binder client, in the same way as the other proxies: a fresh
 * data parcel per call, arguments in a fixed order, a fixed code, and the reply read and then
 * recycled. Besides scalars and strings, it moves MapPosition parcelables through ParcelHelper and
 * typed lists of LatLng, LatLngPoint and MarkerData. The IObjectWrapper getter hands its reply to
 * a0_2.b.
 */
package maps.stub;

import android.os.IBinder;
import android.os.Parcel;

import androidx.recyclerview.widget.a0_2;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzar;
import com.google.android.gms.maps.model.LatLng;

import binder.RemoteProxy;
import model.LatLngPoint;
import model.MapPosition;
import model.MarkerData;

import java.util.ArrayList;
import java.util.List;

public final class PolylineProxy extends RemoteProxy implements zzar {
    public PolylineProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }

    @Override
    public final void zzA(boolean value) {
        Parcel data = obtainData();
        ClassLoader loader = ParcelHelper.classLoader;
        // Booleans are written as 1 or 0 and read back with any nonzero value meaning true.
        data.writeInt(value ? 1 : 0);
        transact(data, 11);
    }

    @Override
    public final void zzB(float f) {
        Parcel data = obtainData();
        data.writeFloat(f);
        // Float setters write one float; zzB uses code 5 and zzC uses code 9.
        transact(data, 5);
    }

    @Override
    public final void zzC(float f) {
        Parcel data = obtainData();
        data.writeFloat(f);
        transact(data, 9);
    }

    @Override
    public final boolean zzD(zzar other) {
        Parcel data = obtainData();
        // Writes the other zzar as a binder interface reference. A nonzero reply int means true.
        ParcelHelper.writeInterface(data, other);
        Parcel reply = transactForReply(data, 15);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final boolean zzE() {
        // Reads one int from the reply, mapping nonzero to true, before the reply is recycled.
        Parcel reply = transactForReply(obtainData(), 18);
        ClassLoader loader = ParcelHelper.classLoader;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final boolean zzF() {
        Parcel reply = transactForReply(obtainData(), 14);
        ClassLoader loader = ParcelHelper.classLoader;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final boolean zzG() {
        Parcel reply = transactForReply(obtainData(), 12);
        ClassLoader loader = ParcelHelper.classLoader;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final float zzd() {
        // Float getters read the single float that the reply carries for their code.
        Parcel reply = transactForReply(obtainData(), 6);
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final float zze() {
        Parcel reply = transactForReply(obtainData(), 10);
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final int zzf() {
        // The int getters zzf, zzg and zzh each read one int and differ only in code: 8, 24 and
        // 16.
        Parcel reply = transactForReply(obtainData(), 8);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final int zzg() {
        Parcel reply = transactForReply(obtainData(), 24);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final int zzh() {
        Parcel reply = transactForReply(obtainData(), 16);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final IObjectWrapper zzi() {
        // The reply is passed unread to a0_2.b and its result returned; no recycle happens in this
        // method.
        return a0_2.b(transactForReply(obtainData(), 28));
    }

    @Override
    public final MapPosition zzj() {
        Parcel reply = transactForReply(obtainData(), 22);
        // ParcelHelper.readParcelable decodes with MapPosition.CREATOR and the cast narrows the
        // result. zzj and zzk differ only in transaction code, 22 versus 20.
        MapPosition mapPosition = (MapPosition) ParcelHelper.readParcelable(reply, MapPosition.CREATOR);
        reply.recycle();
        return mapPosition;
    }

    @Override
    public final MapPosition zzk() {
        Parcel reply = transactForReply(obtainData(), 20);
        MapPosition mapPosition = (MapPosition) ParcelHelper.readParcelable(reply, MapPosition.CREATOR);
        reply.recycle();
        return mapPosition;
    }

    @Override
    public final String zzl() {
        Parcel reply = transactForReply(obtainData(), 2);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final List zzm() {
        Parcel reply = transactForReply(obtainData(), 26);
        // Typed list read in which LatLngPoint.CREATOR builds each element, so the sender must
        // have written a typed list of matching elements.
        ArrayList createTypedArrayList = reply.createTypedArrayList(LatLngPoint.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List zzn() {
        Parcel reply = transactForReply(obtainData(), 4);
        ArrayList createTypedArrayList = reply.createTypedArrayList(LatLng.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List zzo() {
        Parcel reply = transactForReply(obtainData(), 30);
        // MarkerData.CREATOR builds each element, and a null list from the remote side comes back
        // as null.
        ArrayList createTypedArrayList = reply.createTypedArrayList(MarkerData.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void zzp() {
        // Sends code 1 with no arguments and reads nothing back.
        transact(obtainData(), 1);
    }

    @Override
    public final void zzq(boolean value) {
        Parcel data = obtainData();
        ClassLoader loader = ParcelHelper.classLoader;
        data.writeInt(value ? 1 : 0);
        transact(data, 17);
    }

    @Override
    public final void zzr(int i) {
        Parcel data = obtainData();
        data.writeInt(i);
        transact(data, 7);
    }

    @Override
    public final void zzs(MapPosition mapPosition) {
        Parcel data = obtainData();
        // Written through ParcelHelper.writeParcelable, the writer matching the readParcelable
        // used by zzj and zzk.
        ParcelHelper.writeParcelable(data, mapPosition);
        transact(data, 21);
    }

    @Override
    public final void zzt(boolean value) {
        Parcel data = obtainData();
        ClassLoader loader = ParcelHelper.classLoader;
        data.writeInt(value ? 1 : 0);
        transact(data, 13);
    }

    @Override
    public final void zzu(int i) {
        Parcel data = obtainData();
        data.writeInt(i);
        transact(data, 23);
    }

    @Override
    public final void zzv(List list) {
        Parcel data = obtainData();
        // zzv, zzw and zzx send typed lists under codes 25, 3 and 29. writeTypedList omits element
        // class names, so the receiver needs the element creator.
        data.writeTypedList(list);
        transact(data, 25);
    }

    @Override
    public final void zzw(List list) {
        Parcel data = obtainData();
        data.writeTypedList(list);
        transact(data, 3);
    }

    @Override
    public final void zzx(List list) {
        Parcel data = obtainData();
        data.writeTypedList(list);
        transact(data, 29);
    }

    @Override
    public final void zzy(MapPosition mapPosition) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, mapPosition);
        transact(data, 19);
    }

    @Override
    public final void zzz(IObjectWrapper iObjectWrapper) {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, iObjectWrapper);
        // The wrapper is written through ParcelHelper.writeInterface, the same way as the zzar
        // argument of zzD.
        transact(data, 27);
    }
}
