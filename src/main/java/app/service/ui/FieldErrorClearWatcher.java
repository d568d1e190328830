/*
 * Clears a validation error on the payment-info form as soon as the user edits the matching field,
 * undoing the messages FormClickListener sets on a failed submit. kind selects the field: 0 for
 * sheba, 1 for the card number, and any other value for mobile. owner supplies the
 * DialogController whose binding holds the layouts. Only afterTextChanged has an effect.
 */
package app.service.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import app.databinding.PaymentInfoBinding;
import app.checks.NullChecks;

public final class FieldErrorClearWatcher implements TextWatcher {
    public final int kind;
    public final DialogController owner;

    /**
     * Arguments come kind first, then the controller, unlike FormClickListener, whose step comes
     * first.
     */
    public FieldErrorClearWatcher(int kind, DialogController dialogController) {
        this.kind = kind;
        this.owner = dialogController;
    }

    private final void beforeShebaTextChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeCardTextChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeMobileTextChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onShebaTextChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onCardTextChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onMobileTextChanged(int start, int before, int count, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                PaymentInfoBinding binding = (PaymentInfoBinding) this.owner.binding;
                // The binding is read from the controller on every edit rather than cached, so it
                // must already be set; if it is null, the uninitialized-property error is thrown.
                if (binding != null) {
                    ((TextInputLayout) binding.shebaLayout).setError(null);
                    return;
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            case 1:
                PaymentInfoBinding binding2 = (PaymentInfoBinding) this.owner.binding;
                if (binding2 != null) {
                    ((TextInputLayout) binding2.cardNumberLayout).setError(null);
                    return;
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            default:
                // Any kind other than 0 or 1, such as 2, clears the mobile field's error.
                PaymentInfoBinding binding3 = (PaymentInfoBinding) this.owner.binding;
                if (binding3 != null) {
                    ((TextInputLayout) binding3.mobileLayout).setError(null);
                    return;
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int currentKind = this.kind;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int currentKind = this.kind;
    }
}
