package app.adapters;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import model.StationModel;
import app.prefs.CollectorWrapperFlow;

/**
 * Click listener for station rows of RequestListAdapter; the order of the constructor arguments
 * decides the kind.
 */
public final class MapActionListener implements View.OnClickListener {
    public final int kind;
    public final StationModel item;
    public final RequestListAdapter owner;

    // Kind 0: passes the address position to onSelect
    public MapActionListener(RequestListAdapter owner, StationModel item) {
        this.kind = 0;
        this.owner = owner;
        this.item = item;
    }

    // Kind 1: stores a copy of the address as the source and calls onCancel
    public MapActionListener(StationModel item, RequestListAdapter owner) {
        this.kind = 1;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                StationModel addr = item;
                LatLng latLng = addr.location;
                // An address with no latLng sends 0.0, 0.0 instead of null.
                owner.onSelect.invoke(new LatLng(latLng != null ? latLng.latitude : 0.0, latLng != null ? latLng.longitude : 0.0));
                return;
            default:
                // Kind 1
                StationModel newSource = new StationModel();
                StationModel it = item;
                newSource.code = it.code;
                newSource.name = it.name;
                newSource.location = it.location;
                newSource.countService = it.countService;
                newSource.driverRegisteredCount = it.driverRegisteredCount;
                newSource.distance = it.distance;
                CollectorWrapperFlow.DEFAULT.source = newSource;
                owner.onCancel.invoke();
        }
    }
}
