/*
 * Handles clicks on the call-based login screen, with one listener class serving two buttons
 * chosen by the mode given at construction. Mode 0 switches the state flipper to child 1 and dials
 * the fragment's VoIP line number. Any other mode switches to child 2, starts the loading
 * animation and sends a phone check request whose reply goes to the fragment's check callback.
 */
package app.login.listeners;

import app.prefs.ApiEndpoints;

import android.view.View;
import android.widget.ViewFlipper;

import app.checks.NullChecks;
import app.di.VehicleDocumentApi;
import app.network.RequestBuilder;
import ir.cybevik.taxi.custom_view.CustomLottieView;
import ir.cybevik.taxi.fragment.login.LoginWithCallFragment;
import app.util.BundleFactory;

public final class LoginWithCallClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginWithCallFragment fragment;

    public LoginWithCallClickListener(LoginWithCallFragment loginWithCallFragment, int i) {
        this.mode = i;
        this.fragment = loginWithCallFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        LoginWithCallFragment loginWithCallFragment = this.fragment;
        // Only mode 0 dials; every other value falls through to the check request.
        switch (i) {
            case 0:
                ((ViewFlipper) loginWithCallFragment.getBinding().stateFlipper).setDisplayedChild(1);
                // The line number is held as an int and turned into text for dialing.
                BundleFactory.dial(String.valueOf(loginWithCallFragment.voipLineNumber));
                return;
            default:
                ((ViewFlipper) loginWithCallFragment.getBinding().stateFlipper).setDisplayedChild(2);
                ((CustomLottieView) loginWithCallFragment.getBinding().loadingView).play();
                String checkUrl = ApiEndpoints.phoneCheckUrl;
                RequestBuilder request = RequestBuilder.forUrl(checkUrl);
                String str = loginWithCallFragment.phoneNumber;
                // If phoneNumber is null, no request is sent: throwUninitialized is called and the
                // following throw null ends the click in an exception, after the loading view is
                // already showing.
                if (str != null) {
                    request.addString("phoneNumber", str);
                    request.addString("scope", "taxi");
                    request.addInt("code", 1);
                    request.addInt("voipLineNumber", loginWithCallFragment.voipLineNumber);
                    request.addString("domain", VehicleDocumentApi.getContext().getPackageName());
                    // The callback is set before send so the reply is delivered to the fragment.
                    request.callback = loginWithCallFragment.checkCallback;
                    request.send();
                    return;
                }
                NullChecks.throwUninitialized("phoneNumber");
                throw null;
        }
    }
}
