/*
 * Row holder for a FileUploader binding. Its root is cast to RelativeLayout, so a binding with
 * another root type fails at construction.
 */
package app.adapters;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FileUploader;

public final class RelativeViewHolder extends RecyclerView.ViewHolder {
    public final FileUploader binding;

    public RelativeViewHolder(FileUploader fileUploader) {
        super((RelativeLayout) fileUploader.root);
        this.binding = fileUploader;
    }
}
