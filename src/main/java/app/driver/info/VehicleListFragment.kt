/*
 * Shows the driver's vehicle list. onCreateView inflates and styles the layout. onViewCreated
 * wires two button listeners, attaches a list adapter built from three action callbacks and then
 * calls loadVehicles. loadVehicles shows a loader and sends the vehicles-list request through a
 * FailureDispatcher, which holds both a response listener and a failure parser.
 */
package app.driver.info

import app.adapters.TripItemAdapter
import app.prefs.ApiEndpoints
import app.di.VehicleDocumentApi
import app.service.ui.FailureDispatcher
import app.util.BundleFactory
import app.network.RequestBuilder
import app.callback2.DriverDataParser
import app.ui.view.applyTypeface
import app.ui.view.applyRootStyle as widthToFitType
import viewbinding.FragmentVehicleListBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

class VehicleListFragment : Fragment() {
    lateinit var binding: FragmentVehicleListBinding
    lateinit var vehicleAdapter : TripItemAdapter
    /**
     * Starts empty, so reading it before any response assigns it gives an empty list rather than
     * null.
     */
    @JvmField var items : List<Any> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVehicleListBinding.inflate(inflater, container, false)
        val root = binding.root
        root.widthToFitType()
        (binding.titleText as TextView).applyTypeface(VehicleDocumentApi.getMediumTypeface())
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerButton.setOnClickListener(AddVehicleClickListener(this, 0))
        // All three callbacks share one class and differ only by index. They are passed in the
        // order 0, 2, 1, so the adapter's parameter positions decide which index each slot
        // receives.
        vehicleAdapter = TripItemAdapter(
            VehicleActionFunction(this, 0),
            VehicleActionFunction(this, 2),
            VehicleActionFunction(this, 1),
        )
        binding.vehicleList.layoutManager = LinearLayoutManager(requireContext())
        binding.vehicleList.adapter = vehicleAdapter
        // Called after vehicleAdapter is assigned, so the lateinit adapter is initialized before
        // any loading starts.
        loadVehicles()
        binding.actionButton.setOnClickListener(AddVehicleClickListener(this, 1))
    }

    fun loadVehicles() {
        BundleFactory.showLoader()
        val failure = DriverDataParser(5)
        val listener = VehiclesResponseListener(this, 0)
        val request = RequestBuilder.of(ApiEndpoints.GET_VEHICLES_LIST)
        // The success listener and DriverDataParser(5) are wrapped in one dispatcher, which
        // becomes the request's single target.
        request.target = FailureDispatcher(5, listener, failure)
        request.send()
    }
}
