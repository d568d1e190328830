/*
 * Creates a map fragment delegate once both an Activity and the creator passed to a are present
 * and the inherited field a is still null. It prepares CameraUpdates, loads a zzf creator through
 * MapsLoader, wraps the returned IMapFragmentDelegate with host in a MapDelegate, and passes that
 * to onDelegateCreated. It then replays the OnMapReadyCallback objects queued in pendingCallbacks.
 * The creator and activity may arrive in either order, and calling createDelegate again after the
 * missing one is set lets it finish.
 */
package map.fragment;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.zzf;

import java.util.ArrayList;

import remote.DataStoreException;
import loader.MapsLoader;
import app.availability.LoadException;

public final class MapFragmentWrapper extends com.google.android.gms.dynamic.a_2 {
    public com.google.android.gms.dynamic.c_2 wrapper;
    public Activity activity;
    public final MapHost host;
    /**
     * Holds OnMapReadyCallback objects until a delegate exists; createDelegate delivers and then
     * clears them.
     */
    public final ArrayList pendingCallbacks = new ArrayList();

    public MapFragmentWrapper(MapHost host) {
        this.host = host;
    }

    @Override
    public final void a(com.google.android.gms.dynamic.c_2 creator) {
        this.wrapper = creator;
        this.createDelegate();
    }

    public final void createDelegate() {
        // Does nothing until both the activity and the creator are known, or while a is non-null.
        if ((this.activity != null) && (this.wrapper != null) && (this.a == null)) {
            try {
                CameraUpdates.initialize(this.activity);
                zzf loaded = MapsLoader.loadCreator(activity);
                IMapFragmentDelegate mapFragmentDelegate = loaded.zzf(new com.google.android.gms.dynamic.b_2(this.activity));
                // A null delegate returns early and leaves the queued callbacks in place.
                if (mapFragmentDelegate == null) {
                    return;
                }
                this.wrapper.onDelegateCreated(new MapDelegate(this.host, mapFragmentDelegate));

                // Hand over the callbacks that were queued before the delegate existed.
                for (Object pendingCallback : this.pendingCallbacks) {
                    ((MapDelegate) this.a).getMapAsync((OnMapReadyCallback) pendingCallback);
                }

                // Clearing after the replay keeps a later call from delivering the same callbacks
                // twice.
                this.pendingCallbacks.clear();
            } catch (LoadException ignored) {
            } catch (RemoteException e) {
                // A remote failure is rethrown as DataStoreException; a LoadException above is
                // swallowed and leaves the state unchanged, so the next call can try again.
                throw new DataStoreException(e);
            }

        }
    }
}
