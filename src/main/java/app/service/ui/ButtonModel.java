/*
 * Holds a dialog button's label and the Runnable to run on tap; GeneralDialog shows the text and
 * ButtonClickListener runs the body after dismissing.
 */
package app.service.ui;

import app.checks.NullChecks;

public final class ButtonModel {
    public final Runnable body;
    public final String text;

    public ButtonModel(Runnable runnable, String text) {
        this.text = text;
        this.body = runnable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonModel)) {
            return false;
        }
        ButtonModel buttonModel = (ButtonModel) obj;
        if (!NullChecks.areEqual(this.text, buttonModel.text)) {
            return false;
        }
        return NullChecks.areEqual(this.body, buttonModel.body);
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based mix as ActionButtonModel: a null body adds 0, so equal text and a
        // null body give equal hashes, matching equals.
        int hashCode = this.text.hashCode() * 31;
        Runnable runnable = this.body;
        return hashCode + (runnable == null ? 0 : runnable.hashCode());
    }

    @Override
    public final String toString() {
        return "ButtonModel(text=" + this.text + ", body=" + this.body + ")";
    }
}
