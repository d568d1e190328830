/*
 * Binder proxy for zzn that gives each method its own transaction code and moves values of several
 * wire types: double, float, int, String, LatLng, booleans as ints, and lists. Getters send an
 * empty request through transactForResult, copy one value out and recycle the reply. Setters write
 * their arguments and send them with transact without reading a reply. zzj passes its reply to
 * a0_2.b, and zzy compares this shape with another zzn by sending that object's binder.
 */
package maps.stub;

import android.os.IBinder;
import android.os.Parcel;

import androidx.recyclerview.widget.a0_2;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzn;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class ShapeProxy extends binder.RemoteProxy implements zzn {
    public ShapeProxy(IBinder binder, String interfaceToken, int binderFlavor) {
        super(binder, interfaceToken, binderFlavor);
    }

    @Override public final boolean zzA() {
        // Codes 16 and 20 (zzz) return an int that reads as true unless it is 0.
        Parcel reply = transactForResult(this.obtainParcel(), 16);
        ClassLoader loader = TextSource.CLASS_LOADER;
        boolean value = reply.readInt() != 0;
        reply.recycle();
        return value;
    }

    @Override public final double zzd() {
        // readDouble matches the eight-byte double in the reply to code 6; zzr sends the same type
        // with writeDouble under code 5.
        Parcel reply = this.transactForResult(this.obtainParcel(), 6);
        double value = reply.readDouble();
        reply.recycle();
        return value;
    }

    @Override public final float zze() {
        Parcel reply = transactForResult(this.obtainParcel(), 8);
        float value = reply.readFloat();
        reply.recycle();
        return value;
    }

    @Override public final float zzf() {
        Parcel reply = this.transactForResult(this.obtainParcel(), 14);
        float value = reply.readFloat();
        reply.recycle();
        return value;
    }

    @Override public final int zzg() {
        Parcel reply = transactForResult(this.obtainParcel(), 12);
        // Codes 12, 10 and 18 each answer with a single int, which is copied out before the reply
        // is recycled.
        int value = reply.readInt();
        reply.recycle();
        return value;
    }

    @Override public final int zzh() {
        Parcel reply = this.transactForResult(this.obtainParcel(), 10);
        int value = reply.readInt();
        reply.recycle();
        return value;
    }

    @Override public final int zzi() {
        Parcel reply = transactForResult(this.obtainParcel(), 18);
        int value = reply.readInt();
        reply.recycle();
        return value;
    }

    @Override public final IObjectWrapper zzj() {
        // The reply to code 24 goes directly into a0_2.b and is not recycled here.
        return a0_2.b(this.transactForResult(this.obtainParcel(), 24));
    }

    @Override public final LatLng zzk() {
        Parcel reply = transactForResult(this.obtainParcel(), 4);
        LatLng value = (LatLng) TextSource.readParcelable(reply, LatLng.CREATOR);
        reply.recycle();
        return value;
    }

    @Override public final String zzl() {
        Parcel reply = this.transactForResult(this.obtainParcel(), 2);
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    @Override public final List zzm() {
        Parcel reply = transactForResult(this.obtainParcel(), 22);
        // createTypedArrayList rebuilds each element with model.LatLngPoint.CREATOR and returns
        // null if a null list was written. A list written as empty comes back as an empty
        // ArrayList.
        ArrayList value = reply.createTypedArrayList(model.LatLngPoint.CREATOR);
        reply.recycle();
        return value;
    }

    @Override public final void zzn() {
        this.transact(this.obtainParcel(), 1);
    }

    @Override public final void zzo(LatLng coordinate) {
        Parcel request = this.obtainParcel();
        // The coordinate is written by TextSource.writeParcelable under code 3; zzk reads a LatLng
        // back from code 4.
        TextSource.writeParcelable(request, coordinate);
        this.transact(request, 3);
    }

    @Override public final void zzp(boolean visible) {
        Parcel request = this.obtainParcel();
        ClassLoader loader = TextSource.CLASS_LOADER;
        // true goes out as 1 and false as 0, both here for code 19 and below for code 15.
        request.writeInt(visible ? 1 : 0);
        this.transact(request, 19);
    }

    @Override public final void zzq(int jointType) {
        Parcel request = this.obtainParcel();
        // zzq and zzs each send one raw int, under codes 11 and 9, and no range check happens on
        // this side.
        request.writeInt(jointType);
        this.transact(request, 11);
    }

    @Override public final void zzr(double radius) {
        Parcel request = this.obtainParcel();
        request.writeDouble(radius);
        this.transact(request, 5);
    }

    @Override public final void zzs(int fillColor) {
        Parcel request = this.obtainParcel();
        request.writeInt(fillColor);
        this.transact(request, 9);
    }

    @Override public final void zzt(List holes) {
        Parcel request = this.obtainParcel();
        // writeTypedList writes the element count and then each entry with a null-or-present
        // marker, so a two-element list goes out as a count of 2 followed by two entries. Every
        // non-null element must be Parcelable, and a null list is written as a count of -1.
        request.writeTypedList(holes);
        this.transact(request, 21);
    }

    @Override public final void zzu(float strokeWidth) {
        Parcel request = this.obtainParcel();
        // zzu and zzx each send a single float, under codes 7 and 13.
        request.writeFloat(strokeWidth);
        this.transact(request, 7);
    }

    @Override public final void zzv(IObjectWrapper wrapper) {
        Parcel request = this.obtainParcel();
        TextSource.writeBinder(request, wrapper);
        this.transact(request, 23);
    }

    @Override public final void zzw(boolean geodesic) {
        Parcel request = this.obtainParcel();
        ClassLoader loader = TextSource.CLASS_LOADER;
        request.writeInt(geodesic ? 1 : 0);
        this.transact(request, 15);
    }

    @Override public final void zzx(float zIndex) {
        Parcel request = this.obtainParcel();
        request.writeFloat(zIndex);
        this.transact(request, 13);
    }

    @Override public final boolean zzy(zzn other) {
        Parcel request = this.obtainParcel();
        TextSource.writeBinder(request, other);
        // The other shape's binder is written first, and the int reply to code 17 reads as true
        // for any nonzero value.
        Parcel reply = transactForResult(request, 17);
        boolean equal = reply.readInt() != 0;
        reply.recycle();
        return equal;
    }

    @Override public final boolean zzz() {
        Parcel reply = this.transactForResult(this.obtainParcel(), 20);
        ClassLoader loader = TextSource.CLASS_LOADER;
        boolean clickable = reply.readInt() != 0;
        reply.recycle();
        return clickable;
    }
}
