/*
 * Shows a settlement screen: the stored "charge" amount, payment options whose visibility follows
 * saved preferences, and actions that start a data load or a charge request. onCreateView verifies
 * every required view and builds DialogBinding2. It then displays the "charge" preference, calls
 * loadData, and sets visibility and click handlers from the flags driverPayOnline,
 * driverPayCardToCard and instantSettlement. loadData touches binding, so it can only run after
 * onCreateView has assigned it. submitPayment sends the same "charge" preference the screen
 * displays, and its reply goes to the shared responseHandler.
 */
package app.lottie

import android.content.SharedPreferences
import android.os.Bundle
import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import app.dispatch.TaggedDispatcher
import app.di.VehicleDocumentApi
import app.floatwindow.ClickHandler
import app.network.RequestBuilder
import app.prefs.ApiEndpoints
import app.service.ui.ResponseCallback
import app.util.BundleFactory
import app.util.DbUtils
import app.ui.view.ViewUtils
import app.viewbinding.DialogBinding2
import io.sentry.internal.debugmeta.b_2
import ir.cybevik.taxi.custom_view.CustomLottieView

class IbanForm : Fragment() {

    /**
     * Assigned in onCreateView only after all fourteen lookups succeed. loadData and every click
     * path through it need it set.
     */
    lateinit var binding: DialogBinding2
    /**
     * These fields start as empty strings. Nothing in this class assigns or reads them.
     */
    var description = ""
    var userCardNumber = ""
    var iban = ""
    var cardOwnerName = ""
    var atmJson = ""
    var onlineJson = ""

    /**
     * Must not be called before onCreateView has set binding, or the first line throws
     * UninitializedPropertyAccessException.
     */
    fun loadData() {
        // The loading animation starts before the call is issued, so it is already running while
        // the call is pending.
        binding.anchorAnimation.startLoading()

        // Each call creates a new b_2 instance and hands it a TaggedDispatcher tagged 27 that
        // holds this fragment.
        val api = b_2(25)

        api.p(
            TaggedDispatcher(27, this)
        )
    }

    /**
     * Created with tag 2 when the fragment is constructed, then reused for every submitPayment
     * call. It is built without a reference to this fragment.
     */
    val responseHandler = ResponseCallback(2)

    /** The settlement request PaymentDialogRunnable confirms: the stored charge is asked for. */
    fun requestSettlement() = submitPayment()

