/*
 * One object serves as a value listener, the sound-dialog callback or a service-request listener;
 * kind chooses which, and target is cast to the type that kind needs. Only getSelected checks
 * kind. invoke, onSuccess and onFailure cast target directly, so they fail with a
 * ClassCastException when the target is not a HomeFragment or DetailItemBinding.
 */
package app.location.dispatch;

import android.content.SharedPreferences;

import app.callback.ClickHandler;
import app.floatwindow.FloatWindowManager;
import app.lottie.CardResultFragment;
import app.ui.map.HomeFragment;
import ir.cybevik.taxi.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.lottie.SearchFieldController;
import app.di.VehicleDocumentApi;
import bindings.DetailItemBinding;
import ir.cybevik.taxi.adapter.ValueAdapter;
import ir.cybevik.taxi.webServices.AcceptService;

/**
 * Listener whose kind picks the target: 26 keeps the chosen ATM price on CardResultFragment, 27
 * puts the chosen amount into SearchFieldController's amount field. Kind 7 hears the result of a
 * service request sent from a float-window service card (DetailItemBinding, SubmitClickListener).
 * Kind 28 hears the sound settings dialog (BranchingFunction 1) for the home screen: its mute button
 * shows whether a sound is muted, and the choice is kept as "muteBackground" for the next start.
 */
public final class DispatchHolder implements ValueAdapter.SelectedValue, AcceptService.Listener, Function2<Boolean, Boolean, Unit> {
    /**
     * Fixed at construction; each kind must be paired with a target of the matching type.
     */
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
            // Kind 27 stores the value on the controller and also writes it into the search field,
            // so the two agree.
            case 27: {
                SearchFieldController controller = (SearchFieldController) this.target;
                controller.setSelectedValue(value);
                controller.binding.searchField.setText(value);
                return;
            }
            default:
                // Any kind other than 26 or 27 that reaches here is a misuse and fails fast.
                throw new IllegalStateException("DispatchHolder kind " + this.kind + " is no value listener");
        }
    }

    @Override
    public final Unit invoke(Boolean muteFirst, Boolean muteSecond) {
        // Either flag true gives the muted drawable, otherwise 0: (false, true) stores
        // home_muted_background, and (false, false) stores 0.
        int background = muteFirst || muteSecond ? R.drawable.home_muted_background : 0;
        SharedPreferences.Editor editor = (SharedPreferences.Editor) VehicleDocumentApi.getPrefManager().editor;
        editor.putInt("muteBackground", background);
        // commit writes synchronously, so the choice is saved before the button changes.
        editor.commit();
        ((HomeFragment) this.target).binding.muteButton.setBackgroundResource(background == 0 ? R.drawable.home_icon_background : background);
        return Unit.INSTANCE;
    }

    /**
     * Kind 7: the server's message is shown and the driver is taken to the app as by the card's
     * close button (moreButton, ClickHandler 2): the window closes with its cards and the main
     * screen loads the driver's services again, which opens the ride.
     */
    @Override
    public final void onSuccess(String message) {
        // The toast goes out before the window is closed.
        endRequest(message);
        new ClickHandler(2, FloatWindowManager.adapter).onClick(((DetailItemBinding) this.target).root);
    }

    /** Kind 7: the card leaves its loading child, the server's message is shown and the card stays. */
    @Override
    public final void onFailure(String message) {
        endRequest(message);
    }

    /**
     * Both results use this: child 0 of submitFlipper replaces the loading child and the indicator
     * is stopped.
     */
    private void endRequest(String message) {
        DetailItemBinding binding = (DetailItemBinding) this.target;
        binding.submitFlipper.setDisplayedChild(0);
        binding.loadingIndicator.stop();
        VehicleDocumentApi.showToast(0, message);
    }
}
