/*
 * Holds an OtherBinding for a RecyclerView row, using its root view as the holder's item view.
 */
package app.adapters;

public final class BindingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final app.viewbinding.OtherBinding binding;

    public BindingViewHolder(app.viewbinding.OtherBinding listRowBinding) {
        super(listRowBinding.root);
        this.binding = listRowBinding;
    }
}
