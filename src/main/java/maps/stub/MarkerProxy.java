/*
 * Binder proxy for zzaj with its own transaction code for every method; no two methods here share
 * a code. Getters send an empty request with transactForResult, copy out one value (a float, int,
 * String, LatLng, or a boolean decoded from an int) and recycle the reply. Setters write their
 * arguments in parameter order and call transact without reading a reply. zzh and zzi hand their
 * reply parcels to a0_2.b instead, and zzE compares this marker with another zzaj by sending that
 * object's binder.
 */
package maps.stub;

import android.os.IBinder;
import android.os.Parcel;

import androidx.recyclerview.widget.a0_2;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.maps.model.LatLng;

public final class MarkerProxy extends binder.RemoteProxy implements zzaj {
    public MarkerProxy(IBinder binder, String interfaceToken, int binderFlavor) {
        super(binder, interfaceToken, binderFlavor);
    }

    @Override public final void zzA(String description) {
        Parcel request = this.obtainParcel();
        request.writeString(description);
        // writeString accepts null, so a null description is sent as a null string rather than
        // rejected here.
        this.transact(request, 5);
    }

    @Override public final void zzB(boolean replaceIcon) {
        Parcel request = this.obtainParcel();
        ClassLoader loader = TextSource.CLASS_LOADER;
        // true is sent as 1 and false as 0.
        request.writeInt(replaceIcon ? 1 : 0);
        this.transact(request, 14);
    }

    @Override public final void zzC(float anchorV) {
        Parcel request = this.obtainParcel();
        // zzC writes one float under code 27, zzp writes one under 25, and zzq writes two under
        // 19. The two-float form keeps the order anchorU, then anchorV.
        request.writeFloat(anchorV);
        this.transact(request, 27);
    }

    @Override public final void zzD() {
        // zzD, zzn and zzo send empty requests (codes 11, 12 and 1) with transact and read no
        // reply.
        this.transact(this.obtainParcel(), 11);
    }

    @Override public final boolean zzE(zzaj other) {
        Parcel request = this.obtainParcel();
        // The other marker's binder is written into the request. The int reply to code 16 is true
        // for any nonzero value.
        TextSource.writeBinder(request, other);
        Parcel reply = transactForResult(request, 16);
        boolean equal = reply.readInt() != 0;
        reply.recycle();
        return equal;
    }

    @Override public final boolean zzF() {
        Parcel reply = this.transactForResult(this.obtainParcel(), 10);
        ClassLoader loader = TextSource.CLASS_LOADER;
        // Codes 10, 21, 13 and 15 each return an int that becomes false only when it is 0.
        boolean showing = reply.readInt() != 0;
        reply.recycle();
        return showing;
    }

    @Override public final boolean zzG() {
        Parcel reply = this.transactForResult(this.obtainParcel(), 21);
        ClassLoader loader = TextSource.CLASS_LOADER;
        boolean draggable = reply.readInt() != 0;
        reply.recycle();
        return draggable;
    }

    @Override public final boolean zzH() {
        Parcel reply = this.transactForResult(this.obtainParcel(), 13);
        ClassLoader loader = TextSource.CLASS_LOADER;
        boolean visible = reply.readInt() != 0;
        reply.recycle();
        return visible;
    }

    @Override public final boolean zzI() {
        Parcel reply = this.transactForResult(this.obtainParcel(), 15);
        ClassLoader loader = TextSource.CLASS_LOADER;
        boolean clickable = reply.readInt() != 0;
        reply.recycle();
        return clickable;
    }

    @Override public final float zzd() {
        // The float is copied out before recycle; codes 23 and 28 are read the same way in zze and
        // zzf.
        Parcel reply = transactForResult(this.obtainParcel(), 26);
        float infoWindowAnchorU = reply.readFloat();
        reply.recycle();
        return infoWindowAnchorU;
    }

    @Override public final float zze() {
        Parcel response = this.transactForResult(this.obtainParcel(), 23);
        float zIndex = response.readFloat();
        response.recycle();
        return zIndex;
    }

    @Override public final float zzf() {
        Parcel response = this.transactForResult(this.obtainParcel(), 28);
        float rotation = response.readFloat();
        response.recycle();
        return rotation;
    }

    @Override public final int zzg() {
        // Despite its name, this variable holds the reply to code 17. One int is read from it
        // before it is recycled.
        Parcel request = this.transactForResult(this.obtainParcel(), 17);
        int height = request.readInt();
        request.recycle();
        return height;
    }

