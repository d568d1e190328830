/*
 * Adds the controls of the full service details screen to the ServiceDetailsBinding views. bind
 * first runs ServiceDetailsBinding.bind on the view, and then the private constructor passes every
 * base view to super and resolves the extra ones with find against the same view. Aliased fields
 * hold one object, so state set through one name shows through the other. Because the constructor
 * is private, bind and inflate are the only ways to build an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.material.slider.Slider;

import ir.cybevik.taxi.R;
import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the service details screen (layout fragment_service_details): the content of
 * ServiceDetailsBinding plus the whole-screen loading flipper, the voice note, the action button
 * (reach origin, pickup, taximeter) with its loader and the finish button with its loader. The
 * callers name some views twice: actionSwitcher and actionFlipper are one flipper, loadingView and
 * actionProgress one loader, voiceAnimation and voiceLoading one loader, and contentFlipper is the
 * finish button's flipper (finishFlipper).
 */
public final class FragmentServiceDetailsBinding extends ServiceDetailsBinding {
    public final ViewFlipper viewFlipper;
    public final CustomLottieView lottieView;
    public final ViewFlipper actionSwitcher;
    public final ViewFlipper actionFlipper;
    public final CustomLottieView actionProgress;
    public final Button actionButton;
    public final ViewFlipper finishFlipper;
    public final CustomLottieView finishLoading;
    public final Button finishButton;
    public final ViewFlipper voipFlipper;
    public final ViewFlipper voiceFlipper;
    public final CustomLottieView voiceAnimation;
    public final CustomLottieView voiceLoading;
    public final Slider voiceSlider;
    public final Button playVoiceButton, stopVoiceButton, backButton, chatButton, stepButton, optionsButton;
    public final Button routeButton, navigateButton, callButton, cancelButton;
    public final TextView stateText, paymentStatusText, discountText;

    /**
     * bind always passes a base binding built from the same view v, and the super call copies
     * every view reference of c unchanged, so both objects share those views.
     */
    private FragmentServiceDetailsBinding(ServiceDetailsBinding c, View v) {
        super(c.root, c.requestTimeText, c.serviceCountText, c.priceText, c.commissionText, c.customerNameText, c.originText,
                c.secondDestinationText, c.thirdDestinationText, c.reserveText, c.senderNameText, c.payerText, c.senderPhoneText,
                c.parcelTypeText, c.parcelDescriptionText, c.originNoteText, c.destinationNoteText, c.parcelValueText,
                c.receiverNameText, c.receiverPhoneText, c.secondDestinationLayout, c.thirdDestinationLayout, c.parcelLayout,
                c.receiverLayout, c.originNoteLayout, c.destinationNoteLayout, c.parcelValueLayout, c.cashOnDeliveryIcon,
                c.returnTripIcon, c.contentFlipper, c.loadingView);
        // Every extra view is searched from the same root v that the base binding used.
        viewFlipper = find(v, R.id.viewFlipper);
        lottieView = find(v, R.id.lottieView);
        actionSwitcher = actionFlipper = find(v, R.id.actionSwitcher);
        // This is not a new lookup: the action loader is the base binding's loadingView, so
        // showing or hiding the base loader also changes this one.
        actionProgress = c.loadingView;
        actionButton = find(v, R.id.actionButton);
        // This field is also reused from the base binding instead of being looked up again.
        finishFlipper = c.contentFlipper;
        finishLoading = find(v, R.id.finishLoading);
        finishButton = find(v, R.id.finishButton);
        voipFlipper = find(v, R.id.voipFlipper);
        voiceFlipper = find(v, R.id.voiceFlipper);
        voiceAnimation = voiceLoading = find(v, R.id.voiceAnimation);
        voiceSlider = find(v, R.id.voiceSlider);
        playVoiceButton = find(v, R.id.playVoiceButton);
        stopVoiceButton = find(v, R.id.stopVoiceButton);
        backButton = find(v, R.id.backButton);
        chatButton = find(v, R.id.chatButton);
        stepButton = find(v, R.id.stepButton);
        optionsButton = find(v, R.id.optionsButton);
        routeButton = find(v, R.id.routeButton);
        navigateButton = find(v, R.id.navigateButton);
        callButton = find(v, R.id.callButton);
        cancelButton = find(v, R.id.cancelButton);
        stateText = find(v, R.id.stateText);
        paymentStatusText = find(v, R.id.paymentStatusText);
        discountText = find(v, R.id.discountText);
    }

    public static FragmentServiceDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the layout root bind expects; with
        // attachToParent true, parent must be non-null.
        View view = inflater.inflate(R.layout.fragment_service_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentServiceDetailsBinding bind(View view) {
        // The base binding is built first, so its lookups run before the extra ones in the
        // constructor, and any exception it throws stops construction before find is ever called.
        return new FragmentServiceDetailsBinding(ServiceDetailsBinding.bind(view), view);
    }
}
