/*
 * Shows a non-cancellable dialog whose RecyclerView lists services, keeping one row per service
 * id. Services that arrive before the dialog starts wait in the shared companion deque, and
 * onStart drains them through addOrUpdateService. onCreateView builds the binding, and
 * onViewCreated then creates the adapter, wires the button and starts loading waiting services.
 * addOrUpdateService depends on that order, because it touches the adapter only once the fragment
 * is added and the binding exists. The companion also keeps a weak reference to the started
 * instance, which is cleared on stop and on dismiss.
 */
package app.service.ui

import app.adapters.ResultCallback
import app.adapters.TripAdapter2
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.media.session.e_2
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import app.ui.helper.CrashLogger
import app.callback.ClickHandler
import app.callback.DispatchingFunction1
import ir.cybevik.taxi.app.MyApplication
import app.binding.FileUploader
import app.model.ServiceModel
import app.callback2.DriverDataParser
import app.di.VehicleDocumentApi
import app.settings.NearbyViewModel
import app.ui.base.CommonUtils
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Dialog listing the available services.
 * The root is a LinearLayout containing a clickable layout and the RecyclerView.
 */
class AvailableServiceDialogFragment : DialogFragment() {

    // Adapter for the service list
    lateinit var serviceAdapter: TripAdapter2
    // Latest list handed to the adapter whose diff has not been committed yet
    private var submittedServices: List<ServiceModel>? = null
    val viewModel: NearbyViewModel by activityViewModels()
    @JvmField
    var binding: FileUploader? = null

    companion object {
        /**
         * Volatile so a write on one thread is seen by readers on others; the weak reference keeps
         * this static field from holding the fragment reachable.
         */
        @Volatile @JvmField
        var dialogRef: WeakReference<AvailableServiceDialogFragment>? = null
        /**
         * DelayedDialogShowLambda resets this to false when its show attempt ends, whether or not
         * a dialog was shown.
         */
        val showPending = AtomicBoolean(false)
        // Services queued until the dialog is started
        @JvmField
        val pendingServices = ArrayDeque<ServiceModel>()

        // Great-circle distance in kilometres (haversine formula)
        @JvmStatic
        fun distanceKm(
            e: AvailableServiceDialogFragment,
            o1: LatLng,
            o2: LatLng
        ): Double {
            // Mean Earth radius in kilometres, so the result is in kilometres.
            val r = 6371.0
            val lat1 = Math.toRadians(o1.latitude)
            val lon1 = Math.toRadians(o1.longitude)
            val lat2 = Math.toRadians(o2.latitude)
            val lon2 = Math.toRadians(o2.longitude)

            val dLat = lat2 - lat1
            val dLon = lon2 - lon1

            val a = sin(dLat / 2).pow(2.0) +
                    cos(lat1) * cos(lat2) * sin(dLon / 2).pow(2.0)
            // c is the central angle in radians. For one degree of latitude along a meridian, dLat
            // = 0.017453 and a ≈ 7.615e-5, so c ≈ 0.017453 and r * c ≈ 111.19 km.
            val c = 2 * atan2(sqrt(a), sqrt(1 - a))
            return r * c
        }

    }


    /**
     * Replaces the row whose id matches service.id, or appends the service at the end. It does
     * nothing while the fragment is detached or has no view binding.
     */
    fun addOrUpdateService(service: ServiceModel) {
        if (!isAdded || binding == null) {
            return
        }
        val adapter = serviceAdapter
        // Copy the current list so it can be changed
        val currentList = ArrayList(submittedServices ?: adapter.currentList)

        // Only the first match is replaced, so if the list already holds duplicate ids, the later
        // ones stay unchanged.
        val existingIndex = currentList.indexOfFirst { it.id == service.id }
        if (existingIndex != -1) {
            currentList[existingIndex] = service
        } else {
            currentList.add(service)
        }

        // submittedServices holds the newest list until the adapter commits its diff. A second
        // call made before that commit builds on this list rather than on the older
        // adapter.currentList, so the first update is not lost.
        submittedServices = currentList
        adapter.submitList(currentList) {
            // The identity check clears the field only if no newer list was submitted after this
            // one.
            if (submittedServices === currentList) submittedServices = null
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), 2131886381)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // id tracks the view being looked up, so the exception names the first required view that
        // came back null.
        val view = inflater.inflate(2131427378, container, false)
        // Bind the widgets by id
        var id = 2131230912
        val layout = e_2.s(view, 2131230912) as LinearLayout?
        if (layout != null) {
            id = 2131231172
            val recyclerView = e_2.s(view, 2131231172) as RecyclerView?
            if (recyclerView != null) {
                val root = view as LinearLayout
                binding = FileUploader(root, layout, recyclerView, 2)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Clear binding to prevent memory leaks
        binding = null
        super.onDestroyView()
    }

    /**
     * Dismissal drops the static reference and discards queued services; any exception during this
     * cleanup is logged instead of propagated.
     */
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        try {
            dialogRef = null
            pendingServices.clear()
        } catch (e: Exception) {
            CrashLogger.record(e, e)
            CommonUtils.logError(e, "AvailableServiceDialogFragment cleanupOnDismiss")
        }
    }


    override fun onStart() {
        super.onStart()

        // The window is styled here because it exists by onStart.
        dialog?.window?.apply {
            // Set window background transparent
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes?.apply {
                gravity = Gravity.CENTER
                // Set dim amount (0 = no dim, 1 = completely dark)
                dimAmount = 0.7f
                // Set custom width
                width = ViewGroup.LayoutParams.MATCH_PARENT
                windowAnimations = 2131886384
            }
        }
        // Prevent closing by back press or touch outside
        isCancelable = false
        // The instance is registered before draining, so the queue is emptied into this dialog.
        // Items are applied first-in first-out, so a later queued service with the same id
        // overwrites an earlier one.
        dialogRef = WeakReference(this)
        while (pendingServices.isNotEmpty()) {
            val s = pendingServices.removeFirst()
            addOrUpdateService(s)
        }
    }


    override fun onStop() {
        super.onStop()
        // Clear reference to prevent memory leaks
        if (dialogRef?.get() === this) {
            dialogRef = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The binding is non-null here, since onCreateView either set it or threw.
        val b = binding!!

        val root = b.rootLayout
        val context: Context = MyApplication.appContext
        e_2.J(root, VehicleDocumentApi.getMediumTypeface())
        // Then initialize the serviceAdapter

        serviceAdapter = TripAdapter2(DispatchingFunction1(3, this), BranchingFunction(0, this))
        // The adapter is attached before loading starts, so addOrUpdateService and the load
        // callback have a ready list to update.
        b.recyclerView.adapter = serviceAdapter

        b.buttonLayout.setOnClickListener(ClickHandler(6, this))

        DriverDataParser().loadWaitingServices(ResultCallback(1, this))
    }

}
