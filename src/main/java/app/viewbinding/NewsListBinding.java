/*
 * A plain holder for the news screen's views: two recycler views, a back layout, a loading
 * animation, a title and a view flipper. It offers no inflate or bind, so the caller finds the
 * views and passes them in, and each field is set once.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the news screen (layout 2131427419): the featured and the news lists, the back
 * layout, the loading animation, the title and the state flipper.
 */
public final class NewsListBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView featuredList, newsList;
    public final LinearLayout backLayout;
    public final CustomLottieView loadingView;
    public final TextView titleText;
    public final ViewFlipper stateFlipper;

    /**
     * The two lists are taken in the order featured, then news. Swapping those arguments swaps
     * which list each field refers to.
     */
    public NewsListBinding(LinearLayout root, RecyclerView featuredList, RecyclerView newsList, LinearLayout backLayout, CustomLottieView loadingView, TextView titleText, ViewFlipper stateFlipper) {
        this.root = root;
        this.featuredList = featuredList;
        this.newsList = newsList;
        this.backLayout = backLayout;
        this.loadingView = loadingView;
        this.titleText = titleText;
        this.stateFlipper = stateFlipper;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
