/*
 * Implements the zzaz interface as a binder client with one call that sends three ints and reads
 * back a TileData2.
 */
package maps.stub;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.maps.zzaz;

import binder.RemoteProxy;
import model.TileData2;

public final class TileProviderProxy extends RemoteProxy implements zzaz {
    public TileProviderProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }

    @Override
    public final TileData2 zzb(int i, int i2, int i3) {
        // Writes the ints in argument order, i, i2 then i3, and decodes the reply with
        // TileData2.CREATOR before recycling it.
        Parcel data = obtainData();
        data.writeInt(i);
        data.writeInt(i2);
        data.writeInt(i3);
        Parcel reply = transactForReply(data, 1);
        TileData2 tileData2 = (TileData2) ParcelHelper.readParcelable(reply, TileData2.CREATOR);
        reply.recycle();
        return tileData2;
    }
}
