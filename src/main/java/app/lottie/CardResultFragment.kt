/*
 * Shows a label, a formatted amount and a selectable list of ATM prices, all taken from the
 * fragment's arguments. onCreateView first checks that every required view is present in the
 * inflated layout and throws if one is missing. Only then does it build the BindingContent, set
 * typefaces, fill the RecyclerView and attach the click handlers. The "amount", "label" and
 * "priceJson" arguments are read lazily, so they must be in place before the view is created.
 */
package app.lottie

import android.os.Bundle
import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapters.SelectedValueAdapter
import app.di.VehicleDocumentApi
import app.floatwindow.ClickHandler
import app.location.dispatch.DispatchHolder
import app.model.ValueModel
import app.util.DbUtils
import app.ui.view.ViewUtils
import app.viewbinding.BindingContent
import org.json.JSONObject

class CardResultFragment : Fragment() {

    /**
     * A missing key becomes an empty string rather than null. requireArguments throws
     * IllegalStateException if the fragment has no arguments Bundle.
     */
    private val amount by lazy { requireArguments().getString("amount").orEmpty() }
    private val label by lazy { requireArguments().getString("label").orEmpty() }
    /**
     * priceJsonData below delegates to this same Lazy, so the JSON is parsed once, on its first
     * read in onCreateView. A missing "priceJson" argument is read as an empty string, which
     * org.json rejects with JSONException on that read.
     */
    @JvmField val atmObjDelegate = lazy { JSONObject(requireArguments().getString("priceJson").orEmpty()) }
    private val priceJsonData by atmObjDelegate

    /** The ATM price chosen in the list (DispatchHolder 26); "0" when none is. */
    @JvmField var price = "0"

    /**
     * Assigned only after every view lookup in onCreateView succeeds. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BindingContent
    lateinit var title: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(2131427410, container, false)
        // Each lookup stores its ID here before it runs. If a result is null, the nested checks
        // fall through to the throw at the end, which names exactly that ID. Views that are
        // checked but not kept must still be present.
        var missingId = 2131230839
        val layout = e_2.s(view, 2131230839) as LinearLayout?
        if (layout != null) {
            missingId = 2131230850
            val firstCard = e_2.s(view, 2131230850) as CardView?
            if (firstCard != null) {
                missingId = 2131230937
                val secondCard = e_2.s(view, 2131230937) as CardView?
                if (secondCard != null) {
                    missingId = 2131231057
                    val recyclerView = e_2.s(view, 2131231057) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = 2131231093
                        if ((e_2.s(view, 2131231093) as ImageView?) != null) {
                            missingId = 2131231139
                            if ((e_2.s(view, 2131231139) as TextView?) != null) {
                                missingId = 2131231180
                                val innerLayout = e_2.s(view, 2131231180) as LinearLayout?
                                if (innerLayout != null) {
                                    missingId = 2131231221
                                    if ((e_2.s(view, 2131231221) as LinearLayout?) != null) {
                                        missingId = 2131231666
                                        val firstText = e_2.s(view, 2131231666) as TextView?
                                        if (firstText != null) {
                                            missingId = 2131231668
                                            val secondText = e_2.s(view, 2131231668) as TextView?
                                            if (secondText != null) {
                                                missingId = 2131231812
                                                val thirdText = e_2.s(view, 2131231812) as TextView?
                                                if (thirdText != null) {
                                                    // Reached only when all eleven lookups returned
                                                    // non-null. The root view is cast to LinearLayout,
                                                    // so a different root type throws
                                                    // ClassCastException.
                                                    val viewBinding = BindingContent(
                                                        view as LinearLayout, layout, firstCard, secondCard,
                                                        recyclerView, innerLayout, firstText, secondText, thirdText
                                                    )
                                                    binding = viewBinding

                                                    val root = viewBinding.container

                                                    ViewUtils.setupRootView(root)
                                                    ViewUtils.applyTypeface(
                                                        binding.footerView,
                                                        VehicleDocumentApi.getMediumTypeface()
                                                    )

                                                    // Each entry of "ATMPrice" becomes one ValueModel,
                                                    // in array order. For example, ["50000","100000"]
                                                    // gives two rows. A missing key throws
                                                    // JSONException, and an empty array leaves the list
                                                    // empty.
                                                    val fareDataArray = priceJsonData.getJSONArray("ATMPrice")
                                                    val fareList = ArrayList<ValueModel>()
                                                    for (i in 0 until fareDataArray.length()) {
                                                        val item = fareDataArray.getString(i)
                                                        fareList.add(ValueModel(item))
                                                    }

                                                    // The adapter gets this holder, built with tag 26
                                                    // and this fragment, as the listener for its price
                                                    // rows.
                                                    val dispatchListener = DispatchHolder(26, this)
                                                    val adapter = SelectedValueAdapter(fareList, dispatchListener)
                                                    (binding.primaryView as RecyclerView).adapter = adapter

                                                    binding.subtitleView.typeface = VehicleDocumentApi.getMediumTypeface()
                                                    binding.titleView.typeface = VehicleDocumentApi.getMediumTypeface()
                                                    // The raw amount argument passes through formatPrice
                                                    // and then toDisplayText. An absent argument reaches
                                                    // formatPrice as an empty string.
                                                    binding.subtitleView.text =
                                                        DbUtils.toDisplayText(DbUtils.formatPrice(amount))
                                                    binding.titleView.text = label

                                                    // contentView and animationView share
                                                    // ResultClickListener and are told apart by index 0
                                                    // or 1. rootView gets a separate ClickHandler tagged
                                                    // 4.
                                                    binding.contentView.setOnClickListener(ResultClickListener(this, 0))

                                                    binding.rootView.setOnClickListener(ClickHandler(4))

                                                    binding.animationView.setOnClickListener(ResultClickListener(this, 1))

                                                    return binding.container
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
        // Reached only when a lookup failed. getResourceName turns the recorded ID into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
