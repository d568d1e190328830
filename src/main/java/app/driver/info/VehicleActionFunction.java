/*
 * Runs the item actions of the vehicle list, chosen by mode. Mode 0 edits a vehicle: it finds the
 * active request whose four plaque parts all equal the vehicle's, then opens the document upload
 * sheet with the vehicle and that request's id, or -1 when none matches. Mode 1 opens the same
 * sheet to edit an existing request. Any other mode shows a loader and marks a request as seen on
 * the server. When a sheet is done, ReloadFunction reloads the list.
 */
package app.driver.info;

import app.adapters.ArgumentCallback;
import app.adapters.ResultCallback;
import app.checks.NullChecks;
import app.document.DocumentUploadFragment;
import kotlin.Pair;
import kotlin.Unit;
import app.model.DriverVehicleModel;
import app.model.VehicleActiveRequestModel;
import app.network.RequestBuilder;
import app.prefs.ApiEndpoints;
import app.util.BundleFactory;

import androidx.fragment.app.FragmentManager;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class VehicleActionFunction implements Function1 {
    public final int mode;
    public final VehicleListFragment fragment;

    public VehicleActionFunction(VehicleListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int currentMode = mode;
        Unit unit = Unit.INSTANCE;
        VehicleListFragment fragment = this.fragment;
        switch (currentMode) {
            case 0:
                DriverVehicleModel vehicle = (DriverVehicleModel) obj;
                NullChecks.checkNotNullParameter("vehicle", vehicle);
                // look for an existing request with the same plaque
                Iterator it = ((Iterable) fragment.items).iterator();
                // This is a linear search: obj ends as the first matching request, or null if none
                // matches, so the earliest request wins when several share a plaque.
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    VehicleActiveRequestModel request = (VehicleActiveRequestModel) obj;
                    // All four parts must match; a vehicle that differs in any one part gets no
                    // request id.
                    if (NullChecks.areEqual(request.plaquePart1, vehicle.plaquePart1) && NullChecks.areEqual(request.plaquePart2, vehicle.plaquePart2) && NullChecks.areEqual(request.plaquePart3, vehicle.plaquePart3) && NullChecks.areEqual(request.plaquePart4, vehicle.plaquePart4)) {
                        break;
                    }
                }
                VehicleActiveRequestModel request = (VehicleActiveRequestModel) obj;
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                NullChecks.checkNotNullExpression("getChildFragmentManager(...)", childFragmentManager);
                // The bundle always carries an int, with -1 when no request matched, for example
                // for a plaque that has no active request.
                int requestId = request != null ? request.requestId : -1;
                ReloadFunction reloadFunction = new ReloadFunction(fragment, 0);
                DocumentUploadFragment documentUploadFragment = new DocumentUploadFragment();
                Pair argPair = new Pair("arg_edit_vehicle", vehicle);
                // The vehicle and the request id travel together in one argument bundle to the
                // sheet.
                documentUploadFragment.setArguments(BundleFactory.bundleOf(argPair, new Pair("arg_existing_request_id", requestId)));
                documentUploadFragment.onDone = reloadFunction;
                // This is the same tag the add button uses in AddVehicleClickListener.
                documentUploadFragment.show(childFragmentManager, "AddVehicleBottomSheetDialog");
                return unit;
            case 1:
                VehicleActiveRequestModel request2 = (VehicleActiveRequestModel) obj;
                NullChecks.checkNotNullParameter("request", request2);
                FragmentManager childFragmentManager2 = fragment.getChildFragmentManager();
                NullChecks.checkNotNullExpression("getChildFragmentManager(...)", childFragmentManager2);
                ReloadFunction reloadFunction2 = new ReloadFunction(fragment, 2);
                DocumentUploadFragment documentUploadFragment2 = new DocumentUploadFragment();
                // In this mode only the request is passed, with no vehicle and no separate id.
                documentUploadFragment2.setArguments(BundleFactory.bundleOf(new Pair("arg_edit_request", request2)));
                documentUploadFragment2.onDone = reloadFunction2;
                documentUploadFragment2.show(childFragmentManager2, "AddVehicleBottomSheetDialog");
                return unit;
            default:
                VehicleActiveRequestModel seenRequest = (VehicleActiveRequestModel) obj;
                NullChecks.checkNotNullParameter("request", seenRequest);
                // The loader is shown before the request is built, and the reply goes to a
                // ResultCallback made with this fragment, wrapped in an ArgumentCallback.
                BundleFactory.showLoading();
                int requestId2 = seenRequest.requestId;
                ResultCallback callback = new ResultCallback(5, fragment);
                String apiUrl = ApiEndpoints.apiUrl;
                // For example, request id 42 gives apiUrl followed by /car/requests/42/seen.
                RequestBuilder builder = RequestBuilder.create(apiUrl + "/car/requests/" + requestId2 + "/seen");
                builder.callback = new ArgumentCallback(24, callback);
                builder.send();
                return unit;
        }
    }
}
