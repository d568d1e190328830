/*
 * Submits a confirmed ATM card payment for LottieFragment: it stores the card number and bank name
 * through the card number DAO, switches the view flipper to its second child and plays the Lottie
 * animation, then sends the form values to the ATM payment endpoint. The response goes to the
 * fragment's paymentCallback.
 */
package app.lottie;

import android.widget.ViewFlipper;

import app.network.RequestBuilder;

import app.prefs.ApiEndpoints;

import app.room.CardNumber;

import app.util.DbUtils;

import ir.cybevik.taxi.custom_view.CustomLottieView;

public final class SubmitPaymentTask implements Runnable {
    public final LottieFragment fragment;
    public final String cardNumber;
    public final String bankName;
    public final String trackingCode;
    public final String price;
    public final String description;

    public SubmitPaymentTask(LottieFragment fragment, String cardNumber, String bankName, String trackingCode, String price, String description) {
        this.fragment = fragment;
        this.cardNumber = cardNumber;
        this.bankName = bankName;
        this.trackingCode = trackingCode;
        this.price = price;
        this.description = description;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LottieFragment fragment = this.fragment;
        // The insert is called before any request is built, whatever the request's outcome turns
        // out to be.
        fragment.database.cardNumberDao().insertCardNo(new CardNumber(cardNumber, bankName));
        ((ViewFlipper) fragment.getBinding().viewFlipper).setDisplayedChild(1);
        ((CustomLottieView) fragment.getBinding().lottieView).play();
        RequestBuilder request = RequestBuilder.create(ApiEndpoints.ATM_PAYMENT);
        request.callback = fragment.paymentCallback;
        // Card number and price are reduced to their digits for the request, while bank name,
        // tracking code and description go as entered after trimming.
        request.addParam("cardNumber", DbUtils.extractTheNumber(cardNumber));
        request.addParam("bankName", bankName);
        request.addParam("trackingCode", trackingCode);
        request.addParam("price", DbUtils.extractTheNumber(price));
        request.addParam("description", description);
        request.send();
    }
}
