/*
 * Holds view references for two unrelated screens in one class: a help content page built through
 * the eleven-view constructor, and a shop home built by bindHome from fragment_club_home. Each
 * constructor fills only its own screen's fields and leaves the rest null, so a caller must read
 * only the fields of the screen it built. The home path runs inflateHome, then bindHome, which
 * finds nine views, checks them all, and then sets the five that its constructor does not take.
 * Fields are public and mutable so that bindHome can complete the object after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ir.cybevik.taxi.R;

/**
 * Binding of the help content screen of ContentDetailFragment (like and dislike checks, content
 * web view, action rows and texts) and of the shop home (toolbar actions and the banner, category
 * and product sections).
 */
public final class CardBinding implements ViewBinding {
    /**
     * Whatever view the chosen constructor received; getRoot returns it, so it is the view a
     * fragment attaches to its container.
     */
    public View root;
    public CheckBox likeCheck, dislikeCheck;
    public WebView contentWeb;
    public LinearLayout mainLayout, chatLayout, requestLayout, callLayout;
    public TextView headerTitle, categoryText, titleText;
    public LinearLayout bannerLayout, productLayout;
    public ShimmerFrameLayout shimmerLayout;
    public RecyclerView categoryRecycler;
    // The shop home's toolbar actions and its banner and product lists (fragment_club_home).
    public LinearLayout backButton;
    public View ordersButton, searchButton;
    public RecyclerView bannerRecycler, productRecycler;

    /**
     * Help content constructor: sets the root and ten content views, while the banner, shimmer,
     * category, product and toolbar fields stay null.
     */
    public CardBinding(LinearLayout root, CheckBox likeCheck, CheckBox dislikeCheck, WebView contentWeb, LinearLayout mainLayout, LinearLayout chatLayout, LinearLayout requestLayout, LinearLayout callLayout, TextView headerTitle, TextView categoryText, TextView titleText) {
        this.root = root;
        this.likeCheck = likeCheck;
        this.dislikeCheck = dislikeCheck;
        this.contentWeb = contentWeb;
        this.mainLayout = mainLayout;
        this.chatLayout = chatLayout;
        this.requestLayout = requestLayout;
        this.callLayout = callLayout;
        this.headerTitle = headerTitle;
        this.categoryText = categoryText;
        this.titleText = titleText;
    }

    /**
     * Shop home constructor: sets only four of the nine home views, and bindHome assigns the other
     * five after calling it, so building a home binding any other way leaves the toolbar buttons
     * and the banner and product lists null.
     */
    public CardBinding(View root, LinearLayout bannerLayout, ShimmerFrameLayout shimmerLayout, RecyclerView categoryRecycler, LinearLayout productLayout) {
        this.root = root;
        this.bannerLayout = bannerLayout;
        this.shimmerLayout = shimmerLayout;
        this.categoryRecycler = categoryRecycler;
        this.productLayout = productLayout;
    }

    /**
     * Returns the plain root field, which the home path may hold as any View subtype.
     */
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout parameters and the caller
     * must add the returned root itself.
     */
    public static CardBinding inflateHome(LayoutInflater inflater, ViewGroup parent) {
        return bindHome(inflater.inflate(R.layout.fragment_club_home, parent, false));
    }

    /** Binds the shop home of app.fragment.HomeFragment. */
    public static CardBinding bindHome(View view) {
        int id = 0;
        LinearLayout backButton = ViewBindings.findChildViewById(view, id = R.id.backButton);
        View ordersButton = ViewBindings.findChildViewById(view, id = R.id.ordersButton);
        View searchButton = ViewBindings.findChildViewById(view, id = R.id.searchButton);
        LinearLayout bannerLayout = ViewBindings.findChildViewById(view, id = R.id.bannerLayout);
        RecyclerView bannerRecycler = ViewBindings.findChildViewById(view, id = R.id.bannerRecycler);
        ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(view, id = R.id.shimmerLayout);
        RecyclerView categoryRecycler = ViewBindings.findChildViewById(view, id = R.id.categoryRecycler);
        LinearLayout productLayout = ViewBindings.findChildViewById(view, id = R.id.productLayout);
        RecyclerView productRecycler = ViewBindings.findChildViewById(view, id = R.id.productRecycler);
        // All nine lookups run before this single test, so the object is built only when every
        // view is present, and one missing view makes the method throw instead of returning a
        // partial binding.
        if (backButton != null && ordersButton != null && searchButton != null && bannerLayout != null && bannerRecycler != null
                && shimmerLayout != null && categoryRecycler != null && productLayout != null && productRecycler != null) {
            // This constructor takes its root as a plain View without a cast, so any root type of
            // the home layout is accepted.
            CardBinding binding = new CardBinding(view, bannerLayout, shimmerLayout, categoryRecycler, productLayout);
            binding.backButton = backButton;
            binding.ordersButton = ordersButton;
            binding.searchButton = searchButton;
            binding.bannerRecycler = bannerRecycler;
            binding.productRecycler = productRecycler;
            return binding;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