    /**
     * Shows the loading state first, then builds and sends the request. The reply goes to
     * responseHandler, not back to this method.
     */
    fun submitPayment() {
        BundleFactory.showLoading()

        val builder = RequestBuilder.create(ApiEndpoints.CHARGE)
        // The "price" parameter is read from the "charge" preference at call time, and is "0" if
        // it was never stored. If the charge changes after the screen opens, the new value is sent
        // while the screen still shows the old one.
        builder.addParam(
            "price",
            (VehicleDocumentApi.getPrefManager().prefs as SharedPreferences).getString("charge", "0").toString()
        )

        // Set before send so the reply has a handler to reach.
        builder.callback = responseHandler
        builder.send()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(2131427409, container, false)
        // Same pattern as the other screens: each ID is recorded before its lookup, so the final
        // throw names the first view that was missing.
        var missingId = 2131230875
        val firstCard = e_2.s(view, 2131230875) as CardView?
        if (firstCard != null) {
            missingId = 2131231180
            val firstLayout = e_2.s(view, 2131231180) as LinearLayout?
            if (firstLayout != null) {
                missingId = 2131231188
                val secondLayout = e_2.s(view, 2131231188) as LinearLayout?
                if (secondLayout != null) {
                    missingId = 2131231219
                    val thirdLayout = e_2.s(view, 2131231219) as LinearLayout?
                    if (thirdLayout != null) {
                        missingId = 2131231234
                        val secondCard = e_2.s(view, 2131231234) as CardView?
                        if (secondCard != null) {
                            missingId = 2131231237
                            val fourthLayout = e_2.s(view, 2131231237) as LinearLayout?
                            if (fourthLayout != null) {
                                missingId = 2131231254
                                val fifthLayout = e_2.s(view, 2131231254) as LinearLayout?
                                if (fifthLayout != null) {
                                    missingId = 2131231291
                                    val animationView = e_2.s(view, 2131231291) as CustomLottieView?
                                    if (animationView != null) {
                                        missingId = 2131231474
                                        if ((e_2.s(view, 2131231474) as RelativeLayout?) != null) {
                                            missingId = 2131231673
                                            val firstText = e_2.s(view, 2131231673) as TextView?
                                            if (firstText != null) {
                                                missingId = 2131231738
                                                val secondText = e_2.s(view, 2131231738) as TextView?
                                                if (secondText != null) {
                                                    missingId = 2131231739
                                                    val thirdText = e_2.s(view, 2131231739) as TextView?
                                                    if (thirdText != null) {
                                                        missingId = 2131231812
                                                        val fourthText = e_2.s(view, 2131231812) as TextView?
                                                        if (fourthText != null) {
                                                            missingId = 2131231842
                                                            val flipper = e_2.s(view, 2131231842) as ViewFlipper?
                                                            if (flipper != null) {
                                                                // The root is cast to LinearLayout. Any other root
                                                                // type throws ClassCastException here, after all
                                                                // lookups have passed.
                                                                binding = DialogBinding2(
                                                                    view as LinearLayout, firstCard, firstLayout,
                                                                    secondLayout, thirdLayout, secondCard, fourthLayout,
                                                                    fifthLayout, animationView, firstText, secondText,
                                                                    thirdText, fourthText, flipper
                                                                )

                                                                ViewUtils.setupRootView(binding.root)

                                                                // Both text views get the same medium typeface.
                                                                // positionAnimation's text is set a few lines below.
                                                                ViewUtils.applyTypeface(
                                                                    binding.startOpacityAnimation,
                                                                    VehicleDocumentApi.getMediumTypeface()
                                                                )
                                                                ViewUtils.applyTypeface(
                                                                    binding.positionAnimation,
                                                                    VehicleDocumentApi.getMediumTypeface()
                                                                )

                                                                // The four DispatchTask listeners share one class
                                                                // and differ only by index 0 to 3, so each index
                                                                // maps to exactly one view.
                                                                binding.matrixValues.setOnClickListener(
                                                                    DispatchTask(this, 0)
                                                                )

                                                                // The charge is formatted with formatAmount here,
                                                                // while submitPayment sends the raw preference
                                                                // string. If the key is absent, the screen shows the
                                                                // formatting of "0".
                                                                binding.positionAnimation.text = DbUtils.toDisplayText(
                                                                    DbUtils.formatAmount(
                                                                        (VehicleDocumentApi.getPrefManager().prefs as SharedPreferences)
                                                                            .getString("charge", "0").toString()
                                                                    )
                                                                )

                                                                // Called only after binding is assigned, because
                                                                // loadData starts the animation held in binding.
                                                                loadData()

                                                                // تنظیمات نمایشی بر اساس تنظیمات ذخیره‌شده
                                                                if (!(VehicleDocumentApi.getPrefManager().prefs as SharedPreferences)
                                                                        .getBoolean("driverPayOnline", true)) {
                                                                    binding.skewAngleAnimation.visibility = View.GONE
                                                                } else {
                                                                    binding.skewAngleAnimation.visibility = View.VISIBLE
                                                                }

                                                                // Like driverPayOnline above, this defaults to true:
                                                                // rotationMatrix is shown unless the flag was stored
                                                                // as false.
                                                                if (!(VehicleDocumentApi.getPrefManager().prefs as SharedPreferences)
                                                                        .getBoolean("driverPayCardToCard", true)) {
                                                                    binding.rotationMatrix.visibility = View.GONE
                                                                } else {
                                                                    binding.rotationMatrix.visibility = View.VISIBLE
                                                                }

                                                                // Defaults to false, so the matrix view is shown
                                                                // only when instantSettlement was explicitly stored
                                                                // as true.
                                                                if ((VehicleDocumentApi.getPrefManager().prefs as SharedPreferences)
                                                                        .getBoolean("instantSettlement", false)) {
                                                                    (binding.matrix as View).visibility = View.VISIBLE
                                                                } else {
                                                                    (binding.matrix as View).visibility = View.GONE
                                                                }

                                                                // Listeners are attached whatever the visibility
                                                                // flags say, but a view set to GONE is not drawn and
                                                                // receives no taps.
                                                                binding.skewAngleAnimation.setOnClickListener(DispatchTask(this, 1))

                                                                binding.skewMatrix.setOnClickListener(DispatchTask(this, 2))

                                                                binding.rotationMatrix.setOnClickListener(DispatchTask(this, 3))

                                                                // The close button uses ClickHandler tag 5, separate
                                                                // from the DispatchTask indices.
                                                                binding.closeButton.setOnClickListener(ClickHandler(5))

                                                                return binding.root
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of the
        // ID recorded last.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
