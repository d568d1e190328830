/*
 * A Function0 with two actions chosen by type, each returning Unit. Type 0 removes an InputWatcher
 * from a DiscountDialogFragment's price field. Any other type trims the string argument and opens
 * it as a URI from a ProductDetailFragment with an ACTION_VIEW intent.
 */
package app.service.ui;

import kotlin.text.StringsKt;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.fragment.ProductDetailFragment;

import app.checks.NullChecks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.viewbinding.BindingContent;

public final class ViewActionFunction implements Function0 {
    public final int type;
    public final Fragment fragment;
    public final Object argument;

    public ViewActionFunction(Fragment l, Object obj, int i) {
        this.type = i;
        this.fragment = l;
        this.argument = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                DiscountDialogFragment discountDialogFragment = (DiscountDialogFragment) this.fragment;
                InputWatcher inputWatcher = (InputWatcher) this.argument;
                // The dialog's binding must still be set, so this has to run before its
                // onDestroyView clears it.
                BindingContent bindingContent = discountDialogFragment.binding;
                NullChecks.checkNotNull(bindingContent);
                ((EditText) bindingContent.etPrice).removeTextChangedListener(inputWatcher);
                break;
            default:
                Fragment fragment = (ProductDetailFragment) this.fragment;
                String str = (String) this.argument;
                // Surrounding spaces are removed before parsing. If no activity handles the URI,
                // startActivity throws ActivityNotFoundException.
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringsKt.trim(str).toString())));
                break;
        }
        return Unit.INSTANCE;
    }
}
