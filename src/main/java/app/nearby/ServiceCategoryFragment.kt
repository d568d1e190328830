/*
 * Shows the history layout with a loading animation and sends a request for service categories.
 * The reply handler stops the animation and, when status is "1", appends each object of the
 * "categorys" array to items. clickListener moves the reply body from the network thread onto
 * VehicleDocumentApi.handler before onCategories touches the binding.
 */
package app.nearby

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.di.VehicleDocumentApi
import databinding.HistoryBinding
import ir.cybevik.taxi.R
import ir.cybevik.taxi.app.MyApplication
import app.network.RequestBuilder
import org.json.JSONObject
import app.prefs.ApiEndpoints
import app.base.FontParser
import app.adapters.ArgumentCallback
import app.lottie.TaskRunnable
import app.model.FinishedModel
import app.ui.view.applyFont
import app.ui.view.applyRootStyle

class ServiceCategoryFragment: Fragment() {

    lateinit var binding: HistoryBinding
    /**
     * Only ever appended to and never cleared, so a second successful reply adds its categories
     * after the first.
     */
    private val items = ArrayList<Any>()
    /** The finished services the history reply fills in (d_2's serviceHistoryCallBack). */
    val services = ArrayList<FinishedModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_history, container, false)
        binding = HistoryBinding.bind(view)

        binding.layoutBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.root.applyRootStyle()
        val appContext: Context = MyApplication.appContext
        binding.txtTitle.applyFont(VehicleDocumentApi.getMediumTypeface())

        // Child 0 is the page shown while the request is in flight.
        binding.viewFlipper.displayedChild = 0

        binding.lottie.startLoading()
        val request = RequestBuilder.forUrl(ApiEndpoints.serviceCategories)
        request.callback = ArgumentCallback(16, this)
        request.send()

        return binding.root

    }

    // The reply comes on the network thread; its body is handled on the main thread.
    private val clickListener = object : FontParser() {
        override fun onSuccess(reCall: TaskRunnable?, vararg args: Any?) {
            // args[0] must hold JSON text: JSONObject throws JSONException otherwise, and the
            // throw happens inside the posted runnable on the main thread.
            VehicleDocumentApi.handler.post { onCategories(JSONObject(args[0].toString())) }
        }
    }

    private fun onCategories(result: JSONObject) {

        // The animation stops whatever the status, so a failed reply also ends the loading state.
        binding.lottie.stopLoading()

        // Status is compared as the string "1", and getString throws if the key is absent.
        val status = result.getString("status")
        if (status == "1") {

            // The key must match the reply's spelling, "categorys", exactly; getJSONArray throws
            // if it is missing.
            val serviceArray = result.getJSONArray("categorys")
            for (serviceIndex in 0 until serviceArray.length()) {
                items.add(serviceArray.getJSONObject(serviceIndex))
            }

        }

    }

}
