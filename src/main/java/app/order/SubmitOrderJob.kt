/*
 * Builds a submit-order JSON request from the customer's mobile, name and description plus the
 * last saved location, and sends it. The response reaches the owning view model through a
 * dispatching callback wrapped in an argument callback.
 */
package app.order

import app.adapters.ArgumentCallback
import app.callback.DispatchingFunction1
import app.di.VehicleDocumentApi
import app.network.RequestBuilder
import app.prefs.ApiEndpoints
import org.json.JSONArray
import org.json.JSONObject

class SubmitOrderJob(
    private val owner: OrderViewModel,
    private val mobile: String,
    private val customerName: String,
    private val description: String
) {
    suspend fun run() {
        val d = DispatchingFunction1(23, owner)
        val sourcePlace = JSONObject()
        sourcePlace.put("lat", VehicleDocumentApi.getPrefManager().lastLocation.latitude)
        sourcePlace.put("long", VehicleDocumentApi.getPrefManager().lastLocation.longitude)

        // The destinations array holds one entry with the same coordinates as the source, so the
        // order's source and only destination are the same point.
        val mSourcePlace = JSONArray()
        val placeJson = JSONObject()
        placeJson.put("lat", VehicleDocumentApi.getPrefManager().lastLocation.latitude)
        placeJson.put("long", VehicleDocumentApi.getPrefManager().lastLocation.longitude)
        mSourcePlace.put(placeJson)

        // Source is sent as a JSON object and destinations as a JSON array, even though both go
        // through putObject.
        val param = RequestBuilder.create(ApiEndpoints.SUBMIT_ORDER)
        param.putString("mobile",  mobile)
        param.putString("customerName", customerName)
        param.putString("description", description)
        param.putObject("source", sourcePlace)
        param.putObject("destinations", mSourcePlace)
        param.callback = ArgumentCallback(14, d)
        param.sendJson()
    }
}
