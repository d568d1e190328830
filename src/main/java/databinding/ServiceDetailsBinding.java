/*
 * Gives typed access to the service details content: request and price texts, customer, route and
 * parcel fields, the rows around them, two status icons, a flipper and a loading animation. It
 * inflates nothing: bind takes a root already inflated elsewhere and resolves each id through
 * find, which throws at the first missing view, so a binding either holds all thirty views or is
 * never built. The root stays a plain View with no cast. Because the class is open and its
 * constructor public, a subclass can pass the same views up and add its own.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.cybevik.taxi.R;
import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the service details content: request, customer, route and parcel texts and rows. The
 * screen's binding (FragmentServiceDetailsBinding) extends it with the actions.
 */
public class ServiceDetailsBinding implements ViewBinding {
    /**
     * Exactly the view given to bind, of any type, and what getRoot returns for subclasses too.
     */
    public final View root;
    public final TextView requestTimeText;
    public final TextView serviceCountText;
    public final TextView priceText;
    public final TextView commissionText;
    public final TextView customerNameText;
    public final TextView originText;
    public final TextView secondDestinationText;
    public final TextView thirdDestinationText;
    public final TextView reserveText;
    public final TextView senderNameText;
    public final TextView payerText;
    public final TextView senderPhoneText;
    public final TextView parcelTypeText;
    public final TextView parcelDescriptionText;
    public final TextView originNoteText;
    public final TextView destinationNoteText;
    public final TextView parcelValueText;
    public final TextView receiverNameText;
    public final TextView receiverPhoneText;
    /**
     * Row containers are held apart from the texts inside them, so a caller can change a whole
     * row's visibility while the text view stays bound.
     */
    public final LinearLayout secondDestinationLayout;
    public final LinearLayout thirdDestinationLayout;
    public final LinearLayout parcelLayout;
    public final LinearLayout receiverLayout;
    public final LinearLayout originNoteLayout;
    public final LinearLayout destinationNoteLayout;
    public final LinearLayout parcelValueLayout;
    public final ImageView cashOnDeliveryIcon;
    public final ImageView returnTripIcon;
    /**
     * bind resolves this field from the id finishFlipper, not from an id named contentFlipper.
     */
    public final ViewFlipper contentFlipper;
    public final CustomLottieView loadingView;

    /**
     * Stores all views unchecked; the find calls inside bind are what guarantee that none is null.
     */
    public ServiceDetailsBinding(View root, TextView requestTimeText, TextView serviceCountText, TextView priceText, TextView commissionText, TextView customerNameText, TextView originText, TextView secondDestinationText, TextView thirdDestinationText, TextView reserveText, TextView senderNameText, TextView payerText, TextView senderPhoneText, TextView parcelTypeText, TextView parcelDescriptionText, TextView originNoteText, TextView destinationNoteText, TextView parcelValueText, TextView receiverNameText, TextView receiverPhoneText, LinearLayout secondDestinationLayout, LinearLayout thirdDestinationLayout, LinearLayout parcelLayout, LinearLayout receiverLayout, LinearLayout originNoteLayout, LinearLayout destinationNoteLayout, LinearLayout parcelValueLayout, ImageView cashOnDeliveryIcon, ImageView returnTripIcon, ViewFlipper contentFlipper, CustomLottieView loadingView) {
        this.root = root;
        this.requestTimeText = requestTimeText;
        this.serviceCountText = serviceCountText;
        this.priceText = priceText;
        this.commissionText = commissionText;
        this.customerNameText = customerNameText;
        this.originText = originText;
        this.secondDestinationText = secondDestinationText;
        this.thirdDestinationText = thirdDestinationText;
        this.reserveText = reserveText;
        this.senderNameText = senderNameText;
        this.payerText = payerText;
        this.senderPhoneText = senderPhoneText;
        this.parcelTypeText = parcelTypeText;
        this.parcelDescriptionText = parcelDescriptionText;
        this.originNoteText = originNoteText;
        this.destinationNoteText = destinationNoteText;
        this.parcelValueText = parcelValueText;
        this.receiverNameText = receiverNameText;
        this.receiverPhoneText = receiverPhoneText;
        this.secondDestinationLayout = secondDestinationLayout;
        this.thirdDestinationLayout = thirdDestinationLayout;
        this.parcelLayout = parcelLayout;
        this.receiverLayout = receiverLayout;
        this.originNoteLayout = originNoteLayout;
        this.destinationNoteLayout = destinationNoteLayout;
        this.parcelValueLayout = parcelValueLayout;
        this.cashOnDeliveryIcon = cashOnDeliveryIcon;
        this.returnTripIcon = returnTripIcon;
        this.contentFlipper = contentFlipper;
        this.loadingView = loadingView;
    }

    /** Finds the content views under the screen's root (layout fragment_service_details). */
    public static ServiceDetailsBinding bind(View view) {
        // Java evaluates arguments left to right, so when several ids are missing the exception
        // names the first in this order; with both requestTimeText and loadingView absent, the
        // message names requestTimeText.
        return new ServiceDetailsBinding(view, find(view, R.id.requestTimeText), find(view, R.id.serviceCountText), find(view, R.id.priceText),
                find(view, R.id.commissionText), find(view, R.id.customerNameText), find(view, R.id.originText),
                find(view, R.id.secondDestinationText), find(view, R.id.thirdDestinationText), find(view, R.id.reserveText),
                find(view, R.id.senderNameText), find(view, R.id.payerText), find(view, R.id.senderPhoneText),
                find(view, R.id.parcelTypeText), find(view, R.id.parcelDescriptionText), find(view, R.id.originNoteText),
                find(view, R.id.destinationNoteText), find(view, R.id.parcelValueText), find(view, R.id.receiverNameText),
                find(view, R.id.receiverPhoneText), find(view, R.id.secondDestinationLayout), find(view, R.id.thirdDestinationLayout),
                find(view, R.id.parcelLayout), find(view, R.id.receiverLayout), find(view, R.id.originNoteLayout),
                find(view, R.id.destinationNoteLayout), find(view, R.id.parcelValueLayout), find(view, R.id.cashOnDeliveryIcon),
                find(view, R.id.returnTripIcon), find(view, R.id.finishFlipper), find(view, R.id.loadingView));
    }

    /** The view with the id under root; throws naming the id when the layout lacks it. */
    static <T extends View> T find(View root, int id) {
        // T is inferred from the constructor parameter that each call feeds, and the unchecked
        // result is only cast there, so a view of another class fails with ClassCastException in
        // bind rather than here.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the int id into its full package:type/entry form, so the
            // message reads as a resource name instead of a bare number.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * Returns the root given to bind unchanged, with no cast to a layout type.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
