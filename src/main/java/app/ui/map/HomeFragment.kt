/*
 * Shows the driver's home screen above the map and keeps its widgets in step with values saved in
 * the shared preference manager. onCreateView inflates the layout and builds the binding by hand,
 * one view at a time. onViewCreated then fills in the screen from stored flags, starts observing
 * the view model, and only after that attaches the click and switch listeners. The online state is
 * applied through registerPushToken or resetToInactive, and both save the driver status back to
 * preferences. Every method that touches binding requires onCreateView to have finished first.
 */
package app.ui.map

import android.content.Context
import android.os.Bundle
import android.os.StrictMode
import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.kyleduo.switchbutton.SwitchButton
import io.sentry.E1
import ir.cybevik.taxi.app.MyApplication
import ir.cybevik.taxi.custom_view.CustomLottieView
import ir.cybevik.taxi.fragment.map.BaseMapController
import ir.cybevik.taxi.fragment.map.DrawerController
import ir.cybevik.taxi.fragment.map.OverlaySwitcher
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.launch
import app.databinding.MapBinding
import app.di.VehicleDocumentApi
import app.prefs.AppPreferences
import app.service.ui.GeneralDialog
import app.service.ui.ButtonModel
import app.callback.TaskRunnable
import app.ui.helper.CrashLogger as StringFormatter
import app.model.LengthCollectContinuation
import app.status.ChargeInfo
import app.maps.MapsLoader
import app.settings.NearbyViewModel
import app.push.PushClient
import app.util.BundleFactory as LocationHelper
import app.util.DbUtils
import app.ui.view.ViewUtils
import result.LocationViewModel
import app.ui.map.FunctionObserver as CallbackObserver
import app.ui.map.MapStateHandler as MapStateCallback
import alerts.FragmentHelper

class HomeFragment : Fragment() {

    /**
     * Set in onAttach only when the host activity implements DrawerController. It is cleared in
     * onDetach, so it is null whenever the fragment is detached.
     */
    @JvmField var drawerController: DrawerController? = null

    /**
     * Holds the parent fragment when that parent is an OverlaySwitcher, and null otherwise or
     * after onDetach.
     */
    @JvmField var overlaySwitcher: OverlaySwitcher? = null

    /**
     * Assigned only in onCreateView, after every required view has been found. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MapBinding
    /**
     * Scoped to this fragment. accountViewModel below is scoped to the activity, so other
     * fragments of the same activity share that instance.
     */
    val mapViewModel: LocationViewModel by viewModels()

    val accountViewModel: NearbyViewModel by activityViewModels()

    /**
     * Created in onCreateView from VehicleDocumentApi.context, right after the binding.
     */
    lateinit var preferences: AppPreferences

    /**
     * Cleared together with switchPending by resetToInactive.
     */
    @JvmField var switchChecked = false
    @JvmField var pendingCount = 0
    @JvmField var switchPending = false

    /**
     * Called from onResume each time LocationHelper reports location as disabled. The first button
     * carries MapActionRunner with code 0 and the second carries E1.
     */
    fun showLocationDialog() {
        GeneralDialog().apply {
            this.message = "لطفا موقعیت مکانی خود را روشن نمایید"
            this.firstButton = ButtonModel(MapActionRunner(this@HomeFragment, 0), "فعال سازی")
            this.secondButton = ButtonModel(E1(), "انصراف")
            this.show2()
        }
    }

