package app.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * Immutable address with its map position. lable is always the empty string here.
 */
public final class AddressModel {
    public final String address;
    public final LatLng latLng;
    public final String lable;
    /** The address's row id; addresses built here always have id 0 (see hashCode). */
    public final int id = 0;

    public AddressModel(String address, LatLng latLng) {
        this.address = address;
        this.latLng = latLng;
        this.lable = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj instanceof AddressModel){
            AddressModel a = (AddressModel) obj;
            // Two models are equal only when address, latLng and lable all match.
            if (this.address.equals( (   a.address)   ) && this.latLng.equals(a.latLng) && this.lable.equals(a.lable))
                return true;
            else
                return false;
        }
        return  false;
    }

    /**
     * The fixed constants are the same for every instance, so they shift every hash alike and keep
     * it consistent with equals.
     */
    @Override
    public int hashCode() {
        // id is always 0, isOrigin always true, icon always the same drawable and hasLocation always 0
        int hash = address.hashCode();
        hash = 31 * hash + latLng.hashCode();
        hash = 31 * hash; // id
        hash = 31 * hash + 1231; // isOrigin
        hash = 31 * hash + 2131165503; // icon
        hash = 31 * hash + lable.hashCode();
        hash = 31 * hash; // hasLocation
        return hash;
    }

    @Override
    public String toString() {
        return "AddressesModel(address="+address+", latLng="+latLng+", id=0, isOrigin=true, icon=2131165503, lable="+lable+", hasLocation=0)";
    }
}
