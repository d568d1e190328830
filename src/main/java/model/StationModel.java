/*
 * Holds one station's numbers and map point as plain mutable fields. Nothing is checked or
 * computed here, so unset ints stay 0 and location stays null.
 */
package model;

import com.google.android.gms.maps.model.LatLng;

/** A station (taxi zone) row of the station list, filled field by field from the server's JSON. */
public final class StationModel {
    public int code;
    public String name;
    public int countService;
    public int driverRegisteredCount;
    public int distance;
    public LatLng location;
}
