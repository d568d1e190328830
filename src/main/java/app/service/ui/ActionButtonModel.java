/*
 * Pairs a label with an optional Function0 that SheetButtonListener invokes after dismissing its
 * InfoDialogFragment; equality and hashing depend on both values.
 */
package app.service.ui;

import kotlin.jvm.functions.Function0;

import app.checks.NullChecks;

public final class ActionButtonModel {
    public final Function0 action;
    public final String text;

    public ActionButtonModel(String text, Function0 function0) {
        this.text = text;
        this.action = function0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionButtonModel)) {
            return false;
        }
        ActionButtonModel actionButtonModel = (ActionButtonModel) obj;
        if (!NullChecks.areEqual(this.text, actionButtonModel.text)) {
            return false;
        }
        return NullChecks.areEqual(this.action, actionButtonModel.action);
    }

    @Override
    public final int hashCode() {
        // The text hash is multiplied by 31 and the action's hash is added, with a null action
        // counting as 0, so two models with equal text and no action hash alike.
        int hashCode = this.text.hashCode() * 31;
        Function0 function0 = this.action;
        return hashCode + (function0 == null ? 0 : function0.hashCode());
    }

    @Override
    public final String toString() {
        return "ButtonModel(text=" + this.text + ", action=" + this.action + ")";
    }
}
