/*
 * Serves as the three-argument reply callback. The loader is hidden on every reply, while a
 * failure or a result of another type leaves the list and items as they were.
 */
package app.driver.info

import app.model.DriverCarsResult
import app.model.DriverVehicleModel
import app.model.PendingReview
import app.model.Vehicle
import app.model.VehicleActiveRequestModel
import app.util.BundleFactory

/**
 * The vehicle list reply of VehicleListFragment.loadVehicles: closes the loader, keeps the active
 * requests on the fragment and shows them, then the vehicles, in its list.
 */
class VehiclesResponseListener(private val fragment: VehicleListFragment, val kind: Int) : DriverCarsCallback {
    override fun invoke(success: Any?, message: Any?, result: Any?): Any? {
        BundleFactory.hideLoading()
        if (success == true && result is DriverCarsResult) {
            // filterIsInstance drops elements of other types. Requests are wrapped as
            // PendingReview and placed before the vehicles, which are wrapped as Vehicle.
            val requests = (result.activeRequests as List<*>).filterIsInstance<VehicleActiveRequestModel>()
            val vehicles = (result.vehicles as List<*>).filterIsInstance<DriverVehicleModel>()
            fragment.items = requests
            fragment.vehicleAdapter.submitList(requests.map { PendingReview(it) } + vehicles.map { Vehicle(it) })
        }
        return Unit
    }
}