    /**
     * Maps the stored "chargeStatus" to a ChargeInfo and returns its unlocked flag. The charge
     * icon is always updated. A dialog appears only when showDialog is true and the chosen case
     * has a message. For example, status 1 with showDialog true shows the dialog, sets the icon
     * for case 1 and returns true.
     */
    fun updateChargeStatus(showDialog: Boolean): Boolean {

        // A missing key defaults to 0, which is the locked case with a warning. Any value outside
        // 0..2 falls to else, which is locked but uses case 1's icon and message.
        val result = when (VehicleDocumentApi.prefManager.preferences.getInt("chargeStatus", 0)) {
            0 -> ChargeInfo(
                false,
                2131165369,
                "شارژ حساب شما از حداقل مجاز کمتر است لطفا برای جلوگیری از قفل شدن کد، حساب خود را شارژ نمایید."
            )

            1 -> ChargeInfo(
                true,
                2131165371,
                "شارژ حساب شما رو به اتمام است لطفا برای جلوگیری از قفل شدن کد، حساب خود را شارژ نمایید."
            )

            // This is the only case with a null message, so status 2 never opens a dialog,
            // whatever showDialog is.
            2 -> ChargeInfo(true, 2131165370, null)

            else -> ChargeInfo(
                false,
                2131165371,
                "شارژ حساب شما رو به اتمام است لطفا برای جلوگیری از قفل شدن کد، حساب خود را شارژ نمایید."
            )
        }
        val unlocked = result.unlocked
        val iconRes = result.iconRes
        val message = result.message

        if (showDialog && message != null) {
            GeneralDialog().apply {
                this.message = message
                this.secondButton = ButtonModel(E1(), "بستن")//button close
                // The top-up button passes code 1 to MapActionRunner, while the location dialog
                // passes code 0.
                this.firstButton = ButtonModel(MapActionRunner(this@HomeFragment, 1), "افزایش اعتبار")
                this.show2()
            }
        }
        // Runs whether or not a dialog was shown, so onViewCreated can call this with false just
        // to refresh the icon.
        binding.chargeIcon.setBackgroundResource(iconRes)
        return unlocked
    }

    /**
     * Puts the screen and saved state into the offline form. It hides the station switch, unchecks
     * the online switch and clears both pending flags. It also stops the push service and saves
     * both driver status and station registration as false. When onViewCreated calls it, the
     * switch listeners are not attached yet.
     */
    fun resetToInactive() {
        binding.stationSwitch.visibility = View.INVISIBLE
        binding.onlineSwitch.isChecked = false
        switchChecked = false
        switchPending = false
        binding.statusText.text = "لطفا فعال شوید"
        MapsLoader.stopPushService(VehicleDocumentApi.currentActivity)
        // collectJob is null when no collection has started, so cancel runs only for an existing
        // job.
        val collectJob = mapViewModel.collectJob
        if (collectJob != null) {
            collectJob.cancel()
        }

        VehicleDocumentApi.prefManager.setDriverStatus(false)
        VehicleDocumentApi.prefManager.setStationRegisterStatus(false)
    }

    /**
     * Puts the screen into the online form. The station switch mirrors the saved registration.
     * With send service type 4 and a station already registered, the early return skips the push
     * setup and the final setDriverStatus(true).
     */
    fun registerPushToken() {
        binding.stationSwitch.isChecked = VehicleDocumentApi.prefManager.isStationRegistered

        this.binding.onlineSwitch.isChecked = true
        if (VehicleDocumentApi.prefManager.getSendServiceType() === 4) {
            if (VehicleDocumentApi.prefManager.isStationRegistered) {
                return
            }
            // Under type 4, the last saved location is submitted only while no station is
            // registered.
            mapViewModel.submitLocation(VehicleDocumentApi.prefManager.lastLocation)
        } else {
            // For any other send service type, the station switch becomes visible and a prompt
            // appears instead of submitting a location.
            binding.stationSwitch.visibility = View.VISIBLE
            binding.statusText.text = "در محدوده ای ثبت نیستید"
        }
        // Push setup runs only when "AvaPID" is non-zero and "AvaToken" exists. A missing "AvaPID"
        // reads as 3, so only an explicit 0 blocks this branch.
        if (VehicleDocumentApi.prefManager.preferences.getInt("AvaPID", 3) != 0
            && VehicleDocumentApi.prefManager.preferences.getString("AvaToken", null) != null
        ) {
            // configure the shared push client and persist its settings
            val context = VehicleDocumentApi.context
            // The shared PushClient is created lazily with no addresses and not started. Later
            // calls reuse it and overwrite its fields below.
            if (PushClient.instance == null) {
                val newClient = PushClient()
                newClient.addresses = null
                newClient.started = false
                PushClient.instance = newClient
            }
            PushClient.instance.context = context
            PushClient.instance.userId = VehicleDocumentApi.prefManager.driverId.toString()
            PushClient.instance.projectId = VehicleDocumentApi.prefManager.preferences.getInt("AvaPID", 3)
            val token = VehicleDocumentApi.prefManager.preferences.getString("AvaToken", null)
            val client = PushClient.instance
            client.token = token
            client.addresses = arrayOf(app.prefs.ApiEndpoints.PUSH_URL)
            // Mode 0 is Context.MODE_PRIVATE. The client's project id, token, user id and
            // addresses are copied into the "AvaPref" file.
            val editor = MyApplication.appContext.getSharedPreferences("AvaPref", 0).edit()
            editor.putInt("projectID", client.projectId)
            editor.commit()
            editor.putString("token", client.token)
            editor.commit()
            editor.putString("userID", client.userId)
            editor.commit()
            val addresses = client.addresses
            if (addresses != null) {
                var joined: String? = null
                for (address in addresses) {
                    joined = if (joined == null) address else joined + "," + address
                }
                editor.putString("address", joined)
                editor.commit()
            }
            // The client is marked not started before TaskRunnable(18) is posted on the
            // application handler 500 ms later.
            PushClient.instance.started = false
            // Lifts all StrictMode thread checks for the calling thread only.
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
            MyApplication.handler.postDelayed(TaskRunnable(18), 500L)
        }
        // Reached on every path except the type-4 early return above.
        VehicleDocumentApi.prefManager.setDriverStatus(true)
    }

