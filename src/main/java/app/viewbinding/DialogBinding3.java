/*
 * Binds a dialog with a result text, two buttons and a divider. inflate looks up each required
 * child, throws if one is missing, and otherwise builds the binding. The constructor stores the
 * five views under two sets of names for its callers.
 */
package app.viewbinding;

import android.support.v4.media.session.e_2;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ir.cybevik.taxi.R;

public final class DialogBinding3 implements ViewBinding {
    @NonNull public final RelativeLayout rootView;
    @NonNull public final Button cancelButton;
    @NonNull public final Button confirmButton;
    @NonNull public final View divider;
    @NonNull public final TextView textViewResult;
    // The same views under the names GeneralDialog and InfoDialogFragment read.
    @NonNull public final RelativeLayout root;
    @NonNull public final TextView tvTitle, messageText;
    @NonNull public final Button tvOk, primaryButton, tvCancel, secondaryButton;
    @NonNull public final View buttonDivider;

    /**
     * button is the cancel button and button2 the confirm button, so tvCancel and secondaryButton
     * share one view and tvOk and primaryButton share the other. textView is both tvTitle and
     * messageText.
     */
    public DialogBinding3(@NonNull RelativeLayout relativeLayout, @NonNull Button button, @NonNull Button button2, @NonNull View view, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.cancelButton = button;
        this.confirmButton = button2;
        this.divider = view;
        this.textViewResult = textView;
        this.root = relativeLayout;
        this.tvTitle = this.messageText = textView;
        this.tvOk = this.primaryButton = button2;
        this.tvCancel = this.secondaryButton = button;
        this.buttonDivider = view;
    }

    @NonNull
    public static DialogBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached to one.
        View inflate = layoutInflater.inflate(2131427384, null, false);
        // i is set to each id just before its lookup, so when a lookup yields null the message
        // below names that id. For example, a missing confirm button reports the resource name of
        // R.id.confirm.
        int i = R.id.cancel;
        Button button = (Button) e_2.s(inflate, R.id.cancel);
        if (button != null) {
            i = R.id.confirm;
            Button button2 = (Button) e_2.s(inflate, R.id.confirm);
            if (button2 != null) {
                i = R.id.frameLayout;
                LinearLayout linearLayout = (LinearLayout) e_2.s(inflate, R.id.frameLayout);
                if (linearLayout != null) {
                    i = R.id.line_horiz;
                    View lineView = e_2.s(inflate, R.id.line_horiz);
                    if (lineView != null) {
                        i = R.id.textViewResult;
                        TextView textView = (TextView) e_2.s(inflate, R.id.textViewResult);
                        if (textView != null) {
                            // The root is cast to RelativeLayout only after every child was found.
                            return new DialogBinding3((RelativeLayout) inflate, button, button2, lineView, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
