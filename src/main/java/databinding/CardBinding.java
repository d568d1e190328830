package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of the help content screen of ContentDetailFragment (like and dislike checks, content
 * web view, action rows and texts) and of the shop home (banner, category and product sections).
 */
public final class CardBinding implements ViewBinding {
    public View root;
    public CheckBox likeCheck, dislikeCheck;
    public WebView contentWeb;
    public LinearLayout mainLayout, chatLayout, requestLayout, callLayout;
    public TextView headerTitle, categoryText, titleText;
    public LinearLayout bannerLayout, productLayout;
    public ShimmerFrameLayout shimmerLayout;
    public RecyclerView categoryRecycler;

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

    public CardBinding(View root, LinearLayout bannerLayout, ShimmerFrameLayout shimmerLayout, RecyclerView categoryRecycler, LinearLayout productLayout) {
        this.root = root;
        this.bannerLayout = bannerLayout;
        this.shimmerLayout = shimmerLayout;
        this.categoryRecycler = categoryRecycler;
        this.productLayout = productLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
