package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SimpleBinding;

/**
 * Holder that keeps its binding so the view can be reached again at bind time.
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public final SimpleBinding binding;

    public FooterViewHolder(SimpleBinding simpleBinding) {
        super(simpleBinding.root);
        this.binding = simpleBinding;
    }
}
