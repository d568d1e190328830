/*
 * Shows nearby offers: it inflates the nearby layout, sets up a trip adapter, wires the back
 * button, refresh button and radius slider, and then observes the list view model's items. The
 * binding is non-null only between onCreateView and onDestroyView, and onViewCreated relies on
 * that order for its !! calls. loadNearby in this package reads binding, items and adapter
 * directly, which is why they are public. distanceKm gives the great-circle distance between two
 * points.
 */
package app.nearby

import app.adapters.ResultCallback as ListenerHolder
import app.model.WaitingServiceModel as Offer
import app.adapters.TripAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.callback.DispatchingFunction1
import app.ui.map.FunctionObserver
import com.google.android.gms.maps.model.LatLng
import app.di.VehicleDocumentApi as AppGlobals
import databinding.NearbyBinding
import ir.cybevik.taxi.R
import kotlinx.coroutines.Job
import app.ui.view.ViewUtils
import app.settings.NearbyListViewModel
import app.settings.NearbyViewModel
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class NearbyFragment : Fragment() {

    @JvmField var binding: NearbyBinding? = null
    /**
     * Scoped to this fragment, while viewModel below is shared with the host activity and outlives
     * this fragment.
     */
    @JvmField val listViewModel: Lazy<NearbyListViewModel> = viewModels()
    @JvmField val viewModel: Lazy<NearbyViewModel> = activityViewModels()

    /**
     * Cancelled in onDestroyView so that pending work does not keep running after the view is
     * gone.
     */
    var job: Job? = null
    lateinit var adapter: TripAdapter
    /**
     * Starts empty; loadNearby filters this list against the slider radius.
     */
    @JvmField var items = emptyList<Offer>()

    companion object {
        // Haversine distance in kilometres
        @JvmStatic
        fun distanceKm(a: LatLng, b: LatLng): Double {
            // Mean Earth radius in kilometres, so the result is in kilometres. For example, two
            // points one degree of latitude apart on the same meridian give hav ≈ 7.6e-5 and a
            // distance of about 111.2 km.
            val r = 6371.0
            val lat1 = Math.toRadians(a.latitude)
            val lng1 = Math.toRadians(a.longitude)
            val lat2 = Math.toRadians(b.latitude)
            val lng2 = Math.toRadians(b.longitude)
            val hav =
                sin((lat2 - lat1) / 2.0).pow(2) + cos(lat1) * cos(lat2) * sin((lng2 - lng1) / 2.0).pow(2)
            return r * 2.0 * atan2(sqrt(hav), sqrt(1.0 - hav))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy value creates the activity-scoped view model now rather than on first
        // use.
        viewModel.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        val root = inflater.inflate(R.layout.fragment_nearby, container, false)
        binding = NearbyBinding.bind(root)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Runs before binding is cleared, while the button can still be reached through it.
        binding?.refreshButton?.clearAnimation()
        job?.cancel()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stores 0 under lastWaitingServiceCallTime each time the view is created; commit() writes
        // synchronously before the rest of setup runs.
        val editor = AppGlobals.prefs().editor
        editor.putLong("lastWaitingServiceCallTime", 0L)
        editor.commit()

        ViewUtils.applyInsets(binding!!.root)
        ViewUtils.applyTypeface(binding!!.label, AppGlobals.mediumTypeface())

        adapter = TripAdapter(
            ListenerHolder(8, this),
        )
        binding!!.recycler.adapter = adapter

        binding!!.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding!!.slider.addOnChangeListener(RadiusChangeListener(this))

        binding!!.refreshButton.setOnClickListener {
            listViewModel.value.refresh()
        }

        // Observation is bound to viewLifecycleOwner, so updates stop when the view is destroyed,
        // even though the view model outlives it.
        listViewModel.value.load()

        listViewModel.value.items.observe(viewLifecycleOwner, FunctionObserver(0, DispatchingFunction1(24, this)))
    }
}
