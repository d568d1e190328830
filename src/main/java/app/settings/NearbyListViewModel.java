/*
 * Fetches waiting trips from ApiEndpoints.WAITING_SERVICES and exposes the fetch state through one
 * MutableLiveData. load and refresh both go through requestTrips, which ignores calls made after
 * onCleared and calls made within five seconds of the last accepted one. An accepted call posts
 * FetchStatus.loading and sends the request, with an ArgumentCallback bound to this view model as
 * its failure handler. parseTrips turns a JSON array into WaitingServiceModel objects.
 */
package app.settings;

import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.ArgumentCallback;
import app.model.WaitingServiceModel;
import app.network.RequestBuilder;
import app.prefs.ApiEndpoints;
import app.checks.NullChecks;

public final class NearbyListViewModel extends ViewModel {

    /**
     * trips and items point at this same object, so observers of any of the three see the same
     * values.
     */
    public final MutableLiveData tripsLive = new MutableLiveData();
    public final MutableLiveData trips = tripsLive;
    public final MutableLiveData items = tripsLive;
    /**
     * Elapsed-realtime millisecond of the last accepted request. It starts at 0, so the first call
     * passes unless the device booted less than five seconds ago.
     */
    public long lastRequestTime;
    /**
     * volatile so that the true written by onCleared is seen by any thread that reads it later.
     */
    public volatile boolean cancelled;

    /**
     * Builds one WaitingServiceModel per array element, in order, and an empty array gives an
     * empty list. Every key read with getInt, getString or getDouble is required: a missing or
     * unconvertible value throws JSONException and aborts the whole list, not just that element.
     */
    public static final ArrayList parseTrips(NearbyListViewModel viewModel, JSONArray array) throws JSONException {
        ArrayList<WaitingServiceModel> result = new ArrayList<>();
        int count = array.length();
        for (int i = 0; i < count; i++) {
            JSONObject json = array.getJSONObject(i);
            int id = json.getInt("id");
            int caller = json.getInt("customerId");
            String callerName = json.getString("description");
            NullChecks.checkExpressionNotNull("getString(...)", callerName);
            int source = json.getInt("carType");
            String distance = json.getString("price");
            NullChecks.checkExpressionNotNull("getString(...)", distance);
            String destination = json.getString("customerName");
            NullChecks.checkExpressionNotNull("getString(...)", destination);
            String notes = json.getString("fixedMessage");
            NullChecks.checkExpressionNotNull("getString(...)", notes);
            String expiration = json.getString("sourceAddress");
            NullChecks.checkExpressionNotNull("getString(...)", expiration);
            String charSequence = json.getString("destinationAddress");
            NullChecks.checkExpressionNotNull("getString(...)", charSequence);
            int serviceType = json.getInt("serviceTypeId");
            int duration = json.getInt("returnBack");
            String serviceName = json.getString("serviceTypeStr");
            NullChecks.checkExpressionNotNull("getString(...)", serviceName);
            String service = json.getString("carTypeName");
            NullChecks.checkExpressionNotNull("getString(...)", service);
            String request = json.getString("cargoTypeName");
            NullChecks.checkExpressionNotNull("getString(...)", request);
            String date = json.getString("saveDate");
            NullChecks.checkExpressionNotNull("getString(...)", date);
            double latitude = json.getDouble("lat");
            double longitude = json.getDouble("long");
            LatLng location = new LatLng(latitude, longitude);
            int estimated = json.getInt("estimatedDuration");
            double estimate = json.getDouble("estimateDistance");
            int status = json.getInt("inputServiceType");
            int time = json.getInt("stopTime");
            String stops = json.getString("weight");
            NullChecks.checkExpressionNotNull("getString(...)", stops);
            String amount = json.getString("carrierName");
            NullChecks.checkExpressionNotNull("getString(...)", amount);
            String reserve = json.getString("packagingName");
            NullChecks.checkExpressionNotNull("getString(...)", reserve);
            // Only isReserved and reserveDate are optional, falling back to 0 and an empty string.
            int reserved = json.optInt("isReserved", 0);
            String reserveDate = json.optString("reserveDate", "");
            NullChecks.checkExpressionNotNull("optString(...)", reserveDate);
            result.add(new WaitingServiceModel(id, caller, callerName, source, distance, destination, notes, expiration, charSequence, serviceType, duration, serviceName, service, request, date, location, estimated, estimate, status, time, stops, amount, reserve, false, reserved, reserveDate));
        }
        return result;
    }

    @Override
    public final void onCleared() {
        // Once this is set, later calls to load, refresh or requestTrips do nothing; a request
        // already sent is not stopped here.
        this.cancelled = true;
    }

    /** The first load and the refresh button both ask for the trips, within the same five-second limit. */
    public final void load() {
        requestTrips();
    }

    public final void refresh() {
        requestTrips();
    }

    /**
     * Must run on the main thread, since it calls MutableLiveData.setValue. Example: after a call
     * is accepted at 120000 ms, a call at 123000 is dropped (3000 < 5000) and one at 125000 is
     * accepted.
     */
    public final void requestTrips() {
        if (!this.cancelled) {
            long currentTime = SystemClock.elapsedRealtime();
            // at most one request every five seconds
            if (currentTime - this.lastRequestTime >= 5000) {
                // The time is stamped before the request is sent, so even a failed request blocks
                // retries for five seconds.
                this.lastRequestTime = currentTime;
                this.tripsLive.setValue(FetchStatus.loading);
                RequestBuilder requestBuilder = RequestBuilder.create(ApiEndpoints.WAITING_SERVICES);
                requestBuilder.failureHandler = new ArgumentCallback(17, this);
                requestBuilder.send();
            }
        }
    }
}
