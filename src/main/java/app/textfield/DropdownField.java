/*
 * Ties a text input layout's end icon to an autocomplete field's option popup. Icon clicks, focus
 * changes and popup dismissals all route back into this object; the posted tasks run after the
 * current event ends, so they see the popup's settled state. wasPopupShowing is the only state
 * kept between calls.
 */
package app.textfield;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

import app.callback.ClickHandler;
import app.crash.TaskRunner;

/**
 * The dropdown end icon of a TextInputLayout over an AutoCompleteTextView: a tap on it opens the
 * options or closes them (ClickHandler 21), and the icon shows whether they are open. After a
 * focus change or a dismissal the popup state is read again (TaskRunner 26).
 */
public final class DropdownField {
    public final TextInputLayout layout;
    public final AutoCompleteTextView autoCompleteTextView;
    /** Whether the options were open when last looked at. */
    public boolean wasPopupShowing;

    public DropdownField(TextInputLayout layout, AutoCompleteTextView autoCompleteTextView) {
        this.layout = layout;
        this.autoCompleteTextView = autoCompleteTextView;
        layout.setEndIconOnClickListener(new ClickHandler(21, this));
        // setOnFocusChangeListener replaces any focus listener set earlier on this field.
        autoCompleteTextView.setOnFocusChangeListener((view, hasFocus) -> view.post(new TaskRunner(26, this)));
        autoCompleteTextView.setOnDismissListener(() -> autoCompleteTextView.post(new TaskRunner(26, this)));
    }

    public void setDropdownChecked(boolean checked) {
        layout.setEndIconActivated(checked);
    }

    /** Opens the options, or closes them when they are open. */
    public void showOptions() {
        // Either signal counts as open, so a stale true makes this tap close; both branches leave
        // the flag matching the action taken.
        if (autoCompleteTextView.isPopupShowing() || wasPopupShowing) {
            autoCompleteTextView.dismissDropDown();
            setDropdownChecked(false);
            wasPopupShowing = false;
        } else {
            autoCompleteTextView.requestFocus();
            autoCompleteTextView.showDropDown();
            setDropdownChecked(true);
            wasPopupShowing = true;
        }
    }
}
