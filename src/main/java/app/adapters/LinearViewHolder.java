/*
 * Holds a FileUploader binding for a RecyclerView row, casting its root to LinearLayout as the
 * item view.
 */
package app.adapters;

import android.widget.LinearLayout;

public final class LinearViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final app.binding.FileUploader binding;

    public LinearViewHolder(app.binding.FileUploader fileUploader) {
        super((LinearLayout) fileUploader.root);
        this.binding = fileUploader;
    }
}
