/*
 * Shows one accepted service taken from the activity-scoped NearbyViewModel and hands its buttons
 * to helper listeners that call back into the public methods here. serviceModel is never assigned
 * in this class, so the bind and update methods need it set beforehand; only readTaximeter checks
 * for it. Each resume copies the taximeter's saved fare and measures into serviceModel. The three
 * update methods derive the state label, the button text and the finish visibility from the
 * reachedOrigin and pickup flags. The finish, cancel and confirm paths all end in removeService.
 */
package ir.cybevik.taxi.fragment.services

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.callback.LongClickHandler
import app.di.VehicleDocumentApi
import app.model.ServiceModel
import app.nearby.PaymentReceiver
import app.nearby.RemoveServiceAction
import app.nearby.ServiceActionClickListener
import app.nearby.ServiceDetailsCallback
import app.nearby.ServiceDetailsClickListener
import app.nearby.SliderSeekListener
import app.settings.NearbyViewModel
import app.ui.view.applyFont
import app.ui.view.applyRootStyle
import app.util.DbUtils
import databinding.FragmentServiceDetailsBinding
import io.sentry.internal.debugmeta.b_2
import ir.cybevik.taxi.R
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * The details and actions of an accepted service, opened for the view model's selectedService:
 * ServiceDetailsCallback binds the texts; a long press on the action button records reaching the
 * origin, then the pickup (LongClickHandler); ServiceActionClickListener runs the other buttons.
 * A finished or cancelled service is dropped from the list and the screen closes.
 */
class ServiceDetailsFragment : Fragment() {

    /**
     * The companion's flag is one value for the whole process, shared by every instance of this
     * screen.
     */
    companion object {
        /** True while the screen is started; PushTask sends the online-payment broadcast only then. */
        @JvmField
        var isShowing = false
    }

    /**
     * Set in onCreateView and read by every bind and update method.
     */
    lateinit var binding: FragmentServiceDetailsBinding
    lateinit var serviceModel: ServiceModel
    lateinit var destinationArr: JSONArray
    /**
     * Set from outside, since nothing here assigns it. onDestroyView unregisters whatever receiver
     * it holds and then clears it, so a recreated view starts with none.
     */
    @JvmField
    var localBroadcastReceiver: PaymentReceiver? = null
    /**
     * activityViewModels shares one NearbyViewModel between the activity and its fragments, and
     * that is how selectedService reaches this screen.
     */
    val viewModel: NearbyViewModel by activityViewModels()