    /**
     * Finds the fragment registered under MapHostFragment's simple class name. Returns null when
     * the fragment has no activity.
     */
    fun getUserFragment(): FragmentHelper? {
        val activity = activity
        return activity?.let {
            ViewUtils.findFragmentHelper(it, MapHostFragment::class.java.simpleName)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DrawerController) {
            drawerController = context
        }
        overlaySwitcher = parentFragment as? OverlaySwitcher
    }

    override fun onDetach() {
        super.onDetach()
        drawerController = null
        overlaySwitcher = null
    }

    /**
     * Inflates the layout without attaching it and builds MapBinding from individually found
     * views. On failure it throws a NullPointerException naming the missing view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val inflate: View = inflater.inflate(2131427413, container, false)
        // id always holds the view being looked up, so after a break it names the first view that
        // was not found.
        var id = 2131230877

        // every required view is looked up in turn; the first missing one is reported by its id
        bind@ do {
            // Each result is cast to its expected nullable type. A null result ends the lookups
            // through the elvis break.
            val manualLocationCard = e_2.s(inflate, id) as CardView? ?: break@bind
            id = 2131230901
            val menuIcon = e_2.s(inflate, id) as ImageView? ?: break@bind
            id = 2131231091
            val referralIcon = e_2.s(inflate, id) as ImageView? ?: break@bind
            id = 2131231106
            // Views checked this way must exist in the layout but are not passed to MapBinding.
            if (e_2.s(inflate, id) as ImageView? == null) break@bind
            id = 2131231110
            val chargeIcon = e_2.s(inflate, id) as ImageView? ?: break@bind
            id = 2131231112
            val notificationIcon = e_2.s(inflate, id) as ImageView? ?: break@bind
            id = 2131231119
            if (e_2.s(inflate, id) as ImageView? == null) break@bind
            id = 2131231121
            val rewardIcon = e_2.s(inflate, id) as ImageView? ?: break@bind
            id = 2131231177
            val optionsRow = e_2.s(inflate, id) as LinearLayout? ?: break@bind
            id = 2131231181
            if (e_2.s(inflate, id) as LinearLayout? == null) break@bind
            id = 2131231192
            val infoPanel = e_2.s(inflate, id) as RelativeLayout? ?: break@bind
            id = 2131231208
            val locationButton = e_2.s(inflate, id) as LinearLayout? ?: break@bind
            id = 2131231214
            val secondaryIcon = e_2.s(inflate, id) as ImageView? ?: break@bind
            id = 2131231216
            val extraIcon = e_2.s(inflate, id) as ImageView? ?: break@bind
            id = 2131231227
            val muteButton = e_2.s(inflate, id) as LinearLayout? ?: break@bind
            id = 2131231232
            val bottomPanel = e_2.s(inflate, id) as RelativeLayout? ?: break@bind
            id = 2131231238
            if (e_2.s(inflate, id) as LinearLayout? == null) break@bind
            id = 2131231253
            val manualLocationButton = e_2.s(inflate, id) as LinearLayout? ?: break@bind
            id = 2131231258
            val rewardPlansButton = e_2.s(inflate, id) as RelativeLayout? ?: break@bind
            id = 2131231275
            if (e_2.s(inflate, id) as LinearLayout? == null) break@bind
            id = 2131231278
            val actionIcon = e_2.s(inflate, id) as ImageView? ?: break@bind
            id = 2131231280
            if (e_2.s(inflate, id) as LinearLayout? == null) break@bind
            id = 2131231307
            val loadingAnimation = e_2.s(inflate, id) as CustomLottieView? ?: break@bind
            id = 2131231475
            val overlayPanel = e_2.s(inflate, id) as RelativeLayout? ?: break@bind
            id = 2131231579
            val onlineSwitch = e_2.s(inflate, id) as SwitchButton? ?: break@bind
            id = 2131231580
            val stationSwitch = e_2.s(inflate, id) as SwitchButton? ?: break@bind
            id = 2131231661
            val notificationCount = e_2.s(inflate, id) as TextView? ?: break@bind
            id = 2131231705
            if (e_2.s(inflate, id) as TextView? == null) break@bind
            id = 2131231727
            if (e_2.s(inflate, id) as TextView? == null) break@bind
            id = 2131231728
            if (e_2.s(inflate, id) as TextView? == null) break@bind
            id = 2131231729
            val lockMessage = e_2.s(inflate, id) as TextView? ?: break@bind
            id = 2131231761
            val infoText = e_2.s(inflate, id) as TextView? ?: break@bind
            id = 2131231772
            if (e_2.s(inflate, id) as TextView? == null) break@bind
            id = 2131231778
            if (e_2.s(inflate, id) as TextView? == null) break@bind
            id = 2131231800
            val detailText = e_2.s(inflate, id) as TextView? ?: break@bind
            id = 2131231801
            val statusText = e_2.s(inflate, id) as TextView? ?: break@bind
            id = 2131231816
            if (e_2.s(inflate, id) as TextView? == null) break@bind
            id = 2131231861
            val stateFlipper = e_2.s(inflate, id) as ViewFlipper? ?: break@bind

            // The root is expected to be a ConstraintLayout. Any other root type fails here with
            // ClassCastException.
            val root = inflate as ConstraintLayout
            binding = MapBinding(
                root,
                manualLocationCard,
                menuIcon,
                referralIcon,
                chargeIcon,
                notificationIcon,
                rewardIcon,
                optionsRow,
                infoPanel,
                locationButton,
                secondaryIcon,
                extraIcon,
                muteButton,
                bottomPanel,
                manualLocationButton,
                rewardPlansButton,
                actionIcon,
                loadingAnimation,
                overlayPanel,
                onlineSwitch,
                stationSwitch,
                notificationCount,
                lockMessage,
                infoText,
                detailText,
                statusText,
                stateFlipper
            )
            e_2.J(
                root,
                VehicleDocumentApi.mediumTypeface
            )
            preferences = AppPreferences(
                VehicleDocumentApi.context
            )

            // The only normal exit. Reaching this line means every lookup above succeeded.
            return this.binding.root
        } while (false)

        // getResourceName returns the full "package:type/entry" name for the failed id.
        val resourceName = inflate.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Selecting a TextView is what lets it scroll as a marquee when its layout asks for
        // marquee ellipsizing.
        binding.lockMessage.isSelected = true

        // A stored value of 0 or a missing value uses the default drawable. Any other stored int
        // is used directly as the background resource.
        binding.muteButton.setBackgroundResource(
            if (VehicleDocumentApi.prefManager.preferences.getInt("muteBackground", 0) == 0) 2131165685 else VehicleDocumentApi.prefManager.preferences.getInt(
                "muteBackground",
                0
            )
        )

        // These observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed. MapStateCallback codes 2, 0 and 4 select what each update does.
        mapViewModel.runResultCollector
            .observe(viewLifecycleOwner, CallbackObserver(0, MapStateCallback(this, 2)))

        val lifecycleScope = this.lifecycleScope
        // Uses the fragment's own lifecycle scope, not the view's, so this collection outlives a
        // destroyed view and ends with the fragment.
        lifecycleScope.launchWhenCreated { collectErrors() }

        mapViewModel.cadrResult
            .observe(viewLifecycleOwner, CallbackObserver(0, MapStateCallback(this, 0)))

        mapViewModel.json1
            .observe(viewLifecycleOwner, CallbackObserver(0, MapStateCallback(this, 4)))

        // Bound to the view's lifecycle, so this coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { collectLifecycle() }

        // Runs before the listeners are attached at the end, so setting the switches here does not
        // reach StatusSwitchListener.
        if (VehicleDocumentApi.prefManager.isDriverOnline) {
            registerPushToken()
        } else {
            resetToInactive()
        }

        // The stored "referral" text must be a JSON object. org.json throws JSONException
        // otherwise, including when the key is absent and the empty default is parsed.
        val jSONObject = JSONObject(
            VehicleDocumentApi.prefManager.preferences.getString(
                "referral",
                ""
            ).toString()
        )
        // optInt yields 0 when "statusReferring" is absent.
        val i = jSONObject.optInt("statusReferring")
        // 0 hides the reward button, 1 shows the reward icon and 2 shows the referral icon. Any
        // other value leaves the icons as inflated.
        when (VehicleDocumentApi.prefManager.preferences.getInt("hasRewardPlan", 0)) {
            0 -> this.binding.rewardPlansButton.visibility = View.GONE

            1 -> {
                this.binding.rewardIcon.visibility = View.VISIBLE
                this.binding.referralIcon.visibility = View.GONE
            }

            2 -> {
                this.binding.rewardIcon.visibility = View.GONE
                this.binding.referralIcon.visibility = View.VISIBLE
            }
        }

        // A referral status of 1 overrides the choice above and shows the referral icon.
        if (i == 1) {
            this.binding.rewardPlansButton.visibility = View.VISIBLE
            this.binding.rewardIcon.visibility = View.GONE
            this.binding.referralIcon.visibility = View.VISIBLE
        }
        // Passing false only refreshes the charge icon and never opens the top-up dialog.
        updateChargeStatus(false)

        if (VehicleDocumentApi.prefManager.preferences.getInt("LockStatus", 0) == 1) {
            this.binding.lockMessage.visibility = View.VISIBLE
            val redColor = androidx.core.content.ContextCompat.getColor(requireContext(), 2131034188)
            val redDrawable = requireContext().getDrawable(2131034183)
            this.binding.lockMessage.setTextColor(redColor)
            this.binding.lockMessage.background = redDrawable
            // With lockDays 0 the message gives no day count. With lockDays 3, for example, the
            // else branch builds a message that includes 3.
            if (VehicleDocumentApi.prefManager.preferences.getInt(
                    "lockDays",
                    0
                ) === 0
            ) {
                binding.lockMessage.text =
                    StringFormatter.concatThree(
                        "رانننده گرامی، کد شما به دلیل ",
                        VehicleDocumentApi.prefManager.preferences.getString(
                            "lockReasons",
                            ""
                        ).toString(),
                        " قفل گردید و امکان سرویس دهی به شما وجود ندارد "

                    )

            } else {
                binding.lockMessage.text = "رانننده گرامی، کد شما به دلیل " +
                        VehicleDocumentApi.prefManager.preferences.getString("lockReasons", "") +
                        " قفل گردید و تا " + VehicleDocumentApi.prefManager.preferences.getInt(
                    "lockDays",
                    0
                ) + " روز دیگر امکان سرويس دهي وجود ندارد."
            }
        } else {
            binding.lockMessage.visibility = View.GONE
        }
        // Runs after the reward and referral settings, so this flag alone decides
        // rewardPlansButton's final visibility. The earlier branches end up affecting only the two
        // icons.
        if (VehicleDocumentApi.prefManager.preferences.getInt("accessRewardPlans", 0) == 1) {
            this.binding.rewardPlansButton.visibility = View.VISIBLE
        } else {
            this.binding.rewardPlansButton.visibility = View.GONE
        }

        // Exactly one of the automatic and manual location buttons is visible at a time.
        if (VehicleDocumentApi.prefManager.isManualLocationActive) {
            this.binding.locationButton.visibility = View.GONE
            this.binding.manualLocationButton.visibility = View.VISIBLE
        } else {
            this.binding.locationButton.visibility = View.VISIBLE
            this.binding.manualLocationButton.visibility = View.GONE
        }
        if (VehicleDocumentApi.prefManager.preferences.getInt("allowManualLocation", 0) == 1) {
            binding.manualLocationCard.visibility = View.VISIBLE
        } else {
            binding.manualLocationCard.visibility = View.GONE
        }
        // A positive count is formatted through DbUtils.formatNumber. Zero or a missing count
        // hides the badge and resets the icon background.
        if (VehicleDocumentApi.prefManager.preferences.getInt("countNotification", 0) > 0) {
            this.binding.notificationCount.text =
                DbUtils.formatNumber(
                    VehicleDocumentApi.prefManager.preferences.getInt(
                        "countNotification",
                        0
                    ).toString()
                )
        } else {
            this.binding.notificationCount.visibility = View.GONE
            this.binding.notificationIcon.setBackgroundResource(2131165685)
        }
        // Listeners are attached last, after all the state set above. MapMenuClickListener gets
        // codes 0 to 10, each used once. StatusSwitchListener gets 1 for the online switch and 0
        // for the station switch.
        binding.chargeIcon.setOnClickListener(MapMenuClickListener(this, 0))
        binding.onlineSwitch.setOnCheckedChangeListener(StatusSwitchListener(this, 1))
        binding.extraIcon.setOnClickListener(MapMenuClickListener(this, 6))
        binding.menuIcon.setOnClickListener(MapMenuClickListener(this, 7))
        binding.locationButton.setOnClickListener(MapMenuClickListener(this, 8))
        binding.manualLocationButton.setOnClickListener(MapMenuClickListener(this, 9))
        binding.rewardPlansButton.setOnClickListener(MapMenuClickListener(this, 10))
        binding.infoPanel.setOnClickListener(MapMenuClickListener(this, 1))
        binding.secondaryIcon.setOnClickListener(MapMenuClickListener(this, 2))
        binding.actionIcon.setOnClickListener(MapMenuClickListener(this, 3))
        binding.bottomPanel.setOnClickListener(MapMenuClickListener(this, 4))
        binding.optionsRow.setOnClickListener(MapMenuClickListener(this, 5))
        binding.stationSwitch.setOnCheckedChangeListener(StatusSwitchListener(this, 0))
    }

    /**
     * Calls function only when the parent is a MapHostFragment whose map controller is non-null.
     * Otherwise it does nothing.
     */
    fun withMapController(function: (BaseMapController) -> kotlin.Unit) {
        val mapHostFragment = parentFragment as? MapHostFragment
        mapHostFragment?.getMapController()?.let {
            function(it)
        }
    }

