/*
 * Gives the taximeter screen typed references to its live fare, time, distance and speed texts,
 * the origin and destination buttons, a separate summary block and the finish button, so screen
 * code updates them without repeated lookups. inflate always inflates activity_taximeter
 * unattached, adds it to the parent when asked and hands the inflated root to bind. bind searches
 * below that root for all eighteen child ids and builds the holder only when every one was found,
 * throwing otherwise. Fields are final and set once, so each holder is tied to one inflated tree;
 * inflating again yields a new holder with new views.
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

import ir.cybevik.taxi.R;

/**
 * Binding of the taximeter screen (layout activity_taximeter): clock, fare and trip figures, the
 * navigation controls, the trip summary and the finish button.
 */
public final class ReplayOverlayHolder implements ViewBinding {
    /**
     * The inflated top view, which getRoot returns; bind casts it, so the layout's top element has
     * to be a LinearLayout.
     */
    public final LinearLayout root;
    public final ImageView backButton;
    /**
     * These are the live figures; the summary views further down are distinct objects, so writing
     * one set leaves the other unchanged.
     */
    public final TextView clockView;
    public final TextView priceView;
    public final TextView durationView;
    public final TextView stopTimeView;
    public final TextView distanceView;
    public final TextView speedView;
    public final LinearLayout controlsLayout;
    /**
     * bind requires all four point buttons, so the layout must carry every destination button even
     * when a trip uses fewer points.
     */
    public final Button originButton;
    public final Button firstDestinationButton;
    public final Button secondDestinationButton;
    public final Button thirdDestinationButton;
    /**
     * A second container, distinct from controlsLayout; bind requires both.
     */
    public final LinearLayout summaryLayout;
    public final TextView summaryDurationView;
    public final TextView summaryStopTimeView;
    public final TextView summaryDistanceView;
    public final TextView summaryPriceView;
    public final Button finishButton;

    /**
     * Assigns the views without checks; only bind confirms that none is null before calling it.
     */
    public ReplayOverlayHolder(LinearLayout root, ImageView backButton, TextView clockView, TextView priceView, TextView durationView, TextView stopTimeView, TextView distanceView, TextView speedView, LinearLayout controlsLayout, Button originButton, Button firstDestinationButton, Button secondDestinationButton, Button thirdDestinationButton, LinearLayout summaryLayout, TextView summaryDurationView, TextView summaryStopTimeView, TextView summaryDistanceView, TextView summaryPriceView, Button finishButton) {
        this.root = root;
        this.backButton = backButton;
        this.clockView = clockView;
        this.priceView = priceView;
        this.durationView = durationView;
        this.stopTimeView = stopTimeView;
        this.distanceView = distanceView;
        this.speedView = speedView;
        this.controlsLayout = controlsLayout;
        this.originButton = originButton;
        this.firstDestinationButton = firstDestinationButton;
        this.secondDestinationButton = secondDestinationButton;
        this.thirdDestinationButton = thirdDestinationButton;
        this.summaryLayout = summaryLayout;
        this.summaryDurationView = summaryDurationView;
        this.summaryStopTimeView = summaryStopTimeView;
        this.summaryDistanceView = summaryDistanceView;
        this.summaryPriceView = summaryPriceView;
        this.finishButton = finishButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * With no parent, nothing is attached, and the root's XML layout parameters are not applied
     * until the view is added somewhere.
     */
    public static ReplayOverlayHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReplayOverlayHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unattached inflation plus addView keeps bind receiving the inflated root, which
        // attaching during inflation would replace with the parent; a true attachToParent needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.activity_taximeter, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ReplayOverlayHolder bind(View view) {
        int id = 0;
        // Lookups search the root's descendants, so a view with the same id elsewhere in the
        // window is not found.
        ImageView backButton = ViewBindings.findChildViewById(view, id = R.id.backButton);
        TextView clockView = ViewBindings.findChildViewById(view, id = R.id.clockView);
        TextView priceView = ViewBindings.findChildViewById(view, id = R.id.priceView);
        TextView durationView = ViewBindings.findChildViewById(view, id = R.id.durationView);
        TextView stopTimeView = ViewBindings.findChildViewById(view, id = R.id.stopTimeView);
        TextView distanceView = ViewBindings.findChildViewById(view, id = R.id.distanceView);
        TextView speedView = ViewBindings.findChildViewById(view, id = R.id.speedView);
        LinearLayout controlsLayout = ViewBindings.findChildViewById(view, id = R.id.controlsLayout);
        Button originButton = ViewBindings.findChildViewById(view, id = R.id.originButton);
        Button firstDestinationButton = ViewBindings.findChildViewById(view, id = R.id.firstDestinationButton);
        Button secondDestinationButton = ViewBindings.findChildViewById(view, id = R.id.secondDestinationButton);
        Button thirdDestinationButton = ViewBindings.findChildViewById(view, id = R.id.thirdDestinationButton);
        LinearLayout summaryLayout = ViewBindings.findChildViewById(view, id = R.id.summaryLayout);
        TextView summaryDurationView = ViewBindings.findChildViewById(view, id = R.id.summaryDurationView);
        TextView summaryStopTimeView = ViewBindings.findChildViewById(view, id = R.id.summaryStopTimeView);
        TextView summaryDistanceView = ViewBindings.findChildViewById(view, id = R.id.summaryDistanceView);
        TextView summaryPriceView = ViewBindings.findChildViewById(view, id = R.id.summaryPriceView);
        Button finishButton = ViewBindings.findChildViewById(view, id = R.id.finishButton);
        // Each of the eighteen views is required; a single missing id, such as a layout variant
        // without thirdDestinationButton, makes the whole bind fail.
        if (backButton != null && clockView != null && priceView != null && durationView != null && stopTimeView != null && distanceView != null && speedView != null && controlsLayout != null && originButton != null && firstDestinationButton != null && secondDestinationButton != null && thirdDestinationButton != null && summaryLayout != null && summaryDurationView != null && summaryStopTimeView != null && summaryDistanceView != null && summaryPriceView != null && finishButton != null) {
            return new ReplayOverlayHolder((LinearLayout) view, backButton, clockView, priceView, durationView, stopTimeView, distanceView, speedView, controlsLayout, originButton, firstDestinationButton, secondDestinationButton, thirdDestinationButton, summaryLayout, summaryDurationView, summaryStopTimeView, summaryDistanceView, summaryPriceView, finishButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
