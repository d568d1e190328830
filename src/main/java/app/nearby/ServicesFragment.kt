/*
 * Lists the nearby services held by the activity-scoped NearbyViewModel. onCreateView inflates the
 * layout and checks each required child view in turn, builds the binding from them, styles the
 * title, and starts the loading animation. It then observes the model's filtered list and builds a
 * new adapter on every change. The companion flag resumed records whether any instance is between
 * onResume and onPause, and onResume refreshes the current adapter.
 */
package app.nearby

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
import androidx.appcompat.widget.t1_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.di.VehicleDocumentApi
import ir.cybevik.taxi.R
import ir.cybevik.taxi.app.MyApplication
import ir.cybevik.taxi.custom_view.CustomLottieView
import app.adapters.MultiViewAdapter
import app.ui.view.applyFont
import app.ui.view.applyRootStyle
import app.settings.NearbyViewModel

class ServicesFragment: Fragment() {

    /**
     * resumed is a single static value shared by every instance, set true in onResume and false in
     * onPause.
     */
    companion object {
        @JvmField
        var resumed = false
    }

    /**
     * Null until the filtered list first emits. It is then replaced on each emission, so outside
     * holders of the old reference see stale data.
     */
    @JvmField var adapter: MultiViewAdapter? = null
    lateinit var binding: t1_2
    /**
     * activityViewModels scopes the model to the host activity, so sibling fragments see the same
     * filtered list.
     */
    @JvmField val viewModel: Lazy<NearbyViewModel> = activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading value forces the shared model to be created here, before the view exists.
        viewModel.value

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_vehicle_list, container, false)

        // Look up each required child view in turn; the id of the first missing one is reported
        var id = 2131231093
        if (e_2.s<ImageView>(view, 2131231093) != null) {
            id = 2131231101
            if (e_2.s<ImageView>(view, 2131231101) != null) {
                id = 2131231165
                val recyclerView = e_2.s<RecyclerView>(view, 2131231165)
                if (recyclerView != null) {
                    id = 2131231180
                    val layoutBack = e_2.s<LinearLayout>(view, 2131231180)
                    if (layoutBack != null) {
                        id = 2131231223
                        val layoutHeader = e_2.s<LinearLayout>(view, 2131231223)
                        if (layoutHeader != null) {
                            id = 2131231301
                            val lottie = e_2.s<CustomLottieView>(view, 2131231301)
                            if (lottie != null) {
                                id = 2131231474
                                if (e_2.s<RelativeLayout>(view, 2131231474) != null) {
                                    id = 2131231812
                                    val txtTitle = e_2.s<TextView>(view, 2131231812)
                                    if (txtTitle != null) {
                                        id = 2131231846
                                        val viewFlipper = e_2.s<ViewFlipper>(view, 2131231846)
                                        if (viewFlipper != null) {
                                            // Built only after every lookup above has returned a
                                            // view, so none of the arguments passed here is null.
                                            binding = t1_2(view as ConstraintLayout, recyclerView, layoutBack,
                                                layoutHeader, lottie, txtTitle, viewFlipper, 1)

                                            binding.root.applyRootStyle()

                                            val appContext: Context = MyApplication.appContext
                                            (binding.b as TextView).applyFont(VehicleDocumentApi.getMediumTypeface())

                                            (binding.g as CustomLottieView).startLoading()

                                            // Tied to viewLifecycleOwner, so the observer detaches
                                            // when the view is destroyed. A new view created later
                                            // registers a fresh one and receives the latest list
                                            // again.
                                            viewModel.value.filtered.observe(viewLifecycleOwner) { list ->

                                                adapter = MultiViewAdapter(list, this)
                                                (binding.d as RecyclerView).adapter = adapter

                                            }

                                            (binding.e as LinearLayout).setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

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
        // Reached only when a lookup returned null; id then holds the id of that failed lookup,
        // which is named in the exception.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)

    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // On return to the screen, all rows are redrawn against the adapter's current data;
        // nothing happens if no list has arrived yet.
        adapter?.run { notifyDataSetChanged() }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

}
