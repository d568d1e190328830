/*
 * Holds a trip row's binding and the GoogleMap that MapReadyHandler assigns once that row's map is
 * ready.
 */
package app.adapters;

public final class MapViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final bindings.TripItemBinding binding;
    public com.google.android.gms.maps.GoogleMap googleMap;

    public MapViewHolder(bindings.TripItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
