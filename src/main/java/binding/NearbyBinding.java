package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the vehicle document wizard: step labels, pager, documents list and form holder.
 */
public final class NearbyBinding implements ViewBinding {
    public final View root;
    public final TextView stepLabel;
    public final TextView actionLabel;
    public final ViewAnimator stepPager;
    public final View documentsContainer;
    public final Button submitButton;
    public final RecyclerView documentsList;
    public final ViewGroup formHolder;

    public NearbyBinding(View root, TextView stepLabel, TextView actionLabel, ViewAnimator stepPager, View documentsContainer, Button submitButton, RecyclerView documentsList, ViewGroup formHolder) {
        this.root = root;
        this.stepLabel = stepLabel;
        this.actionLabel = actionLabel;
        this.stepPager = stepPager;
        this.documentsContainer = documentsContainer;
        this.submitButton = submitButton;
        this.documentsList = documentsList;
        this.formHolder = formHolder;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
