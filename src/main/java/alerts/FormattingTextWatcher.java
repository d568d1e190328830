/*
 * Reformats an EditText as the user types. Mode 0 rewrites the text after each change as a whole
 * number with thousands grouping, and any other mode rewrites it during onTextChanged as digits in
 * dash-separated blocks of four. Both paths call setText, which re-enters this watcher, so the
 * updating flag turns those nested calls into no-ops.
 */
package alerts;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import java.text.DecimalFormat;

import app.util.DbUtils;

public final class FormattingTextWatcher implements TextWatcher {
    /**
     * Any nonzero mode casts editText to AutoCompleteTextView, so the view must be one in that
     * mode.
     */
    public final int mode;
    public final EditText editText;
    public boolean updating;

    public FormattingTextWatcher(EditText editText, int mode) {
        this.mode = mode;
        this.editText = editText;
    }

    private void formatBeforeChange(int start, int count, int after, CharSequence s) {
    }

    private void formatChanged(int before, int start, int count, CharSequence s) {
    }

    private void formatAfterChange(Editable editable) {
    }

    private void formatTyped(int before, int start, int count, CharSequence s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                break;
            default:
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) this.editText;
                if (!this.updating) {
                    this.updating = true;
                    String converted = DbUtils.convertDigits(s.toString());
                    // group the digits in blocks of four separated by dashes
                    autoCompleteTextView.setText(converted.replaceAll("-", "").replaceAll("(.{4})", "$0-").replaceAll("(-)$", ""));
                    autoCompleteTextView.setSelection(autoCompleteTextView.getText().toString().length());
                    this.updating = false;
                }
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                if (!this.updating) {
                    this.updating = true;
                    // Input that trims to empty falls back to "0", so clearing the field shows 0.
                    String str = "0";
                    String trimmed = DbUtils.trimNumber(DbUtils.cleanNumber(editable.toString()));
                    if (!trimmed.isEmpty()) {
                        str = trimmed;
                    }
                    double parseDouble = Double.parseDouble(str);
                    // The pattern has no fraction digits, so 1234567.0 becomes "1,234,567" where
                    // the default locale groups with commas.
                    String converted = DbUtils.convertDigits(new DecimalFormat("#,###").format(parseDouble));
                    EditText editText = this.editText;
                    editText.setText(converted);
                    editText.setSelection(editText.getText().toString().length());
                    this.updating = false;
                    return;
                }
                return;
            default:
                break;
        }
    }

}
