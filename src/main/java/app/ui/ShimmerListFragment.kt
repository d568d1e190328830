/*
 * Shows the list screen for one HelpCategory. onCreateView inflates dialog_select_location and
 * requires seven view ids, keeping five of them with the root in a DialogBinding. It then styles
 * and fills the title, starts the shimmer on flipper child 0, and asks DbUtils.load for the
 * category's entries, passing ResultCallback(9, this). onPause stops the shimmer that onCreateView
 * started.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.service.ui.BranchingFunction
import com.facebook.shimmer.ShimmerFrameLayout
import databinding.DialogBinding
import app.di.VehicleDocumentApi
import app.adapters.ResultCallback
import ir.cybevik.taxi.R
import ir.cybevik.taxi.app.MyApplication
import app.nearby.BackPressClickListener
import app.model.HelpCategory
import repository.DbUtils
import app.ui.view.ViewUtils

class ShimmerListFragment : Fragment() {
    /**
     * Set only in onCreateView. onPause reads it, which relies on onCreateView having completed
     * first.
     */
    lateinit var binding: DialogBinding
    /**
     * Computed once on first read and cached. It is read twice as HelpCategory, once for the title
     * and once for the id, and throws ClassCastException if it holds another type.
     */
    val viewModel: Lazy<Any?> = lazy(BranchingFunction(13, this))

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate: View = inflater.inflate(R.layout.dialog_select_location, container, false)
        // As in the other screens, i is updated before each lookup, so the final throw names the
        // id whose check failed.
        var i: Int = R.id.icon
        // icon and safe_zone are only null-checked and not kept in the binding, yet the layout
        // must still contain them.
        if ((e_2.s(inflate, R.id.icon) as ImageView?) != null) {
            i = R.id.list
            val recyclerView: RecyclerView? = e_2.s(inflate, R.id.list) as RecyclerView?
            if (recyclerView != null) {
                i = R.id.main_layout
                val linearLayout: LinearLayout? = e_2.s(inflate, R.id.main_layout) as LinearLayout?
                if (linearLayout != null) {
                    i = R.id.safe_zone
                    if ((e_2.s(inflate, R.id.safe_zone) as RelativeLayout?) != null) {
                        i = R.id.shimmer
                        val shimmerFrameLayout: ShimmerFrameLayout? = e_2.s(
                            inflate,
                            R.id.shimmer
                        ) as ShimmerFrameLayout?
                        if (shimmerFrameLayout != null) {
                            i = R.id.txt_title
                            val textView: TextView? = e_2.s(inflate, R.id.txt_title) as TextView?
                            if (textView != null) {
                                i = R.id.view_flipper
                                val viewFlipper: ViewFlipper? = e_2.s(
                                    inflate,
                                    R.id.view_flipper
                                ) as ViewFlipper?
                                if (viewFlipper != null) {
                                    // A root that is not a LinearLayout throws ClassCastException
                                    // here instead of the NullPointerException below.
                                    val rootLayout = inflate as LinearLayout
                                    this.binding = DialogBinding(
                                        rootLayout,
                                        recyclerView,
                                        linearLayout,
                                        shimmerFrameLayout,
                                        textView,
                                        viewFlipper
                                    )
                                    ViewUtils.prepareRoot(rootLayout)
                                    val titleView = binding.titleText as TextView
                                    val appContext: Context? = MyApplication.context
                                    ViewUtils.applyTypeface(
                                        titleView,
                                        VehicleDocumentApi.getMediumTypeface()
                                    )
                                    (binding.mainLayout as LinearLayout).setOnClickListener(BackPressClickListener(this, 2))
                                    (binding.titleText as TextView).setText((viewModel.value as HelpCategory).title)
                                    (binding.shimmer as ShimmerFrameLayout).startShimmer()
                                    (binding.viewFlipper as ViewFlipper).setDisplayedChild(0)
                                    // The shimmer is started and flipper child 0 is selected
                                    // before this call, so both are in place before
                                    // ResultCallback(9, this) can receive anything.
                                    DbUtils.load(
                                        (viewModel.value as HelpCategory).id,
                                        "",
                                        ResultCallback(9, this)
                                    )
                                    // Returns the inflated root, cast back to LinearLayout.
                                    return binding.root as LinearLayout
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check failed. The message carries the resource name of the id left
        // in i.
        throw NullPointerException("Missing required view with ID: " + inflate.getResources()
            .getResourceName(i))
    }

    public override fun onPause() {
        // Fragment requires super.onPause to be called; otherwise it throws
        // SuperNotCalledException.
        super.onPause()
        (binding.shimmer as ShimmerFrameLayout).stopShimmer()
    }
}
