/*
 * Inflates the deposit form and collects its ten child views into final fields. Several views are
 * also stored under a second name, so callers using either set of names share the same widgets.
 * bind requires every view to be present and throws otherwise. The form is inflated without being
 * attached, so the caller adds the root to a container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.cybevik.taxi.R;
import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the card-to-card deposit form of LottieFragment (fragment_card_deposit): back action,
 * guide text, the card, bank, tracking code, price and description inputs, the submit button and a
 * flipper whose child 1 is the loader. ResponseRunnable reads the card input as autoCompleteInput
 * and the bank, tracking code and description inputs as firstInput, secondInput and thirdInput;
 * TaskRunner reads the loader as loadingView.
 */
public final class FragmentCardDepositBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout backButton;
    public final TextView guideText;
    /**
     * cardNumberInput and autoCompleteInput always point to the same view, and so does each pair
     * on the lines below.
     */
    public final AutoCompleteTextView cardNumberInput, autoCompleteInput;
    public final EditText bankNameInput, firstInput;
    public final EditText trackingCodeInput, secondInput;
    public final EditText priceInput;
    public final EditText descriptionInput, thirdInput;
    public final Button submitButton;
    public final ViewFlipper viewFlipper;
    public final CustomLottieView lottieView, loadingView;

    /**
     * The constructor does not check its arguments for null; only bind does.
     */
    public FragmentCardDepositBinding(LinearLayout root, LinearLayout backButton, TextView guideText, AutoCompleteTextView cardNumberInput, EditText bankNameInput, EditText trackingCodeInput, EditText priceInput, EditText descriptionInput, Button submitButton, ViewFlipper viewFlipper, CustomLottieView lottieView) {
        this.root = root;
        this.backButton = backButton;
        this.guideText = guideText;
        this.cardNumberInput = this.autoCompleteInput = cardNumberInput;
        this.bankNameInput = this.firstInput = bankNameInput;
        this.trackingCodeInput = this.secondInput = trackingCodeInput;
        this.priceInput = priceInput;
        this.descriptionInput = this.thirdInput = descriptionInput;
        this.submitButton = submitButton;
        this.viewFlipper = viewFlipper;
        // One chained assignment writes the loader into both final fields, so lottieView and
        // loadingView are the same CustomLottieView.
        this.lottieView = this.loadingView = lottieView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentCardDepositBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passes false for attachToParent: the parent only supplies layout parameters, and the
        // caller attaches the returned root itself.
        return bind(inflater.inflate(R.layout.fragment_card_deposit, parent, false));
    }

    public static FragmentCardDepositBinding bind(View view) {
        int id = 0;
        // All ten lookups run before any check. findChildViewById searches below the root and
        // returns null for an absent id.
        LinearLayout backButton = ViewBindings.findChildViewById(view, id = R.id.backButton);
        TextView guideText = ViewBindings.findChildViewById(view, id = R.id.guideText);
        AutoCompleteTextView cardNumberInput = ViewBindings.findChildViewById(view, id = R.id.cardNumberInput);
        EditText bankNameInput = ViewBindings.findChildViewById(view, id = R.id.bankNameInput);
        EditText trackingCodeInput = ViewBindings.findChildViewById(view, id = R.id.trackingCodeInput);
        EditText priceInput = ViewBindings.findChildViewById(view, id = R.id.priceInput);
        EditText descriptionInput = ViewBindings.findChildViewById(view, id = R.id.descriptionInput);
        Button submitButton = ViewBindings.findChildViewById(view, id = R.id.submitButton);
        ViewFlipper viewFlipper = ViewBindings.findChildViewById(view, id = R.id.viewFlipper);
        CustomLottieView lottieView = ViewBindings.findChildViewById(view, id = R.id.lottieView);
        // A single null among the ten fails the whole bind, so the constructor never receives a
        // null view from here.
        if (backButton != null && guideText != null && cardNumberInput != null && bankNameInput != null && trackingCodeInput != null
                && priceInput != null && descriptionInput != null && submitButton != null && viewFlipper != null && lottieView != null) {
            // The root is cast to LinearLayout, so the layout's top-level view must be one.
            return new FragmentCardDepositBinding((LinearLayout) view, backButton, guideText, cardNumberInput, bankNameInput,
                    trackingCodeInput, priceInput, descriptionInput, submitButton, viewFlipper, lottieView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
