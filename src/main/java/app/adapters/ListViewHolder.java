/*
 * Holds a DialogBinding for a RecyclerView row together with a ChatMessageSender reference; the
 * binding's root, cast to LinearLayout, becomes the item view.
 */
package app.adapters;

import android.widget.LinearLayout;

import app.viewbinding.DialogBinding;

public final class ListViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ChatMessageSender adapter;
    public final DialogBinding binding;

    public ListViewHolder(ChatMessageSender chatMessageSender, DialogBinding dialogBinding) {
        super((LinearLayout) dialogBinding.root);
        this.adapter = chatMessageSender;
        this.binding = dialogBinding;
    }
}
