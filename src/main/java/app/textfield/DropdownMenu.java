/*
 * Keeps a text input layout's end icon in step with its field: every text change and focus change
 * recomputes visibility through refresh, and the constructor calls it once so the starting state
 * is right before any event.
 */
package app.textfield;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.callback.ClickHandler;

/**
 * The clear-text end icon of a TextInputLayout: it shows while the field has focus and holds text,
 * and a tap on it clears the text (ClickHandler 20).
 */
public final class DropdownMenu {
    public final TextInputLayout layout;
    public final EditText editText;

    public DropdownMenu(TextInputLayout layout) {
        this.layout = layout;
        // getEditText is null when the layout holds no edit text; then no listeners are added and
        // refresh always hides the icon.
        this.editText = layout.getEditText();
        layout.setEndIconOnClickListener(new ClickHandler(20, this));
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    refresh();
                }
            });
            editText.setOnFocusChangeListener((view, hasFocus) -> refresh());
        }
        refresh();
    }

    /** Shows the icon only while the field has focus and is not empty. */
    public void refresh() {
        animateIcon(editText != null && editText.hasFocus() && editText.length() > 0);
    }

    public void animateIcon(boolean show) {
        // Visibility is only set when it differs, so repeated refreshes while typing make no
        // redundant calls.
        if (layout.isEndIconVisible() != show) {
            layout.setEndIconVisible(show);
        }
    }
}