    @Override public final IObjectWrapper zzh() {
        // The reply to code 34 (and to code 30 in zzi) goes straight to a0_2.b and is not recycled
        // in these methods.
        return a0_2.b(this.transactForResult(this.obtainParcel(), 34));
    }

    @Override public final IObjectWrapper zzi() {
        return a0_2.b(this.transactForResult(this.obtainParcel(), 30));
    }

    @Override public final LatLng zzj() {
        Parcel response = this.transactForResult(this.obtainParcel(), 4);
        // readParcelable rebuilds the LatLng from the reply using LatLng.CREATOR, and the result
        // is kept before the reply is recycled.
        LatLng position = (LatLng) TextSource.readParcelable(response, LatLng.CREATOR);
        response.recycle();
        return position;
    }

    @Override public final String zzk() {
        Parcel response = this.transactForResult(this.obtainParcel(), 2);
        // Codes 2, 8 and 6 each answer with one String, which comes back as null if a null string
        // was written.
        String title = response.readString();
        response.recycle();
        return title;
    }

    @Override public final String zzl() {
        Parcel response = this.transactForResult(this.obtainParcel(), 8);
        String id = response.readString();
        response.recycle();
        return id;
    }

    @Override public final String zzm() {
        Parcel response = this.transactForResult(this.obtainParcel(), 6);
        String snippet = response.readString();
        response.recycle();
        return snippet;
    }

    @Override public final void zzn() {
        this.transact(this.obtainParcel(), 12);
    }

    @Override public final void zzo() {
        this.transact(this.obtainParcel(), 1);
    }

    @Override public final void zzp(float anchorU) {
        Parcel request = this.obtainParcel();
        request.writeFloat(anchorU);
        this.transact(request, 25);
    }

    @Override public final void zzq(float anchorU, float anchorV) {
        // zzq(0.5f, 1.0f) puts 0.5 and then 1.0 into the request. The receiver reads them in that
        // order, so the argument order is the wire order.
        Parcel request = this.obtainParcel();
        request.writeFloat(anchorU);
        request.writeFloat(anchorV);
        this.transact(request, 19);
    }

    @Override public final void zzr(boolean clickable) {
        Parcel request = this.obtainParcel();
        ClassLoader loader = TextSource.CLASS_LOADER;
        // The boolean setters here (codes 9 and 20, like 14 above) encode true as 1 and false as
        // 0.
        request.writeInt(clickable ? 1 : 0);
        this.transact(request, 9);
    }

    @Override public final void zzs(boolean flat) {
        Parcel request = this.obtainParcel();
        ClassLoader loader = TextSource.CLASS_LOADER;
        request.writeInt(flat ? 1 : 0);
        this.transact(request, 20);
    }

    @Override public final void zzt(IObjectWrapper drawer) {
        Parcel request = this.obtainParcel();
        // zzt, zzu and zzz all send an IObjectWrapper through TextSource.writeBinder and differ
        // only in their codes: 18, 33 and 29.
        TextSource.writeBinder(request, drawer);
        this.transact(request, 18);
    }

    @Override public final void zzu(IObjectWrapper anchorPoint) {
        Parcel request = this.obtainParcel();
        TextSource.writeBinder(request, anchorPoint);
        this.transact(request, 33);
    }

    @Override public final void zzv(float infoWindowAnchorU, float infoWindowAnchorV) {
        Parcel request = this.obtainParcel();
        request.writeFloat(infoWindowAnchorU);
        // Same two-float layout as zzq, but under code 24.
        request.writeFloat(infoWindowAnchorV);
        this.transact(request, 24);
    }

    @Override public final void zzw(LatLng position) {
        Parcel request = this.obtainParcel();
        // The position is written by TextSource.writeParcelable under code 3; zzj reads a LatLng
        // back from code 4 using LatLng.CREATOR.
        TextSource.writeParcelable(request, position);
        this.transact(request, 3);
    }

    @Override public final void zzx(float opacity) {
        Parcel request = this.obtainParcel();
        request.writeFloat(opacity);
        this.transact(request, 22);
    }

    @Override public final void zzy(String id) {
        Parcel request = this.obtainParcel();
        // The String is written as given, null included, under code 7, while zzl reads its String
        // from a different code, 8.
        request.writeString(id);
        this.transact(request, 7);
    }

    @Override public final void zzz(IObjectWrapper icon) {
        Parcel request = this.obtainParcel();
        TextSource.writeBinder(request, icon);
        this.transact(request, 29);
    }
}
