/*
 * Takes the results of finishing a service and of the pickup update and applies them to the
 * ServiceDetailsFragment's model and views. A successful pickup marks the service as picked up,
 * records the taximeter status and any price config, refreshes the fragment's sections and opens
 * TaximeterActivity when priceSupport is positive. A failed pickup shows a one-button dialog.
 */
package app.nearby;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import io.sentry.E1;

import ir.cybevik.taxi.activity.TaximeterActivity;
import ir.cybevik.taxi.dialog.FactorDialog;
import ir.cybevik.taxi.fragment.services.ServiceDetailsFragment;
import ir.cybevik.taxi.webServices.UpdatePickup;

import org.json.JSONObject;

import app.service.ui.ButtonModel;
import app.service.ui.GeneralDialog;

/**
 * Implements FactorDialog.FinishServiceListener and UpdatePickup.UpdatePickupListener
 * for ServiceDetailsFragment.
 */
public final class ServiceDetailsActionListener implements FactorDialog.FinishServiceListener, UpdatePickup.UpdatePickupListener {

    public final ServiceDetailsFragment fragment;

    public ServiceDetailsActionListener(ServiceDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinishService(boolean hasCoin) {
        fragment.onServiceFinished();
    }

    @Override
    public void onUpdatePickupResult(boolean success, int priceSupport, String userMessage, org.json.JSONObject priceConfig) {
        // Runs before the success check, so the action area is reset to its first child on both
        // outcomes.
        fragment.binding.actionFlipper.setDisplayedChild(0);
        fragment.binding.actionProgress.c();

        if (success) {
            fragment.serviceModel.pickup = 1;
            fragment.serviceModel.taxiMeterStatus = priceSupport;
            // A null priceConfig leaves both the model's existing value and any stored preference
            // untouched.
            if (priceConfig != null) {
                String priceConfigJson = priceConfig.toString();
                fragment.serviceModel.priceConfig = priceConfigJson;
                // Keep the price config per service so the taximeter can read it later
                Context context = fragment.requireContext();
                // Each service has its own preferences file, so service id 42 writes key
                // priceConfig in TaximeterPrefs_42; mode 0 is MODE_PRIVATE, and apply writes in
                // the background.
                SharedPreferences.Editor editor = context.getSharedPreferences("TaximeterPrefs_" + fragment.serviceModel.id, 0).edit();
                editor.putString("priceConfig", priceConfigJson);
                editor.apply();
                Log.d("ServiceDetailsFragment", "Saved priceConfig to SharedPreferences for service " + fragment.serviceModel.id);
            }
            // The model fields are set before these refreshes so they render the picked-up state.
            fragment.updateServiceInfo();
            fragment.updateActionButtons();
            fragment.updateAfterPickup();
            // A priceSupport of 0 or less skips the taximeter; otherwise the full service model
            // travels as the serviceData extra.
            if (priceSupport > 0) {
                Intent intent = new Intent(fragment.requireActivity(), TaximeterActivity.class);
                intent.putExtra("serviceData", fragment.serviceModel);
                fragment.startActivity(intent);
            }
        } else {
            GeneralDialog dlg = new GeneralDialog();
            // A fixed message is used when the server gave none.
            dlg.message = userMessage != null ? userMessage : "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a. \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.";
            dlg.secondButton = new ButtonModel(new E1(), "\u0628\u0627\u0634\u0647");
            dlg.show2();
        }
    }
}
