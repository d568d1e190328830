/*
 * Follows the view-binding pattern: inflate() builds the layout and bind() finds the four required
 * child views by id, failing if any is absent. Every inflate overload ends in the three-argument
 * one, which never lets the inflater attach the view and adds it itself when asked.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.cybevik.taxi.R;

/**
 * Binding of the vehicle list screen: title, back, list and add button.
 */
public final class FragmentVehicleListBinding implements ViewBinding {
    public final ViewGroup root;
    public final TextView titleText;
    public final ImageView headerButton;
    public final RecyclerView vehicleList;
    public final Button actionButton;

    public FragmentVehicleListBinding(ViewGroup root, TextView titleText, ImageView headerButton, RecyclerView vehicleList, Button actionButton) {
        this.root = root;
        this.titleText = titleText;
        this.headerButton = headerButton;
        this.vehicleList = vehicleList;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentVehicleListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentVehicleListBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout params set on the XML root are not applied.
        return inflate(inflater, null, false);
    }

    public static FragmentVehicleListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView keeps the root's params from parent and
        // still returns the inflated view itself, not the parent.
        View view = inflater.inflate(R.layout.fragment_vehicle_list, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentVehicleListBinding bind(View view) {
        // id holds the last id assigned, for the error message below.
        int id = 0;
        TextView titleText = ViewBindings.findChildViewById(view, id = R.id.titleText);
        ImageView headerButton = ViewBindings.findChildViewById(view, id = R.id.headerButton);
        RecyclerView vehicleList = ViewBindings.findChildViewById(view, id = R.id.vehicleList);
        Button actionButton = ViewBindings.findChildViewById(view, id = R.id.actionButton);
        if (titleText != null && headerButton != null && vehicleList != null && actionButton != null) {
            // The root is cast to ViewGroup, so the layout's root element must be one.
            return new FragmentVehicleListBinding((ViewGroup) view, titleText, headerButton, vehicleList, actionButton);
        }
        // getResourceName turns the id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
