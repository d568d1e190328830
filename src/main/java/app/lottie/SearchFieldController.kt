/*
 * onCreateView verifies each required view and builds DialogBinding. It then fills the
 * RecyclerView from jsonItems, attaches a FormattingTextWatcher to the search field, and connects
 * the close and confirm buttons to PaymentClickHandler indices 0 and 1. jsonItems is evaluated
 * lazily through BranchingFunction 8, so its source must be ready by the time the view is first
 * created. attachFocusListeners walks the whole view tree so that every EditText moves its cursor
 * to the end when its focus changes.
 */
package app.lottie

import android.content.SharedPreferences
import android.os.Bundle
import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import alerts.FormattingTextWatcher
import app.adapters.SelectedValueAdapter
import app.di.VehicleDocumentApi
import app.location.dispatch.DispatchHolder
import app.model.ValueModel
import app.ui.base.CommonUtils
import app.ui.view.ViewUtils
import app.viewbinding.DialogBinding
import io.sentry.Sentry
import org.json.JSONArray

/**
 * Lists the amounts of the "onlinePrice" JSON array and pairs them with a search field and
 * confirm button.
 */
class SearchFieldController : Fragment() {

    /**
     * The amounts offered: "onlinePrice" of the charge screen's online settings, the "onlineObj"
     * argument that DispatchTask hands on (BranchingFunction 8 reads it).
     */
    private val jsonItems by lazy {
        // The result of invoke is cast to String, so any other type throws ClassCastException. A
        // missing "onlinePrice" key throws JSONException. The array is turned back into text and
        // parsed again in onCreateView.
        org.json.JSONObject(app.service.ui.BranchingFunction(8, this).invoke() as String).getJSONArray("onlinePrice").toString()
    }

    lateinit var binding: DialogBinding

    /**
     * Starts as "0". Nothing in this file changes it.
     */
    var selectedValue = "0"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(2131427421, container, false)
        // Each ID is stored before its lookup, so the final throw names the first view that was
        // not found.
        var missingId = 2131230857
        val button = e_2.s(view, 2131230857) as Button?
        if (button != null) {
            missingId = 2131231011
            val editText = e_2.s(view, 2131231011) as EditText?
            if (editText != null) {
                missingId = 2131231057
                val list = e_2.s(view, 2131231057) as RecyclerView?
                if (list != null) {
                    missingId = 2131231093
                    if ((e_2.s(view, 2131231093) as ImageView?) != null) {
                        missingId = 2131231180
                        val layout = e_2.s(view, 2131231180) as LinearLayout?
                        if (layout != null) {
                            missingId = 2131231474
                            if ((e_2.s(view, 2131231474) as RelativeLayout?) != null) {
                                missingId = 2131231812
                                val textView = e_2.s(view, 2131231812) as TextView?
                                if (textView != null) {
                                    val root = view as LinearLayout
                                    // Built only when all seven lookups succeeded. The root was
                                    // already cast to LinearLayout above.
                                    binding = DialogBinding(root, button, editText, list, layout, textView)

                                    e_2.I(root)

                                    ViewUtils.applyTypeface(binding.titleView, VehicleDocumentApi.getMediumTypeface())

                                    binding.closeButton.setOnClickListener(
                                        PaymentClickHandler(this, 0)
                                    )

                                    // Runs after binding is set, so every EditText in the inflated
                                    // tree, including searchField, gets the cursor-to-end
                                    // listener.
                                    attachFocusListeners(binding.root)

                                    // Entries are kept in array order as strings. For example,
                                    // ["20000","50000"] yields two ValueModel rows. An empty array
                                    // gives an empty list.
                                    val jsonArray = JSONArray(jsonItems)
                                    val itemList = ArrayList<ValueModel>()
                                    for (i in 0 until jsonArray.length()) {
                                        val item = jsonArray.getString(i)
                                        itemList.add(ValueModel(item))
                                    }

                                    // Tag 27 and this fragment are passed to the adapter as its
                                    // row listener.
                                    val dispatcher = DispatchHolder(27, this)
                                    val adapter = SelectedValueAdapter(itemList, dispatcher)
                                    binding.recyclerView.adapter = adapter

                                    // Added after attachFocusListeners. The watcher is registered
                                    // separately from the focus listener, so the two do not
                                    // replace each other.
                                    binding.searchField.addTextChangedListener(
                                        FormattingTextWatcher(
                                            binding.searchField,
                                            0
                                        )
                                    )

                                    binding.confirmButton.setOnClickListener(
                                        PaymentClickHandler(this, 1)
                                    )

                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Recurses depth first. For a root LinearLayout holding a RelativeLayout that holds an
         * EditText, the EditText gets the listener and the layouts are only descended into.
         */
        @JvmStatic
        fun attachFocusListeners(view: View) {
            try {
                // Containers are checked first, so only leaf views are tested for being an
                // EditText.
                if (view is ViewGroup) {
                    for (i in 0 until view.childCount) {
                        val child = view.getChildAt(i)
                        attachFocusListeners(child)
                    }
                } else if (view is EditText) {
                    // hasFocus is ignored, so the cursor moves to the end both when focus arrives
                    // and when it leaves. Any focus listener already set on the view is replaced.
                    view.setOnFocusChangeListener { v, hasFocus ->
                        if (v is EditText) v.setSelection(v.length())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Each failure is printed, sent to Sentry's current scopes, and also passed to
                // CommonUtils.reportError with a fixed label.
                Sentry.getCurrentScopes().captureException(e)
                CommonUtils.reportError(e, "n" + " class, setCursorEnd method")
            }
        }
    }
}
