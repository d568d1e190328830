/*
 * Binder proxy for zzx that maps each interface method to its own transaction code on the wrapped
 * IBinder. Getters send an empty request through transactForResult, read one value of the declared
 * type from the reply and recycle it. Setters write their arguments into the request in parameter
 * order and send it with transact, reading nothing back. Booleans travel as ints: 1 or 0 going
 * out, and any nonzero value read as true coming back. zzj is the one getter whose reply goes on
 * to a0_2.b instead of being read and recycled here.
 */
package maps.stub;

import android.os.IBinder;
import android.os.Parcel;

import androidx.recyclerview.widget.a0_2;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GroundOverlayProxy extends binder.RemoteProxy implements zzx {
    public GroundOverlayProxy(IBinder binder, String interfaceToken, int binderFlavor) {
        super(binder, interfaceToken, binderFlavor);
    }

    @Override public final boolean zzA() {
        // Code 23 answers with an int. A reply of 0 gives false and any other value gives true;
        // code 16 in zzB works the same way.
        Parcel reply = transactForResult(this.obtainParcel(), 23);
        ClassLoader loader = TextSource.CLASS_LOADER;
        boolean value = reply.readInt() != 0;
        reply.recycle();
        return value;
    }

    @Override public final boolean zzB() {
        Parcel reply = this.transactForResult(this.obtainParcel(), 16);
        ClassLoader loader = TextSource.CLASS_LOADER;
        boolean value = reply.readInt() != 0;
        reply.recycle();
        return value;
    }

    @Override public final float zzd() {
        Parcel reply = transactForResult(this.obtainParcel(), 12);
        // The float is copied into a local before recycle, because the parcel must not be read
        // once it is back in the pool.
        float value = reply.readFloat();
        reply.recycle();
        return value;
    }

    @Override public final float zze() {
        Parcel reply = this.transactForResult(this.obtainParcel(), 8);
        float value = reply.readFloat();
        reply.recycle();
        return value;
    }

    @Override public final float zzf() {
        Parcel reply = transactForResult(this.obtainParcel(), 18);
        float value = reply.readFloat();
        reply.recycle();
        return value;
    }

    @Override public final float zzg() {
        Parcel reply = this.transactForResult(this.obtainParcel(), 7);
        float value = reply.readFloat();
        reply.recycle();
        return value;
    }

    @Override public final float zzh() {
        Parcel reply = transactForResult(this.obtainParcel(), 14);
        float value = reply.readFloat();
        reply.recycle();
        return value;
    }

    @Override public final int zzi() {
        Parcel reply = this.transactForResult(this.obtainParcel(), 20);
        int value = reply.readInt();
        reply.recycle();
        return value;
    }

    @Override public final IObjectWrapper zzj() {
        // The reply to code 25 goes straight into a0_2.b and that result is returned. This method
        // does not recycle the reply itself.
        return a0_2.b(transactForResult(this.obtainParcel(), 25));
    }

    @Override public final LatLng zzk() {
        Parcel reply = this.transactForResult(this.obtainParcel(), 4);
        // TextSource.readParcelable is given LatLng.CREATOR as the factory for the object in the
        // reply, and the result is held before the reply is recycled.
        LatLng value = (LatLng) TextSource.readParcelable(reply, LatLng.CREATOR);
        reply.recycle();
        return value;
    }

    @Override public final LatLngBounds zzl() {
        Parcel reply = transactForResult(this.obtainParcel(), 10);
        // Same pattern as zzk, but it uses LatLngBounds.CREATOR and code 10 instead of code 4.
        LatLngBounds value = (LatLngBounds) TextSource.readParcelable(reply, LatLngBounds.CREATOR);
        reply.recycle();
        return value;
    }

    @Override public final String zzm() {
        Parcel reply = this.transactForResult(this.obtainParcel(), 2);
        // readString returns null when a null string was written, so zzm can return null.
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    @Override public final void zzn() {
        // Code 1 carries no arguments and goes through transact, so no reply is read and nothing
        // is recycled here.
        this.transact(this.obtainParcel(), 1);
    }

    @Override public final void zzo(float bearing) {
        Parcel params = this.obtainParcel();
        // The argument must be written before transact is called; a write after the call would
        // never reach the remote side.
        params.writeFloat(bearing);
        this.transact(params, 11);
    }

    @Override public final void zzp(boolean visible) {
        Parcel params = this.obtainParcel();
        ClassLoader loader = TextSource.CLASS_LOADER;
        // A boolean goes out as int 1 or 0, which matches the nonzero test the getters apply to
        // replies.
        params.writeInt(visible ? 1 : 0);
        this.transact(params, 22);
    }

    @Override public final void zzq(float width) {
        Parcel params = this.obtainParcel();
        params.writeFloat(width);
        this.transact(params, 5);
    }

    @Override public final void zzr(float anchorU, float anchorV) {
        Parcel params = this.obtainParcel();
        // The floats go in the order anchorU, then anchorV, and the receiver reads them by
        // position. For example, zzr(0.5f, 1f) arrives as 0.5 followed by 1, so swapping these two
        // writes swaps the values the receiver sees.
        params.writeFloat(anchorU);
        params.writeFloat(anchorV);
        this.transact(params, 6);
    }

    @Override public final void zzs(IObjectWrapper icon) {
        Parcel params = this.obtainParcel();
        // zzs and zzv both write an IObjectWrapper with TextSource.writeBinder. Only their codes,
        // 21 and 24, decide which remote handler receives it.
        TextSource.writeBinder(params, icon);
        this.transact(params, 21);
    }

    @Override public final void zzt(LatLng position) {
        Parcel params = this.obtainParcel();
        // zzt and zzu send a LatLng and a LatLngBounds through the same TextSource.writeParcelable
        // helper, under codes 3 and 9.
        TextSource.writeParcelable(params, position);
        this.transact(params, 3);
    }

    @Override public final void zzu(LatLngBounds bounds) {
        Parcel params = this.obtainParcel();
        TextSource.writeParcelable(params, bounds);
        this.transact(params, 9);
    }

    @Override public final void zzv(IObjectWrapper icon) {
        Parcel params = this.obtainParcel();
        TextSource.writeBinder(params, icon);
        this.transact(params, 24);
    }

    @Override public final void zzw(float zIndex) {
        Parcel params = this.obtainParcel();
        params.writeFloat(zIndex);
        this.transact(params, 17);
    }

    @Override public final void zzx(boolean clickable) {
        Parcel params = this.obtainParcel();
        ClassLoader loader = TextSource.CLASS_LOADER;
        params.writeInt(clickable ? 1 : 0);
        this.transact(params, 15);
    }

    @Override public final void zzy(float transparency) {
        Parcel params = this.obtainParcel();
        params.writeFloat(transparency);
        this.transact(params, 13);
    }

    @Override public final boolean zzz(zzx other) {
        Parcel params = this.obtainParcel();
        // The other overlay's binder is written into the request before transactForResult. Code 19
        // answers with an int that is read as a boolean.
        TextSource.writeBinder(params, other);
        Parcel reply = transactForResult(params, 19);
        boolean equal = reply.readInt() != 0;
        reply.recycle();
        return equal;
    }
}
