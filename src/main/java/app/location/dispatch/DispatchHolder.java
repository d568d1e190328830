package app.location.dispatch;

import app.lottie.CardResultFragment;
import app.lottie.SearchFieldController;
import app.di.VehicleDocumentApi;
import bindings.DetailItemBinding;
import ir.cybevik.taxi.adapter.ValueAdapter;
import ir.cybevik.taxi.webServices.AcceptService;

/**
 * Listener whose kind picks the target: 26 keeps the chosen ATM price on CardResultFragment, 27
 * puts the chosen amount into SearchFieldController's amount field. Kind 7 hears the result of a
 * service request sent from a float-window service card (DetailItemBinding, SubmitClickListener).
 */
public final class DispatchHolder implements ValueAdapter.SelectedValue, AcceptService.Listener {
    public final int kind;
    public final Object target;

    public DispatchHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void getSelected(String value) {
        switch (this.kind) {
            case 26:
                ((CardResultFragment) this.target).price = value;
                return;
            case 27: {
                SearchFieldController controller = (SearchFieldController) this.target;
                controller.setSelectedValue(value);
                controller.binding.searchField.setText(value);
                return;
            }
            default:
                throw new IllegalStateException("DispatchHolder kind " + this.kind + " is no value listener");
        }
    }

    /** Kind 7: the card leaves its loading child and the server's message is shown. */
    @Override
    public final void onSuccess(String message) {
        endRequest(message);
    }

    @Override
    public final void onFailure(String message) {
        endRequest(message);
    }

    private void endRequest(String message) {
        DetailItemBinding binding = (DetailItemBinding) this.target;
        binding.submitFlipper.setDisplayedChild(0);
        binding.loadingIndicator.stop();
        VehicleDocumentApi.showToast(0, message);
    }
}
