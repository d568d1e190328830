/*
 * Binds fragment_station_map: inflate inflates it unattached, optionally adds it to the parent and
 * hands it to bind, which resolves five children in a fixed order and returns a binding only when
 * every one is found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import ir.cybevik.taxi.R;

/**
 * Binding of the station map screen (fragment_station_map): header with back button and station
 * name, the map, and the confirm button.
 */
public final class FragmentStationMapBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout headerLayout;
    public final ImageView backButton;
    public final TextView titleText;
    public final MapView mapView;
    public final Button confirmButton;

    public FragmentStationMapBinding(LinearLayout root, LinearLayout headerLayout, ImageView backButton,
            TextView titleText, MapView mapView, Button confirmButton) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.backButton = backButton;
        this.titleText = titleText;
        this.mapView = mapView;
        this.confirmButton = confirmButton;
    }

    /**
     * Narrows the return type to LinearLayout, so callers get the typed root without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentStationMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_station_map, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentStationMapBinding bind(View view) {
        // id is set before each lookup and the chain stops at the first null, so id always names
        // the missing view when the exception is built; for example, a missing mapView leaves id
        // at R.id.mapView and skips the confirmButton lookup.
        int id = R.id.headerLayout;
        LinearLayout headerLayout = ViewBindings.findChildViewById(view, id);
        if (headerLayout != null) {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton != null) {
                id = R.id.titleText;
                TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = R.id.mapView;
                    MapView mapView = ViewBindings.findChildViewById(view, id);
                    if (mapView != null) {
                        id = R.id.confirmButton;
                        Button confirmButton = ViewBindings.findChildViewById(view, id);
                        if (confirmButton != null) {
                            // The root must be a LinearLayout or this cast throws
                            // ClassCastException.
                            return new FragmentStationMapBinding((LinearLayout) view, headerLayout, backButton,
                                    titleText, mapView, confirmButton);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the held id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
