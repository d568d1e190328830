/*
 * Builds a nearby-trips filter screen. onCreateView inflates and styles the layout, connects the
 * distance slider, sort radio group and header button to small listener objects, and posts a
 * delayed task to the main handler. fetchTrips switches the view flipper to its first child,
 * starts the loading view and sends a nearby-trips request carrying the current location and a
 * distance, with successListener as the target.
 */
package app.driver.info

import app.adapters.RequestListAdapter
import app.prefs.ApiEndpoints
import app.callback.ClickHandler
import databinding.FragmentFilterBinding
import app.di.VehicleDocumentApi
import app.ui.map.MapStateHandler
import app.network.RequestBuilder
import app.crash.TaskRunner
import text.wrapBiDi
import app.ui.view.applyTypeface
import app.ui.view.applyRootStyle as widthToFitType

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.fragment.app.Fragment

import com.google.android.material.slider.Slider

import java.util.ArrayList

class SortFilterFragment : Fragment() {
    @JvmField val tag = SortFilterFragment::class.java.simpleName
    lateinit var binding: FragmentFilterBinding
    /**
     * Sort order the fragment holds before any selection is made in the sort group.
     */
    @JvmField var sortMode: SortMode = SortMode.BY_DRIVER_COUNT
    @JvmField val items = ArrayList<model.StationModel>()
    lateinit var presenter: MapStateHandler
    lateinit var analytics: RequestListAdapter

    /**
     * Both callbacks wrap this fragment and differ only by the int passed in. fetchTrips sets only
     * successListener as the request target.
     */
    val successListener = RequestCallback(this, 0)

    val errorListener = RequestCallback(this, 1)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFilterBinding.inflate(inflater, container, false)
        binding.root.widthToFitType()
        for (v in listOf(binding.titleText, binding.radioSecond, binding.radioFirst, binding.radioThird, binding.labelText, binding.distanceText)) {
            v.applyTypeface(VehicleDocumentApi.getMediumTypeface())
        }
        // Sets the distance label before the slider reports any change.
        binding.distanceText.text = SpannedString("۵۰۰ متر".wrapBiDi())
        (binding.distanceSlider as Slider).addOnChangeListener(DistanceSliderListener(this))
        (binding.distanceSlider as Slider).addOnSliderTouchListener(SliderTouchListener(this))

        // The task runs 300 ms later on the main handler, after onCreateView has already returned
        // the root view.
        VehicleDocumentApi.getMainHandler().postDelayed(TaskRunner(16, this), 300)

        binding.headerButton.setOnClickListener(ClickHandler(14, this))

        (binding.sortGroup as RadioGroup).setOnCheckedChangeListener(RadioSelectionListener(this, 0))

        return binding.root
    }

    /**
     * Latitude and longitude are read from the pref manager at call time. distance is sent as its
     * decimal string, so 500 becomes the parameter "500".
     */
    fun fetchTrips(distance: Int) {
        binding.viewFlipper.displayedChild = 0
        binding.loadingView.startLoading()
        // Parameters are appended in the order latitude, longitude, distance.
        val fee = RequestBuilder.of(ApiEndpoints.NEARBY_TRIPS)
        fee.addParam("${VehicleDocumentApi.getPrefManager().getCurrent().latitude}")
        fee.addParam("${VehicleDocumentApi.getPrefManager().getCurrent().longitude}")
        fee.addParam("$distance")
        fee.target = successListener
        fee.send()
    }
}
