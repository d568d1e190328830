/*
 * Binds the views of a three-page input dialog. The constructor hands the inputs, layouts and edit
 * texts to PaymentInfoBinding and also keeps its own final references, adding the confirm button,
 * close image and subtitle flipper that the superclass does not receive. There is no inflate or
 * bind, so the caller supplies every view.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of the IBAN, card and mobile input dialog (layout 2131427386).
 */
public final class InputDialogBinding extends app.databinding.PaymentInfoBinding {
    public final LinearLayout root;
    public final Button confirmButton;
    public final TextInputLayout firstLayout;
    public final EditText firstEditText;
    public final EditText secondEditText;
    public final TextInputLayout secondLayout;
    public final ImageView closeImage;
    public final TextInputLayout thirdLayout;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;
    public final ViewFlipper subtitleFlipper;

    /**
     * The superclass receives the views in its own order, with firstInput and secondInput next to
     * their layouts and the two edit texts after them, so reordering the arguments here changes
     * which view the superclass holds in each slot.
     */
    public InputDialogBinding(LinearLayout root, Button confirmButton, TextInputLayout firstLayout, EditText firstEditText, EditText secondEditText, TextInputLayout secondLayout, ImageView closeImage, TextInputLayout thirdLayout, TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput, ViewFlipper subtitleFlipper) {
        // page 0 the IBAN, 1 the card number with first and last name, 2 the mobile
        super(root, firstLayout, firstInput, secondLayout, secondInput, firstEditText, secondEditText, thirdLayout, thirdInput);
        this.root = root;
        this.confirmButton = confirmButton;
        this.firstLayout = firstLayout;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.secondLayout = secondLayout;
        this.closeImage = closeImage;
        this.thirdLayout = thirdLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.subtitleFlipper = subtitleFlipper;
    }

    /**
     * Returns this class's own root field, which is the same LinearLayout passed to super.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
