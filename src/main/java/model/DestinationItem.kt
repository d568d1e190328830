package model

import com.google.android.gms.maps.model.LatLng

/** One destination of a trip request: its address text and map location. */
data class DestinationItem(val address: String, val location: LatLng)
