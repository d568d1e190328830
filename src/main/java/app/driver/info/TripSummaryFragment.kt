/*
 * Builds the referral-plan screen: onCreateView inflates a layout, checks that each required child
 * view exists, and wraps them in a BindingContent that the other methods read through the lateinit
 * binding. It then styles the two text views, wires the close and continue buttons, and sends two
 * requests. resetViews sends REFERRAL_LIST with dismissListener, and onCreateView then sends
 * REFERRAL_PLAN with continueListener. showSummary fills summaryText with a styled Persian
 * sentence and reads binding, so it must run only after onCreateView has assigned it.
 */
package app.driver.info

import android.os.Bundle
import android.support.v4.media.session.e_2
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.color
import androidx.fragment.app.Fragment as L
import androidx.recyclerview.widget.RecyclerView

import app.di.VehicleDocumentApi as AppGlobals
import app.viewbinding.BindingContent
import app.network.RequestBuilder
import app.prefs.ApiEndpoints
import app.ui.view.applyFont
import app.util.toPersianDigits
import app.util.withSeparators
import ir.cybevik.taxi.custom_view.CustomLottieView

class TripSummaryFragment : L() {

    /**
     * Assigned in onCreateView; reading it earlier, as resetViews or showSummary do, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BindingContent

    /**
     * The same instance is the callback each time resetViews sends the REFERRAL_LIST request.
     */
    val dismissListener = ReferralRequestCallback(this, 1)

    /**
     * Callback for the REFERRAL_PLAN request sent once per onCreateView.
     */
    val continueListener = ReferralRequestCallback(this, 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131427425, container, false)

        // Every required child view must exist; a missing one is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Each lookup is cast to the expected view type and, when the result is null, throws the
        // NullPointerException built above, naming the resource.
        val card = e_2.s(view, 2131230881) as CardView? ?: throw missingView(2131230881)
        val closeButton = e_2.s(view, 2131231092) as ImageView? ?: throw missingView(2131231092)
        // These two views are only checked for presence; they are not kept in the binding.
        e_2.s(view, 2131231093) as ImageView? ?: throw missingView(2131231093)
        val recyclerView = e_2.s(view, 2131231157) as RecyclerView? ?: throw missingView(2131231157)
        val continueButton = e_2.s(view, 2131231180) as LinearLayout? ?: throw missingView(2131231180)
        val lottieView = e_2.s(view, 2131231304) as CustomLottieView? ?: throw missingView(2131231304)
        e_2.s(view, 2131231474) as RelativeLayout? ?: throw missingView(2131231474)
        val titleText = e_2.s(view, 2131231757) as TextView? ?: throw missingView(2131231757)
        val summaryText = e_2.s(view, 2131231812) as TextView? ?: throw missingView(2131231812)
        val flipper = e_2.s(view, 2131231869) as ViewFlipper? ?: throw missingView(2131231869)

        // The inflated root is cast straight to LinearLayout, so the layout's top element must be
        // one.
        val root = view as LinearLayout
        binding = BindingContent(
            root,
            card,
            closeButton,
            recyclerView,
            continueButton,
            lottieView,
            titleText,
            summaryText,
            flipper
        )

        e_2.I(root)
        binding.titleText.applyFont(AppGlobals.getMediumTypeface())
        binding.summaryText.applyFont(AppGlobals.getMediumTypeface())

        binding.closeButton.setOnClickListener(DialogClickListener(this, 0))

        binding.continueButton.setOnClickListener(DialogClickListener(this, 1))

        // Sends REFERRAL_LIST before the REFERRAL_PLAN request below; both are sent every time the
        // view is created.
        resetViews()

        val request = RequestBuilder.create(ApiEndpoints.REFERRAL_PLAN)
        request.callback = continueListener
        request.send()

        return binding.root
    }

    // Shows the loading page again and requests the data
    fun resetViews() {
        // Child 0 of the flipper is the page shown while the requests are pending.
        binding.flipper.displayedChild = 0
        binding.lottieView.stopAnimation()
        val request = RequestBuilder.create(ApiEndpoints.REFERRAL_LIST)
        request.callback = dismissListener
        request.send()
    }

    companion object {

        @JvmStatic
        fun showSummary(fragment: TripSummaryFragment, trips: Int, days: Int, amount: Int, newDriverAmount: Int) {
            val summaryText = fragment.binding.summaryText
            // Literal text is appended plainly, while each number goes inside bold and color spans
            // so it stands out from the sentence.
            val builder = SpannableStringBuilder("در این طرح، راننده معرفی شده موظف به پایان  ")
            builder.bold {
                color(ContextCompat.getColor(AppGlobals.getContext(), 2131034163)) {
                    append(trips.toString().toPersianDigits())
                }
            }
            builder.append(" سرویس طی ")
            builder.bold {
                color(ContextCompat.getColor(AppGlobals.getContext(), 2131034163)) {
                    append(days.toString().toPersianDigits())
                }
            }
            builder.append(" روز میباشد. پس از اتمام این دوره، به شما مبلغ ")
            builder.bold {
                color(ContextCompat.getColor(AppGlobals.getContext(), 2131034163)) {
                    // Money values pass through withSeparators before toPersianDigits, while the
                    // trip and day counts skip the grouping step.
                    append(amount.toString().withSeparators().toPersianDigits())
                }
            }
            builder.append(" تومان و به راننده جدید مبلغ ")
            builder.bold {
                color(ContextCompat.getColor(AppGlobals.getContext(), 2131034163)) {
                    append(newDriverAmount.toString().withSeparators().toPersianDigits())
                }
            }
            builder.append(" تومان پاداش تعلق خواهد گرفت. ")

            // The text view gets an immutable SpannedString holding the builder's text and spans.
            summaryText.text = SpannedString(builder)
        }
    }
}