    /** The address a route opens with when the point has no location. */
    private var routeAddress = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to container; the fragment manager adds the root itself.
        binding = FragmentServiceDetailsBinding.inflate(inflater, container, false)
        binding.root.applyRootStyle()
        binding.root.applyFont(VehicleDocumentApi.getFont())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast to ServiceModel? lets a null value through as null. A value of any other type
        // throws ClassCastException.
        ServiceDetailsCallback(this, 0).invoke(viewModel.selectedService.value as ServiceModel?)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart and cleared in onStop, so it is true only while the screen is started.
        isShowing = true
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a return from the taximeter updates the model before any
        // finish request reads it.
        readTaximeter()
    }

    /**
     * Back from the taximeter: the fare it confirmed and the trip's measures (TaximeterPrefs_<id>)
     * are what the finish request sends.
     */
    private fun readTaximeter() {
        // Returns without doing anything when serviceModel is not set yet, since reading it would
        // throw UninitializedPropertyAccessException.
        if (!::serviceModel.isInitialized) return
        // There is one private preferences file per service id; for id 42 it reads
        // TaximeterPrefs_42.
        val prefs = requireContext().getSharedPreferences("TaximeterPrefs_" + serviceModel.id, 0)
        val fare = prefs.getLong("confirmedFareAmount", 0L)
        // A missing or zero fare keeps the model's price. A fare of 15000 becomes the text
        // "15000".
        if (fare > 0L) serviceModel.price = fare.toString()
        // Each measure falls back to the model's current value, so a missing key leaves it
        // unchanged.
        serviceModel.distance = prefs.getInt("distance", serviceModel.distance)
        serviceModel.duration = prefs.getInt("duration", serviceModel.duration)
        serviceModel.waitingTime = prefs.getInt("waitingTime", serviceModel.waitingTime)
    }

    override fun onStop() {
        isShowing = false
        super.onStop()
    }

    override fun onDestroyView() {
        // Unregistered while the context is still attached, because requireContext throws once the
        // fragment is detached.
        localBroadcastReceiver?.let { LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it) }
        localBroadcastReceiver = null
        super.onDestroyView()
    }

    /** The discount the customer gets: a percent up to a ceiling (type 1) or an amount. */
    fun bindPrices() {
        val model = serviceModel
        // The text is still set below even when it is hidden because the discount is 0 or less.
        binding.discountText.visibility = if (model.discount > 0) View.VISIBLE else View.GONE
        // Type 1 with discount 10 fills sd_discount_percent with "10" and the grouped ceiling. Any
        // other type fills sd_discount_amount with the grouped discount. The finished string is
        // then localized.
        binding.discountText.text = DbUtils.localizeDigits(
            if (model.discountType == 1) getString(R.string.sd_discount_percent, model.discount.toString(), DbUtils.groupDigits(model.discountCeiling))
            else getString(R.string.sd_discount_amount, DbUtils.groupDigits(model.discount.toString()))
        )
    }

    /** The online-payment note and the state of the trip with its buttons. */
    fun bindStatus() {
        // Only paymentStatus 1 shows the note; every other value hides it.
        binding.paymentStatusText.visibility = if (serviceModel.paymentStatus == 1) View.VISIBLE else View.GONE
        binding.paymentStatusText.text = serviceModel.paymentStatusText
        updateServiceInfo()
        updateActionButtons()
        updateAfterPickup()
    }

    fun bindButtons() {
        val b = binding
        // The origin listener is built from the model's values as they are now, so later changes
        // to its source fields don't reach it.
        val model = serviceModel
        // The number given to ServiceActionClickListener picks the action, 0 through 11, one per
        // button.
        b.playVoiceButton.setOnClickListener(ServiceActionClickListener(this, 0))
        b.stopVoiceButton.setOnClickListener(ServiceActionClickListener(this, 1))
        b.voiceSlider.addOnSliderTouchListener(SliderSeekListener())
        b.chatButton.setOnClickListener(ServiceActionClickListener(this, 2))
        b.routeButton.setOnClickListener(ServiceActionClickListener(this, 3))
        b.backButton.setOnClickListener(ServiceActionClickListener(this, 4))
        b.stepButton.setOnClickListener(ServiceActionClickListener(this, 5))
        b.optionsButton.setOnClickListener(ServiceActionClickListener(this, 6))
        b.cancelButton.setOnClickListener(ServiceActionClickListener(this, 7))
        b.actionButton.setOnClickListener(ServiceActionClickListener(this, 8))
        // A long press goes to LongClickHandler kind 1, while a plain click on the same button
        // still runs action 8.
        b.actionButton.setOnLongClickListener(LongClickHandler(1, this))
        b.navigateButton.setOnClickListener(ServiceActionClickListener(this, 9))
        b.callButton.setOnClickListener(ServiceActionClickListener(this, 10))
        b.finishButton.setOnClickListener(ServiceActionClickListener(this, 11))
        b.originText.setOnClickListener(ServiceDetailsClickListener(model.sourceHasLocation, this, model.sourceAddress, model.sourceLat, model.sourceLong, 0))
        // The destination texts are read when this runs, so they must already be filled. The
        // listener keeps that text, with 0 and zero coordinates in place of a location.
        b.secondDestinationText.setOnClickListener(ServiceDetailsClickListener(0, this, b.secondDestinationText.text.toString(), 0.0, 0.0, 1))
        b.thirdDestinationText.setOnClickListener(ServiceDetailsClickListener(0, this, b.thirdDestinationText.text.toString(), 0.0, 0.0, 2))
    }

    /** Online payment arrived (PaymentReceiver): the model's payment status changed. */
    fun refreshDetails() = bindStatus()

    fun updateServiceInfo() {
        // reachedOrigin 0 means heading to the origin, whatever pickup holds. reachedOrigin 1 with
        // pickup 0 means waiting at the origin. A nonzero pickup means on trip.
        binding.stateText.setText(
            when {
                serviceModel.reachedOrigin == 0 -> R.string.sd_state_to_origin
                serviceModel.pickup == 0 -> R.string.sd_state_at_origin
                else -> R.string.sd_state_on_trip
            }
        )
    }

    /** The action button records reaching the origin, then the pickup, then opens the taximeter. */
    fun updateActionButtons() {
        // Uses the same two checks in the same order as updateServiceInfo, so the state label and
        // the button text change together.
        binding.actionButton.setText(
            when {
                serviceModel.reachedOrigin == 0 -> R.string.sd_action_reach
                serviceModel.pickup == 0 -> R.string.sd_action_pickup
                else -> R.string.sd_action_taximeter
            }
        )
    }

    /** The service can be finished once the passenger is picked up. */
    fun updateAfterPickup() {
        // pickup 0 hides the whole finish flipper, and any other value, such as 1, shows it.
        binding.finishFlipper.visibility = if (serviceModel.pickup != 0) View.VISIBLE else View.GONE
    }

    /** While the finish request runs, no other action can start. */
    fun disableActions() {
        // No method in this class turns these buttons back on.
        binding.actionButton.isEnabled = false
        binding.cancelButton.isEnabled = false
        binding.finishButton.isEnabled = false
    }

    fun showRoute(latitude: Double, longitude: Double) = b_2(4, false).o(latitude, longitude)

    /**
     * A second name for showRoute, leading to the same call.
     */
    fun showOnMap(latitude: Double, longitude: Double) = showRoute(latitude, longitude)

    fun setRouteOrigin(address: String) {
        // The address is only stored here; openRoute reads it later.
        routeAddress = address
    }

    /**
     * A second name for setRouteOrigin.
     */
    fun handleValue(address: String) = setRouteOrigin(address)

    /** Opens a map or navigation app searching for the route's address. */
    fun openRoute() {
        // The address is URI-encoded after the fixed geo:0,0 point: "Main St 5" becomes
        // q=Main%20St%205, and an unset address leaves q empty. A null chooser title leaves the
        // system's default.
        startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(routeAddress))), null))
    }

    /**
     * A second name that opens the route chooser.
     */
    fun updateView() = openRoute()

    /** The discount dialog finished the service. */
    fun onConfirmed() = removeService()

    /** The payment was confirmed (ServiceDetailsActionListener.onFinishService). */
    fun onServiceFinished() = removeService()

    /** The finish request's success message was confirmed. */
    fun onResultConfirmed() = removeService()

    /** Drops the service from the view model's list and closes the screen (RemoveServiceAction). */
    fun removeService() {
        // Launched in lifecycleScope, so the removal is cancelled if the fragment's lifecycle is
        // destroyed first.
        lifecycleScope.launch { RemoveServiceAction(this@ServiceDetailsFragment).remove() }
    }
}
