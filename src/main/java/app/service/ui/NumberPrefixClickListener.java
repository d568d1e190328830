package app.service.ui;

import kotlin.text.StringsKt;
import android.view.View;

import app.util.BundleFactory;

/**
 * Passes the number, prefixed with "0" when it lacks one, to
 * {@code BundleFactory.callNumber} and then notifies the captured handler.
 */
public final class NumberPrefixClickListener implements View.OnClickListener {

    /**
     * Stored but not read by onClick.
     */
    public final int kind;
    public final String text;
    public final io.sentry.internal.debugmeta.b_2 debugMetaHandler;

    public NumberPrefixClickListener(String text, io.sentry.internal.debugmeta.b_2 debugMetaHandler, int kind) {
        this.kind = kind;
        this.text = text;
        this.debugMetaHandler = debugMetaHandler;
    }

    @Override
    public final void onClick(View view) {
        String number = text;
        // For example, "9121234567" becomes "09121234567", and a number that already starts with
        // "0" is left as is.
        String prefixedNumber = (StringsKt.startsWith(number, "0", false)) ? number : "0".concat(number);
        BundleFactory.callNumber(prefixedNumber);
        // The handler is notified after the call request has been made.
        debugMetaHandler.e();
    }
}
