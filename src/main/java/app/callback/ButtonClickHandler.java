/*
 * Handles clicks on the taximeter screen's buttons, with the kind set at construction choosing the
 * action on the given TaximeterActivity. Kind 0 closes the screen once the trip is finished and
 * otherwise only shows a hint; kind 1 runs the activity's back handling; kind 2 opens navigation
 * to the pickup point. Kinds 3 and 4 and any higher kind open navigation to the first, second or
 * third destination, read from a JSON array held in the model's destinationAddress. Any failure,
 * including JSON parsing errors, leaves onClick unchanged through rethrow.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import app.model.ServiceModel;

import ir.cybevik.taxi.activity.TaximeterActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.checks.NullChecks;

public final class ButtonClickHandler implements View.OnClickListener {
    public final int kind;
    public final TaximeterActivity activity;

    public ButtonClickHandler(TaximeterActivity taximeterActivity, int i) {
        this.kind = i;
        this.activity = taximeterActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            int i = this.kind;
            TaximeterActivity taximeterActivity = this.activity;
            switch (i) {
                case 0:
                    if (taximeterActivity.isTripFinished) {
                        taximeterActivity.finish();
                    } else {
                        // Duration 0 is Toast.LENGTH_SHORT; the message asks the user to hold the
                        // button to end the taximeter, so a short tap never ends a running trip.
                        Toast.makeText(taximeterActivity, "برای پایان کرایه شمار، دکمه را نگه دارید", 0).show();
                    }
                    break;
                case 1:
                    int i2 = TaximeterActivity.CLASS_MARKER;
                    taximeterActivity.onBackPressed();
                    break;
                case 2:
                    ServiceModel serviceModel = taximeterActivity.serviceModel;
                    // A null serviceModel is reported through throwUninitialized instead of
                    // opening navigation to a default point.
                    if (serviceModel == null) {
                        NullChecks.throwUninitialized("serviceModel");
                        throw null;
                    }
                    // The pickup latitude and longitude come from the model's source fields and
                    // are passed in that order as openNavigation's two arguments.
                    double d = serviceModel.sourceLat;
                    ServiceModel serviceModel2 = taximeterActivity.serviceModel;
                    if (serviceModel2 == null) {
                        NullChecks.throwUninitialized("serviceModel");
                        throw null;
                    }
                    taximeterActivity.openNavigation(d, serviceModel2.sourceLong);
                    break;
                case 3:
                    int i3 = TaximeterActivity.CLASS_MARKER;
                    ServiceModel serviceModel3 = taximeterActivity.serviceModel;
                    if (serviceModel3 == null) {
                        NullChecks.throwUninitialized("serviceModel");
                        throw null;
                    }
                    // destinationAddress must be a JSON array of objects with "lat" and "long"
                    // keys; malformed JSON or a missing key throws JSONException, and an empty
                    // array makes the button do nothing.
                    JSONArray jSONArray = new JSONArray(serviceModel3.destinationAddress);
                    if (jSONArray.length() > 0) {
                        JSONObject jSONObject = jSONArray.getJSONObject(0);
                        taximeterActivity.openNavigation(jSONObject.getDouble("lat"), jSONObject.getDouble("long"));
                    }
                    break;
                case 4:
                    int i4 = TaximeterActivity.CLASS_MARKER;
                    ServiceModel serviceModel4 = taximeterActivity.serviceModel;
                    if (serviceModel4 == null) {
                        NullChecks.throwUninitialized("serviceModel");
                        throw null;
                    }
                    JSONArray jSONArray2 = new JSONArray(serviceModel4.destinationAddress);
                    // The second stop exists only when the array has at least two entries; for
                    // example, a trip with one destination (length 1) makes this button do
                    // nothing.
                    if (jSONArray2.length() > 1) {
                        JSONObject jSONObject2 = jSONArray2.getJSONObject(1);
                        taximeterActivity.openNavigation(jSONObject2.getDouble("lat"), jSONObject2.getDouble("long"));
                    }
                    break;
                default:
                    int i5 = TaximeterActivity.CLASS_MARKER;
                    ServiceModel serviceModel5 = taximeterActivity.serviceModel;
                    if (serviceModel5 == null) {
                        NullChecks.throwUninitialized("serviceModel");
                        throw null;
                    }
                    JSONArray jSONArray3 = new JSONArray(serviceModel5.destinationAddress);
                    // Index 2 needs a length above 2, that is, three destinations; every kind
                    // above 4 ends up here.
                    if (jSONArray3.length() > 2) {
                        JSONObject jSONObject3 = jSONArray3.getJSONObject(2);
                        taximeterActivity.openNavigation(jSONObject3.getDouble("lat"), jSONObject3.getDouble("long"));
                    }
                    break;
            }
        } catch (Throwable th) {
            // The throwable passes through unwrapped; rethrow never returns normally, so its
            // result is never actually thrown by this line.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions (such as JSON errors) unchanged from a method that cannot declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged while
        // the compiler treats it as unchecked.
        throw (T) thrown;
    }
}
