/*
 * Holds the payment form's inputs. Three of them sit inside a TextInputLayout, which is where an
 * error or hint for that field is set; the two name inputs are bare EditTexts with no layout of
 * their own. The holder is built once with all nine views and keeps them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of the payment details form: IBAN, card number, name and mobile inputs with their layouts.
 * DialogController builds it as InputDialogBinding (layout 2131427386), which fills these names.
 */
public class PaymentInfoBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Pairs with shebaInput below; the same layout-then-input order repeats for the card number
     * and the mobile fields.
     */
    public final TextInputLayout shebaLayout;
    public final TextInputEditText shebaInput;
    public final TextInputLayout cardNumberLayout;
    public final TextInputEditText cardNumberInput;
    public final EditText firstNameInput;
    public final EditText lastNameInput;
    public final TextInputLayout mobileLayout;
    public final TextInputEditText mobileInput;

    public PaymentInfoBinding(LinearLayout root, TextInputLayout shebaLayout, TextInputEditText shebaInput, TextInputLayout cardNumberLayout, TextInputEditText cardNumberInput, EditText firstNameInput, EditText lastNameInput, TextInputLayout mobileLayout, TextInputEditText mobileInput) {
        this.root = root;
        this.shebaLayout = shebaLayout;
        this.shebaInput = shebaInput;
        this.cardNumberLayout = cardNumberLayout;
        this.cardNumberInput = cardNumberInput;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.mobileLayout = mobileLayout;
        this.mobileInput = mobileInput;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
