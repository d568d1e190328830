/*
 * Clears a field's validation error as soon as its text changes, so an error never outlives an
 * edit. Only afterTextChanged acts: it binds the fragment's view again on each call and picks the
 * field by kind.
 */
package app.order;

import android.text.Editable;
import android.text.TextWatcher;

import app.viewbinding.ButtonBinding;

/**
 * Watches one input of the manual order form (kind 0 the passenger's name, any other kind the
 * mobile): an edit clears the error OrderClickListener put on that field.
 */
public final class OrderTextWatcher implements TextWatcher {
    public final OrderFragment fragment;
    public final int kind;

    public OrderTextWatcher(OrderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Returns early because requireView would throw while the fragment has no view.
        if (this.fragment.getView() == null) {
            return;
        }
        ButtonBinding binding = ButtonBinding.bind(this.fragment.requireView());
        switch (this.kind) {
            case 0:
                // Setting a null error removes both the message and its icon.
                binding.nameInput.setError(null);
                return;
            default:
                binding.mobileInput.setError(null);
                return;
        }
    }
}
