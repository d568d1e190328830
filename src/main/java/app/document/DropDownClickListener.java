/*
 * Opens one of two dropdowns held by a ReplayOverlayHolder when a view is clicked. Kind 0 opens
 * secondDropdown and every other kind opens firstDropdown. Each is cast to AutoCompleteTextView so
 * that showDropDown can open the list without any typed text.
 */
package app.document;

import android.view.View;
import android.widget.AutoCompleteTextView;

import binding.ReplayOverlayHolder;

public final class DropDownClickListener implements View.OnClickListener {
    public final int kind;
    public final ReplayOverlayHolder holder;

    public DropDownClickListener(ReplayOverlayHolder holder,int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0 -> ((AutoCompleteTextView) this.holder.secondDropdown).showDropDown();
            default -> ((AutoCompleteTextView) this.holder.firstDropdown).showDropDown();
        }
    }
}
