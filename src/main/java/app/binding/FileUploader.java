package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the download progress view: bar and percentage text.
 */
public final class FileUploader implements ViewBinding {
    public final View root;
    public final ProgressBar progressBar;
    public final TextView progressText;

    public FileUploader(View root, ProgressBar progressBar, TextView progressText) {
        this.root = root;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
