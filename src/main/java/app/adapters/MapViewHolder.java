package app.adapters;

/**
 * Row holder for trip items; googleMap stays null until the row's map is ready.
 */
public final class MapViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final bindings.TripItemBinding binding;
    public map.fragment.CameraUpdater googleMap;

    public MapViewHolder(bindings.TripItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
