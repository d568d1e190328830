/*
 * Holds one trip row's TripItemBinding2 together with the TripAdapter that created it, both of
 * which onBindViewHolder reads. The constructor passes the row root and the bold typeface to
 * e_2.J.
 */
package app.adapters;

import android.support.v4.media.session.e_2;

import androidx.recyclerview.widget.RecyclerView;

import bindings.TripItemBinding2;
import app.di.VehicleDocumentApi;

public final class TripViewHolder extends RecyclerView.ViewHolder {
    public final TripItemBinding2 binding;
    public final TripAdapter adapter;

    public TripViewHolder(TripAdapter tripAdapter, TripItemBinding2 tripItemBinding2) {
        super(tripItemBinding2.root);
        this.adapter = tripAdapter;
        this.binding = tripItemBinding2;
        e_2.J(tripItemBinding2.root, VehicleDocumentApi.getBoldTypeface());
    }
}
