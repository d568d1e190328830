/*
 * Handles button taps on ProductDetailFragment, and the mode picks the action. Mode 0 goes back.
 * Mode 1 shows a message whose confirm button runs ProductOrderAction mode 1, which sends the
 * cart-add request. Mode 2 dials the shop's phone. Any other mode opens a routing link in a
 * browser intent, from the saved last location to the shop's coordinates.
 */
package app.fragment;

import kotlin.text.StringsKt;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.service.ui.ActionButtonModel;
import app.di.VehicleDocumentApi;
import app.availability.DynamicColorHelper;
import app.checks.NullChecks;
import app.callback.AppSetupProvider;
import app.util.BundleFactory;



public final class HomeActionClickListener implements View.OnClickListener {
    public final ProductDetailFragment fragment;
    public final int mode;

    public HomeActionClickListener(ProductDetailFragment productDetailFragment, int mode) {
        this.mode = mode;
        this.fragment = productDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        ProductDetailFragment productDetailFragment = this.fragment;
        switch (mode) {
            case 0:
                productDetailFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                String string = productDetailFragment.getString(2131820655);
                NullChecks.requireNonNullExpression("getString(...)", string);
                String string2 = productDetailFragment.getString(2131821073);
                NullChecks.requireNonNullExpression("getString(...)", string2);
                // The confirm button runs ProductOrderAction in mode 1, which puts this product's
                // shopProductId in the cart request.
                ActionButtonModel actionButtonModel = new ActionButtonModel(string2, new ProductOrderAction(productDetailFragment, 1));
                String string3 = productDetailFragment.getString(2131820939);
                NullChecks.requireNonNullExpression("getString(...)", string3);
                // The message uses the first string as its text. The second button runs
                // AppSetupProvider(3). The dialog is shown through the parent fragment manager
                // under the tag "s".
                DynamicColorHelper.createMessage(string, actionButtonModel, new ActionButtonModel(string3, new AppSetupProvider(3))).show(productDetailFragment.getParentFragmentManager(), "s");
                return;
            case 2:
                // The phone is trimmed first, and a blank phone makes the tap do nothing.
                String phone = StringsKt.trim(productDetailFragment.getProduct().shopPhone).toString();
                if (!StringsKt.isBlank(phone)) {
                    // numbers without a leading zero get one before dialing
                    if (!StringsKt.startsWith(phone, "0", false)) {
                        // For example, "123" becomes "0123", while "0123" is dialed unchanged.
                        phone = "0".concat(phone);
                    }
                    BundleFactory.dial(phone);
                    return;
                }
                return;
            default:
                double lat = productDetailFragment.getProduct().shopLat;
                double lng = productDetailFragment.getProduct().shopLng;
                // The vehicle parameter is "d" when the saved vehicle type is 1 and "m" for any
                // other value.
                String vehicle = VehicleDocumentApi.getPrefManager().getVehicleType() == 1 ? "d" : "m";
                String origin = VehicleDocumentApi.getPrefManager().getLastLocation().toString();
                // Gives origin=<last location text>&destination=lat,lng&vehicle=d|m.
                // StringBuilder.append(double) writes the Double.toString form, so lat 35.0 and
                // lng 51.5 give "destination=35.0,51.5".
                StringBuilder url = new StringBuilder("https://nshn.ir?origin=");
                url.append(origin);
                url.append("&destination=");
                url.append(lat);
                url.append(',');
                url.append(lng);
                url.append("&vehicle=");
                url.append(vehicle);
                productDetailFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url.toString())));
                return;
        }
    }
}
