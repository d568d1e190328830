/*
 * Receives two values from an input dialog, acts on them by mode and always returns Unit. Mode 0
 * stores a second mobile number, shows it formatted and sends it to the server. Mode 1 stores a
 * card number and account holder name and shows both. Any other mode asks the user to confirm an
 * IBAN number that differs from the stored one. Values are saved to shared preferences through the
 * pref manager's editor and shown through the fragment's binding, which must already be
 * initialized.
 */
package app.driver.info;

import kotlin.text.StringsKt;
import android.content.SharedPreferences;
import android.widget.TextView;

import app.checks.NullChecks;
import app.databinding.ChargeLayoutBinding;
import app.di.VehicleDocumentApi;
import app.service.ui.ButtonModel;
import app.service.ui.GeneralDialog;
import app.util.BundleFactory;
import kotlin.Unit;
import app.network.RequestBuilder;
import app.prefs.ApiEndpoints;
import app.network.callback.ResponseRunnable;
import app.util.DbUtils;

import io.sentry.E1;

import kotlin.jvm.functions.Function2;

public final class MobileInputCallback implements Function2 {
    public final int mode;
    public final DriverInfoFragment fragment;

    public MobileInputCallback(DriverInfoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int mode = this.mode;
        DriverInfoFragment fragment = this.fragment;

        switch (mode) {
            default:
                NullChecks.checkParameter("IBANNumber", first);
                NullChecks.checkParameter("<unused var>", second);
                String ibanNumber = StringsKt.trim((String) first).toString();
                // Both sides are trimmed before comparing, so an input of "123 " matches a stored
                // "123" and no dialog appears; only a different number leads to confirmation.
                if (!ibanNumber.equals(StringsKt.trim(VehicleDocumentApi.getPrefManager().getIbanNumber()).toString())) {
                    GeneralDialog dialog = new GeneralDialog();
                    dialog.message = "\u0627\u0632 \u062b\u0628\u062a \u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f";

                    String label = VehicleDocumentApi.getCurrentActivity().getResources().getString(2131821073);
                    NullChecks.checkExpression("getString(...)", label);
                    // The confirm action receives the input as typed, not the trimmed value that
                    // was compared.
                    ResponseRunnable cb = new ResponseRunnable(8, fragment, (String) first);
                    dialog.firstButton = new ButtonModel(cb, label);

                    String cancelLabel = VehicleDocumentApi.getCurrentActivity().getResources().getString(2131820939);
                    NullChecks.checkExpression("getString(...)", cancelLabel);
                    E1 failureSink = new E1();
                    dialog.secondButton = new ButtonModel(failureSink, cancelLabel);
                    dialog.show();
                }
                break;

            case 1:
                NullChecks.checkParameter("cardNumber", first);
                NullChecks.checkParameter("accountName", second);

                SharedPreferences.Editor editor = (SharedPreferences.Editor) VehicleDocumentApi.getPrefManager().editor;
                editor.putString("driverCardNo", (String) first);
                // Each key is committed on its own, and commit writes synchronously, so the card
                // number is stored before the account name is written.
                editor.commit();

                editor = (SharedPreferences.Editor) VehicleDocumentApi.getPrefManager().editor;
                editor.putString("driverAccountHolderName", (String) second);
                editor.commit();

                ChargeLayoutBinding bnd = fragment.binding;
                if (bnd == null) {
                    // throwUninitialized reports the unset binding by name; if it ever returned,
                    // throw null would still end this path with a NullPointerException.
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // The displayed text goes through normalizeDigits and then formatPhone, while
                // preferences keep the raw input string.
                String normalized = DbUtils.normalizeDigits((String) first);
                bnd.txtCardNumber.setText((CharSequence) DbUtils.formatPhone(normalized));

                ChargeLayoutBinding b2 = fragment.binding;
                if (b2 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((TextView) b2.txtAccountName).setText((CharSequence) ((String) second));
                break;

            case 0:
                NullChecks.checkParameter("mobileNumber", first);
                NullChecks.checkParameter("<unused var>", second);

                SharedPreferences.Editor editor2 = (SharedPreferences.Editor) VehicleDocumentApi.getPrefManager().editor;
                editor2.putString("mobileDriver2", (String) first);
                editor2.commit();

                ChargeLayoutBinding bnd2 = fragment.binding;
                if (bnd2 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                String fmt = DbUtils.formatPhone((String) first);
                ((TextView) bnd2.txtSecondMobile).setText(fmt);

                BundleFactory.init();
                String baseUrl = ApiEndpoints.baseUrl;
                // The endpoint path is appended to the shared base URL, and the response is
                // delivered to the fragment's handler, set as the request target.
                RequestBuilder req = RequestBuilder.create(baseUrl + "/secondMobile");
                req.addParam("mobile", (String) first);
                req.target = fragment.handler;
                req.execute();
                break;
        }

        return Unit.INSTANCE;
    }
}
