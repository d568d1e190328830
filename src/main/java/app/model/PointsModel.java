/*
 * Immutable latitude and longitude pair kept as text. The constructor rejects null for either
 * value, and equality and hashing use both strings.
 */
package app.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.checks.NullChecks;

public final class PointsModel {

    @NotNull
    public final String lat;
    @NotNull
    public final String lng;

    public PointsModel(@NotNull String lat, @NotNull String lng) {
        // Both checks run before any field is assigned, so a rejected argument throws before an
        // instance exists.
        NullChecks.checkNotNull("lat", lat);
        NullChecks.checkNotNull("lng", lng);

        this.lat = lat;
        this.lng = lng;
    }

    @NotNull
    @Override
    public final String toString() {
        return "PointsModel(lat=" + this.lat + ", lng=" + this.lng + ")";
    }

    @Override
    public final int hashCode() {
        // Coordinates hash as text: lat "a" and lng "b" give 97 * 31 + 98 = 3105, and "1.0" and
        // "1.00" hash differently although they denote the same number.
        int result = this.lat.hashCode() * 31;
        result += this.lng.hashCode();
        return result;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof PointsModel) {
                PointsModel model = (PointsModel)other;
                if (NullChecks.areEqual(this.lat, model.lat) && NullChecks.areEqual(this.lng, model.lng)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
