package app.adapters;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import app.model.AddressModel;
import app.prefs.CollectorWrapperFlow;

/**
 * Click listener for address rows of RequestListAdapter; the order of the constructor arguments
 * decides the kind.
 */
public final class MapActionListener implements View.OnClickListener {
    public final int kind;
    public final AddressModel item;
    public final RequestListAdapter owner;

    // Kind 0: passes the address position to onSelect
    public MapActionListener(RequestListAdapter owner, AddressModel item) {
        this.kind = 0;
        this.owner = owner;
        this.item = item;
    }

    // Kind 1: stores a copy of the address as the source and calls onCancel
    public MapActionListener(AddressModel item, RequestListAdapter owner) {
        this.kind = 1;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AddressModel addr = item;
                LatLng latLng = addr.latLng;
                // An address with no latLng sends 0.0, 0.0 instead of null.
                owner.onSelect.invoke(new LatLng(latLng != null ? latLng.latitude : 0.0, latLng != null ? latLng.longitude : 0.0));
                return;
            default:
                // Kind 1
                AddressModel newSource = new AddressModel();
                AddressModel it = item;
                newSource.id = it.id;
                newSource.title = it.title;
                newSource.latLng = it.latLng;
                newSource.city = it.city;
                newSource.province = it.province;
                newSource.postalCode = it.postalCode;
                CollectorWrapperFlow.DEFAULT.source = newSource;
                owner.onCancel.invoke();
        }
    }
}
