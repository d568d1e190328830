/*
 * Routes a check change by kind to code tied to target. For kind 1, every change re-binds the
 * order form from the fragment's view and enables the button exactly while the box is checked.
 */
package app.widget;

import android.widget.CompoundButton;

import app.order.OrderFragment;
import app.viewbinding.ButtonBinding;

/**
 * Check listener chosen by kind. Kind 1 is the manual order form's confirmation box
 * (OrderFragment): the submit button is enabled only while it is checked.
 */
public final class CheckChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 1: {
                // target must be an OrderFragment, and requireView throws if the fragment has no
                // view at that moment.
                OrderFragment fragment = (OrderFragment) this.target;
                ButtonBinding.bind(fragment.requireView()).button.setEnabled(isChecked);
                return;
            }
            default:
                // Any kind other than 1 fails on its first check change.
                throw new IllegalStateException("CheckChangeHandler kind " + this.kind);
        }
    }
}
