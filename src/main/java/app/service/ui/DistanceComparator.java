/*
 * Comparator for WaitingServiceModel items that orders them by ascending distance from a fixed
 * origin, using the owning fragment's distanceKm helper.
 */
package app.service.ui;

import com.google.android.gms.maps.model.LatLng;

import java.util.Comparator;

import app.model.WaitingServiceModel;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders waiting services nearest-first relative to {@link #origin}.
 */
public final class DistanceComparator implements Comparator {

    public final AvailableServiceDialogFragment owner;
    public final LatLng origin;

    public DistanceComparator(AvailableServiceDialogFragment owner, LatLng origin) {
        this.owner = owner;
        this.origin = origin;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Each comparison recomputes both distances instead of caching them, so sorting n items
        // calls distanceKm on the order of n log n times.
        return ComparisonsKt.compareValues(
                AvailableServiceDialogFragment.distanceKm(owner, ((WaitingServiceModel) o1).location, origin),
                AvailableServiceDialogFragment.distanceKm(owner, ((WaitingServiceModel) o2).location, origin));
    }
}
