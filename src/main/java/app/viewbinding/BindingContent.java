/*
 * Holds the views of seven different layouts in one ViewBinding and tells them apart by the kind
 * number, 0 to 6, that the constructor which ran sets. Every constructor takes nine views that
 * were already found and stores them in the same nine generic final view fields, each in its own
 * order. All constructors but kind 6 then copy the same views into the named public fields that
 * their screens and adapters read, so one view is often reachable under two or three names.
 * getRoot reads kind to choose container or outerView as the root and casts it to that layout's
 * root type.
 */
package app.viewbinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cybevik.taxi.custom_view.CustomLottieView;

public final class BindingContent implements ViewBinding {
    /**
     * Set once by the constructor and never changed. getRoot depends on it, and it is the only way
     * to know which view each generic field holds.
     */
    public final int kind;
    /**
     * Generic slots whose meaning depends on kind. container is the root for kinds 0, 2, 3 and 4
     * but a child layout for kinds 1, 5 and 6, and outerView is the reverse. Their declared types
     * are loose: imageView, for example, holds a TextView in kind 5 and a RecyclerView in kind 2.
     */
    public final ViewGroup container;
    public final View actionView;
    public final View contentView;
    public final View imageView;
    public final View outerView;
    public final View animationView;
    public final TextView titleText;
    public final TextView messageText;
    public final View footerView;
    // The views of kinds 0, 1 and 3 under the names their screens read; null for other kinds.
    public View root;
    /**
     * viewFlipper and flipper are always set in one chained assignment, as are lottieView and
     * lottieLoading, so each pair names one view. Only kinds 0, 1 and 3 set them.
     */
    public ViewFlipper viewFlipper, flipper;
    public CustomLottieView lottieView, lottieLoading;
    public Button btnCalculate;
    public EditText etPrice;
    public ImageView ivClose, closeButton;
    public LinearLayout linear, continueButton;
    public TextView tvDescription, summaryText, tvDiscountedPrice;
    public CardView cardPlan;
    public RecyclerView recyclerView;
    // Kind 0's loading view as ResultCallback reads it.
    public CustomLottieView loadingView;
    // The views of kinds 4 (a product card of MultiViewAdapter) and 5 (a finished trip row of
    // ItemAdapter) under the names their adapters read; null for other kinds.
    public ImageView image;
    public TextView labelText, discountText, basePriceText, subtitleText, finalPriceText, featuredBadge;
    public LinearLayout statusLayout;
    public TextView customerNameText, dateText, destinationText, idText, priceText, sourceAddressText, statusText;
    // The views of kinds 1 (the chat screen) and 2 (the card-to-card screen) under the names
    // ChatViewModelHolder and CardResultFragment read; null for other kinds.
    public View rootView, primaryView;
    public TextView titleView, subtitleView;
    // Kind 1's guide text and message input under the names ChatClickListener reads.
    public View helpView, secondaryView;

    @Override
    public final View getRoot() {
        // Kinds 0, 2, 3 and 4 return container, and kinds 1, 5 and 6 return outerView. Each cast
        // names the type that kind's constructor accepts for that argument, so it holds for every
        // object these constructors build. Kind 6 takes the default branch and returns its outer
        // CardView.
        switch (this.kind) {
            case 0:
                return (LinearLayout) this.container;
            case 1:
                return (RelativeLayout) this.outerView;
            case 2:
                return (LinearLayout) this.container;
            case 3:
                return (LinearLayout) this.container;
            case 4:
                return (CardView) this.container;
            case 5:
                return (RelativeLayout) this.outerView;
            default:
                return (CardView) this.outerView;
        }
    }

    public BindingContent(RelativeLayout rootView, LinearLayout headerContainer, TextView headerTitle, TextView headerSubtitle, TextView optionUpdate, TextView optionUninstall, TextView optionSettings2, TextView optionSettings3, TextView footerText) {
        // Kind 5, the finished trip row: the RelativeLayout goes to outerView and root. The other
        // eight views fill the generic slots and the trip names in step; for example,
        // optionSettings2 becomes both imageView and priceText.
        this.kind = 5;
        this.outerView = rootView;
        this.container = headerContainer;
        this.titleText = headerTitle;
        this.messageText = headerSubtitle;
        this.actionView = optionUpdate;
        this.contentView = optionUninstall;
        this.imageView = optionSettings2;
        this.animationView = optionSettings3;
        this.footerView = footerText;
        this.root = rootView;
        this.statusLayout = headerContainer;
        this.customerNameText = headerTitle;
        this.dateText = headerSubtitle;
        this.destinationText = optionUpdate;
        this.idText = optionUninstall;
        this.priceText = optionSettings2;
        this.sourceAddressText = optionSettings3;
        this.statusText = footerText;
    }

