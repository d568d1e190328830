/*
 * Lazy suppliers for the document upload fragment, one per kind. They provide the fragment's
 * allItems and visibleItems lists, the edit request and edit vehicle parcelled in its arguments,
 * an existing request id from its arguments, and for any other kind the fragment's default
 * ViewModel provider factory. Each lookup in the arguments returns null when the fragment has no
 * arguments bundle.
 */
package app.document;

import android.content.Context;
import android.os.Bundle;

import app.model.DriverVehicleModel;
import app.model.VehicleActiveRequestModel;

import app.checks.NullChecks;

import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {
    public final int kind;
    public final DocumentUploadFragment fragment;

    public ValueProvider(DocumentUploadFragment fragment,int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> { return this.fragment.allItems;}
            case 1 -> { return this.fragment.visibleItems;}
            case 2 -> {
                Bundle bundle = this.fragment.getArguments();
                // getParcelable gives null when the key is missing, so the result is null as well.
                return bundle != null ? (VehicleActiveRequestModel) bundle.getParcelable("arg_edit_request") : null;
            }
            case 3 -> {
                Bundle bundle2 = this.fragment.getArguments();
                return bundle2 != null ? (DriverVehicleModel) bundle2.getParcelable("arg_edit_vehicle") : null;
            }
            case 4 -> {
                DocumentUploadFragment fragment = this.fragment;
                Bundle bundle1 = fragment.getArguments();
                if (bundle1 == null) {
                    return null;
                }
                // -1 is the default when the key is absent. Only ids above zero are returned, so
                // 0, -1 or any other non-positive value leaves the switch and yields the null
                // below.
                int carId = bundle1.getInt("arg_existing_request_id", -1);
                if (carId > 0) {
                    return carId;
                }
            }
            default -> {
                DocumentUploadFragment fragment2 = this.fragment;
                // requireContext throws if the fragment is not attached, so this supplier has to
                // run after attachment.
                Context applicationContext = fragment2.requireContext().getApplicationContext();
                NullChecks.checkNotNullExpressionValue("getApplicationContext(...)", applicationContext);
                return fragment2.getDefaultViewModelProviderFactory();
            }
        }
        return null;
    }
}
