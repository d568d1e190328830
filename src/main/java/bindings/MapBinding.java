package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the home map screen as the location menu sees it.
 */
public final class MapBinding implements ViewBinding {
    public final View root;
    public final View emptyLocationView;
    public final View savedLocationView;

    public MapBinding(View root, View emptyLocationView, View savedLocationView) {
        this.root = root;
        this.emptyLocationView = emptyLocationView;
        this.savedLocationView = savedLocationView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