    public BindingContent(RelativeLayout rootView, EditText reg, ImageView call, RecyclerView imei, LinearLayout mobile, CustomLottieView icon, TextView title, TextView message, ViewFlipper error) {
        // Kind 1, the chat screen: several views carry three names. For example, title is
        // titleText, titleView and helpView, and reg is both actionView and secondaryView.
        this.kind = 1;
        this.outerView = rootView;
        this.contentView = imei;
        this.imageView = call;
        this.actionView = reg;
        this.container = mobile;
        this.animationView = icon;
        this.titleText = title;
        this.messageText = message;
        this.footerView = error;
        this.root = rootView;
        this.lottieView = this.lottieLoading = icon;
        this.viewFlipper = this.flipper = error;
        this.rootView = rootView;
        this.primaryView = call;
        this.titleView = title;
        this.subtitleView = message;
        this.helpView = title;
        this.secondaryView = reg;
    }

    public BindingContent(LinearLayout rootView, Button reg, EditText warning, ImageView call, LinearLayout imei, CustomLottieView mobile, TextView error, TextView icon, ViewFlipper title) {
        // Kind 0: the LinearLayout root is container and root, while the nested LinearLayout imei
        // is outerView and linear.
        this.kind = 0;
        this.container = rootView;
        this.actionView = reg;
        this.contentView = warning;
        this.imageView = call;
        this.outerView = imei;
        this.animationView = mobile;
        this.titleText = error;
        this.messageText = icon;
        this.footerView = title;
        this.root = rootView;
        this.btnCalculate = reg;
        this.etPrice = warning;
        this.ivClose = call;
        this.linear = imei;
        // loadingView is set only here, so it is null for every other kind.
        this.lottieView = this.lottieLoading = this.loadingView = mobile;
        this.tvDescription = error;
        this.tvDiscountedPrice = icon;
        this.viewFlipper = this.flipper = title;
    }

    public BindingContent(LinearLayout rootView, LinearLayout headerView, CardView headerBackground, CardView optionMessage, RecyclerView optionUpdate, LinearLayout optionUninstall, TextView optionSettings2, TextView optionSettings3, TextView footerText) {
        // Kind 2: rootView is the header CardView headerBackground, not the layout root, which is
        // container and root. primaryView is the RecyclerView.
        this.kind = 2;
        this.container = rootView;
        this.outerView = headerView;
        this.actionView = headerBackground;
        this.contentView = optionMessage;
        this.imageView = optionUpdate;
        this.animationView = optionUninstall;
        this.titleText = optionSettings2;
        this.messageText = optionSettings3;
        this.footerView = footerText;
        this.root = rootView;
        this.rootView = headerBackground;
        this.primaryView = optionUpdate;
        this.titleView = optionSettings2;
        this.subtitleView = optionSettings3;
    }

    public BindingContent(LinearLayout rootView, CardView headerView, ImageView headerBackground, RecyclerView closeIcon, LinearLayout optionUpdate, CustomLottieView optionUninstall, TextView optionSettings2, TextView optionSettings3, ViewFlipper footerText) {
        // Kind 3: the CardView is actionView and cardPlan, and the ImageView is imageView and
        // closeButton. summaryText is the second of the two TextViews.
        this.kind = 3;
        this.container = rootView;
        this.actionView = headerView;
        this.imageView = headerBackground;
        this.contentView = closeIcon;
        this.outerView = optionUpdate;
        this.animationView = optionUninstall;
        this.titleText = optionSettings2;
        this.messageText = optionSettings3;
        this.footerView = footerText;
        this.root = rootView;
        this.cardPlan = headerView;
        this.closeButton = headerBackground;
        this.recyclerView = closeIcon;
        this.continueButton = optionUpdate;
        this.lottieView = this.lottieLoading = optionUninstall;
        this.summaryText = optionSettings3;
        this.viewFlipper = this.flipper = footerText;
    }

    public BindingContent(CardView rootView, ImageView headerView, TextView headerTitle, TextView headerSubtitle, TextView optionTitle, TextView optionSubtitle, TextView optionUpdate, TextView optionUninstall, TextView footerText) {
        // Kind 4: the CardView root is container and root. Its eight children fill the generic
        // slots and the product-card names in order, except headerTitle, which is reachable only
        // as titleText.
        this.kind = 4;
        this.container = rootView;
        this.imageView = headerView;
        this.titleText = headerTitle;
        this.messageText = headerSubtitle;
        this.outerView = optionTitle;
        this.actionView = optionSubtitle;
        this.contentView = optionUpdate;
        this.animationView = optionUninstall;
        this.footerView = footerText;
        this.root = rootView;
        this.image = headerView;
        this.labelText = headerSubtitle;
        this.discountText = optionTitle;
        this.basePriceText = optionSubtitle;
        this.subtitleText = optionUpdate;
        this.finalPriceText = optionUninstall;
        this.featuredBadge = footerText;
    }

    public BindingContent(CardView cardView, CardView cardView2, ImageView imageView, LinearLayout linearLayout, ProgressBar progressBar, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        // Kind 6 sets only the generic slots, so root and every named field stay null. getRoot
        // returns the outer cardView, and the ProgressBar sits in contentView.
        this.kind = 6;
        this.outerView = cardView;
        this.actionView = cardView2;
        this.imageView = imageView;
        this.container = linearLayout;
        this.contentView = progressBar;
        this.titleText = textView;
        this.messageText = textView2;
        this.animationView = textView3;
        this.footerView = textView4;
    }
}
