/*
 * Gathers the views of several layouts into one mutable holder, built in three ways. bind fills
 * the driver profile views and fails if any is missing. bindSearch fills the help search views
 * with no check. The public constructor takes the product detail views. Only the group that a path
 * fills is set; every other field stays null. Several fields alias one view, so code written
 * against either name works on the same widget.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.cybevik.taxi.R;
import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of R.layout.charge_layout, read by two screens: the driver profile of DriverInfoFragment
 * (bind; MobileInputCallback reads three of its texts as txtAccountName, txtCardNumber and
 * txtSecondMobile) and the shop product detail of ProductDetailFragment (the 17-view constructor).
 * ResultCallback reads the search list views of DetailAdapterHolder's binding.
 */
public final class ChargeLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    // Driver profile.
    public TextView nameText, codeText, carTypeText, plaqueText, mobileText, nationalCodeText, cardNumberText, accountHolderText, secondMobileText, ibanText;
    /**
     * Assigned in bind to the same views as accountHolderText, cardNumberText and
     * secondMobileText.
     */
    public TextView txtAccountName, txtCardNumber, txtSecondMobile;
    public ImageView editSecondMobileIcon, editMobileIcon, editIbanIcon, editCardIcon;
    public CardView actionCard;
    public LinearLayout actionLayout;
    // Product detail.
    public Button orderButton;
    public LinearLayout shopContactContainer, infoContainer, addressContainer, mapContainer, chargeShopTitleBadge;
    public ImageView infoImage, image;
    public View backLayout;
    public TextView backTitle, shopNameText, shopName, fax, shopTitleText, title, addressText;
    // Search list.
    public EditText inputView;
    public CustomLottieView loadingView;
    public ViewFlipper viewFlipper;
    public RecyclerView recyclerView;
    // The same search views under the names the other users of DetailAdapterHolder's binding read.
    public ViewFlipper stateFlipper, flipper;
    public CustomLottieView lottieView, lottieProgressBar;
    public EditText kilometerInput;

    /**
     * Sets only the root; bind and bindSearch then assign the other fields one by one.
     */
    private ChargeLayoutBinding(LinearLayout root) {
        this.root = root;
    }

    /**
     * The backLayout argument is a TextView kept in the View-typed backLayout field; the profile
     * and search fields stay null on this path.
     */
    public ChargeLayoutBinding(LinearLayout root, Button orderButton, LinearLayout shopContactContainer, ImageView infoImage, ImageView image, LinearLayout infoContainer, LinearLayout addressContainer, LinearLayout mapContainer, LinearLayout chargeShopTitleBadge, TextView backTitle, TextView shopNameText, TextView shopName, TextView fax, TextView shopTitleText, TextView backLayout, TextView title, TextView addressText) {
        this.root = root;
        this.orderButton = orderButton;
        this.shopContactContainer = shopContactContainer;
        this.infoImage = infoImage;
        this.image = image;
        this.infoContainer = infoContainer;
        this.addressContainer = addressContainer;
        this.mapContainer = mapContainer;
        this.chargeShopTitleBadge = chargeShopTitleBadge;
        this.backTitle = backTitle;
        this.shopNameText = shopNameText;
        this.shopName = shopName;
        this.fax = fax;
        this.shopTitleText = shopTitleText;
        this.backLayout = backLayout;
        this.title = title;
        this.addressText = addressText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The help search of DetailAdapterHolder (R.layout.fragment_support_home). */
    public static ChargeLayoutBinding bindSearch(View view) {
        // The cast throws ClassCastException unless the root is a LinearLayout. findViewById
        // returns null for an absent id, so a missing view leaves its field null here instead of
        // throwing.
        ChargeLayoutBinding b = new ChargeLayoutBinding((LinearLayout) view);
        b.backLayout = view.findViewById(R.id.supportBack);
        b.title = view.findViewById(R.id.supportTitle);
        // One lookup feeds two or three aliases, so the input, flipper and loader are each a
        // single view under several names.
        b.inputView = b.kilometerInput = view.findViewById(R.id.supportSearch);
        b.viewFlipper = b.stateFlipper = b.flipper = view.findViewById(R.id.supportFlipper);
        b.loadingView = b.lottieView = b.lottieProgressBar = view.findViewById(R.id.supportLoading);
        b.recyclerView = view.findViewById(R.id.supportList);
        return b;
    }

    public static ChargeLayoutBinding bind(View view) {
        ChargeLayoutBinding b = new ChargeLayoutBinding((LinearLayout) view);
        // id always holds the last id tried. Each assignment runs before its lookup, so when the
        // chain stops, id names the view that came back null.
        int id = 0;
        // The && chain stops at the first null, so fields before it are set and later ones are
        // left untouched. Example: if codeText is absent, nameText is set, id equals
        // R.id.codeText, and the exception names that resource.
        if ((b.nameText = ViewBindings.findChildViewById(view, id = R.id.nameText)) != null
                && (b.codeText = ViewBindings.findChildViewById(view, id = R.id.codeText)) != null
                && (b.carTypeText = ViewBindings.findChildViewById(view, id = R.id.carTypeText)) != null
                && (b.plaqueText = ViewBindings.findChildViewById(view, id = R.id.plaqueText)) != null
                && (b.mobileText = ViewBindings.findChildViewById(view, id = R.id.mobileText)) != null
                && (b.nationalCodeText = ViewBindings.findChildViewById(view, id = R.id.nationalCodeText)) != null
                && (b.cardNumberText = b.txtCardNumber = ViewBindings.findChildViewById(view, id = R.id.cardNumberText)) != null
                && (b.accountHolderText = b.txtAccountName = ViewBindings.findChildViewById(view, id = R.id.accountHolderText)) != null
                && (b.secondMobileText = b.txtSecondMobile = ViewBindings.findChildViewById(view, id = R.id.secondMobileText)) != null
                && (b.ibanText = ViewBindings.findChildViewById(view, id = R.id.ibanText)) != null
                && (b.editSecondMobileIcon = ViewBindings.findChildViewById(view, id = R.id.editSecondMobileIcon)) != null
                && (b.editMobileIcon = ViewBindings.findChildViewById(view, id = R.id.editMobileIcon)) != null
                && (b.editIbanIcon = ViewBindings.findChildViewById(view, id = R.id.editIbanIcon)) != null
                && (b.editCardIcon = ViewBindings.findChildViewById(view, id = R.id.editCardIcon)) != null
                && (b.actionCard = ViewBindings.findChildViewById(view, id = R.id.actionCard)) != null
                && (b.actionLayout = ViewBindings.findChildViewById(view, id = R.id.actionLayout)) != null) {
            return b;
        }
        // Reached only when a lookup returned null; the partly filled binding is discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
