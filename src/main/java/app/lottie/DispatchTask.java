/*
 * Each click reads the form's values at click time, so rows built once still send fresh input.
 * Kinds 0 and 2 act in place and return. Kind 1 and every other kind build a fragment with
 * arguments and replace the current screen with it.
 */
package app.lottie;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.di.VehicleDocumentApi;
import app.util.BundleFactory;
import kotlin.Pair;
import timer.FragmentLauncher;

/**
 * Click handler of IbanForm's payment rows: 0 the settlement (sheba) request, 1 online payment,
 * 2 the charge request, 3 card to card.
 */
public final class DispatchTask implements View.OnClickListener {
    public final IbanForm form;
    public final int kind;

    public DispatchTask(IbanForm form, int kind) {
        this.form = form;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Fragment next;
        switch (this.kind) {
            case 0:
                new PaymentDialogRunnable(this.form, 2).run();
                return;
            case 1:
                next = new SearchFieldController();
                next.setArguments(BundleFactory.bundleOf(new Pair("onlineObj", this.form.getOnlineJson())));
                break;
            case 2:
                this.form.submitPayment();
                return;
            // Every kind other than 0, 1 or 2 lands here, not only kind 3.
            default:
                next = new CardResultFragment();
                next.setArguments(BundleFactory.bundleOf(new Pair("amount", this.form.getUserCardNumber()),
                        new Pair("label", this.form.getCardOwnerName()), new Pair("priceJson", this.form.getAtmJson())));
                break;
        }
        // Reached only from kind 1 and the default branch, so next is always assigned.
        FragmentLauncher.of(VehicleDocumentApi.getCurrentActivity(), next).replace();
    }
}
