/*
 * Binds the documents page layout. inflate builds the view tree, and bind looks up its three child
 * views by id and throws when any of them is absent. The constructor takes views that have already
 * been found, so bind, or inflate which calls it, is the usual way in.
 */
package lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.cybevik.taxi.R;
import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of R.layout.document_list_section, the documents page of the add-vehicle sheet: the
 * loading animation, the document rows and the text shown when the list can't be loaded.
 */
public final class FragmentVehicleListBinding implements ViewBinding {
    public final LinearLayout root;
    public final CustomLottieView lottieView;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    public FragmentVehicleListBinding(LinearLayout root, CustomLottieView lottieView, RecyclerView recyclerView, TextView emptyText) {
        this.root = root;
        this.lottieView = lottieView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentVehicleListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the layout_ attributes on the root's XML are not applied.
        return inflate(inflater, null, false);
    }

    public static FragmentVehicleListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and added by hand only when asked. parent may be null only
        // when attachToParent is false; otherwise addView throws NullPointerException.
        View view = inflater.inflate(R.layout.document_list_section, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentVehicleListBinding bind(View view) {
        int id;
        // The labelled block lets each failed lookup break out while id still holds the id that
        // was missing, so the single throw below can name it.
        missingId: {
            id = R.id.lottieView;
            // ViewBindings.findChildViewById searches the root's descendants and returns null when
            // no view has the id.
            CustomLottieView lottieView = ViewBindings.findChildViewById(view, id);
            if (lottieView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(view, id);
            if (emptyText == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so the layout's root must be one.
            return new FragmentVehicleListBinding((LinearLayout) view, lottieView, recyclerView, emptyText);
        }
        // If recyclerView is absent, id still holds R.id.recyclerView, and the message ends with
        // that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