    /**
     * The location dialog can appear again on every resume while location stays off.
     */
    override fun onResume() {
        super.onResume()
        if (!LocationHelper.isLocationEnabled()) {
            showLocationDialog()
        }
        // With manual location active, the map keeps its position instead of moving to the last
        // saved location.
        if (!VehicleDocumentApi.prefManager.isManualLocationActive) {
            val mapHostFragment = parentFragment as? MapHostFragment
            mapHostFragment?.getMapController()?.moveToLocation(
                VehicleDocumentApi.prefManager.lastLocation.latitude,
                VehicleDocumentApi.prefManager.lastLocation.longitude
            )
        }
    }

    /**
     * Delegates to the static overload so callers without an instance can use the same logic.
     */
    fun setFlipperPage(i: Int) = setFlipperPage(this, i)

    companion object {
        // Calls c() on the loading animation and then picks the flipper child: i > 0 shows child
        // 2, and i ≤ 0 shows child 0. For example, 5 gives 2 and 0 or -1 gives 0. Child 1 is never
        // chosen here.
        @JvmStatic fun setFlipperPage(homeFragment: HomeFragment, i: Int) {
            homeFragment.binding.loadingAnimation.c()
            homeFragment.binding.stateFlipper.displayedChild = if (i > 0) 2 else 0
        }

        // Each element needs firstName, lastName, organizationCode and driverId, otherwise
        // getString or getInt throws JSONException. The second constructor argument is a 1-based
        // position, so two elements get 1 and 2. An empty array gives an empty list.
        @JvmStatic fun parseDriverList(jsonString:String):  ArrayList<LengthCollectContinuation> {

            val jsonArray = JSONArray(jsonString)
            val arrayList: ArrayList<LengthCollectContinuation> = arrayListOf()

            for (i in 0 until jsonArray.length()) {
                val jSONObject = jsonArray.getJSONObject(i)
                arrayList.add(
                    LengthCollectContinuation(
                        jSONObject.getString("firstName") + " " + jSONObject.getString("lastName"), i + 1,
                        jSONObject.getInt("organizationCode"), jSONObject.getInt("driverId")
                    )
                )
            }
            return arrayList
        }
    }
}
