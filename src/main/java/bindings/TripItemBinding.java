/*
 * Stores the views of a service request row, including a MapView, as final fields set once by the
 * constructor. getRoot returns the outer LinearLayout, which is also kept as the View-typed
 * rootView, so either name reaches the same object.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;

import app.binding.FileUploader;

import com.google.android.gms.maps.MapView;
import com.google.android.material.chip.ChipGroup;

import ir.cybevik.taxi.custom_view.CustomLottieView;


/**
 * Binding of the service request row with its map of TripAdapter2 (layout 2131427444): chips,
 * price card, description row, address rows, map, texts and the accept button.
 */
public final class TripItemBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * submitButton is the only real Button; moreButton is a TextView.
     */
    public final Button submitButton;
    public final ChipGroup chipGroup;
    public final View rootView;
    public final FileUploader priceBlock;
    public final LinearLayout container, row1, row2;
    public final CustomLottieView loadingView;
    /**
     * A MapView needs its host to forward lifecycle calls such as onCreate and onResume before it
     * draws a map; this binding only holds the reference.
     */
    public final MapView mapView;
    public final TextView title, statusText, address0, address1, address2, priceText, extraInfo, reserveText, moreButton;
    public final ViewFlipper viewFlipper;

    /**
     * There is no separate rootView argument, because root fills both fields. The nine TextViews
     * share a type, so swapping two of them in a call compiles but shows text in the wrong place.
     */
    public TripItemBinding(LinearLayout root, Button submitButton, ChipGroup chipGroup, FileUploader priceBlock, LinearLayout container, LinearLayout row1, LinearLayout row2, CustomLottieView loadingView, MapView mapView, TextView title, TextView statusText, TextView address0, TextView address1, TextView address2, TextView priceText, TextView extraInfo, TextView reserveText, TextView moreButton, ViewFlipper viewFlipper) {
        this.root = root;
        this.rootView = root;
        this.submitButton = submitButton;
        this.chipGroup = chipGroup;
        this.priceBlock = priceBlock;
        this.container = container;
        this.row1 = row1;
        this.row2 = row2;
        this.loadingView = loadingView;
        this.mapView = mapView;
        this.title = title;
        this.statusText = statusText;
        this.address0 = address0;
        this.address1 = address1;
        this.address2 = address2;
        this.priceText = priceText;
        this.extraInfo = extraInfo;
        this.reserveText = reserveText;
        this.moreButton = moreButton;
        this.viewFlipper = viewFlipper;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
