/*
 * Inflates a location overlay, checks that every required child view is present, then wires its
 * buttons and key handling once the view exists. Between onAttach and onDetach the parent fragment
 * is held as an OverlaySwitcher. The map is reached only through a parent MapHostFragment, so this
 * fragment does map work only when hosted there. onCreateView must run before onViewCreated,
 * because the latter reads binding.
 */
package app.ui.map

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import databinding.DialogBinding
import app.di.VehicleDocumentApi
import ir.cybevik.taxi.fragment.map.BaseMapController
import ir.cybevik.taxi.fragment.map.OverlaySwitcher
import app.floatwindow.ClickHandler as SimpleClickListener
import app.ui.map.MapActionClickListener as LocationClickListener
import app.ui.map.BackKeyListener as LocationKeyListener
import app.ui.view.ViewUtils

class LocationFragment : Fragment() {
    /**
     * Set only in onCreateView, after all required views are found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogBinding
    /**
     * Null outside the attach window, and also null when the parent does not implement
     * OverlaySwitcher.
     */
    @JvmField var switcher: OverlaySwitcher? = null
    /**
     * Runs function only when the parent is a MapHostFragment that currently has a map controller;
     * otherwise the call does nothing and the lambda is dropped.
     */
    fun withMapController(function: (BaseMapController) -> Unit) {
        (parentFragment as? MapHostFragment)?.let { (it.getMapController())?.let { mapController ->

            function(mapController)
        } }
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        switcher = parentFragment as? OverlaySwitcher
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false so the fragment manager attaches the view itself.
        val rootView: View = inflater.inflate(2131427414, container, false)
        // i always holds the id being checked, so when a check fails the error below names that
        // exact view.
        var i = 2131230858
        // Views are checked in a fixed order and the first null result stops the chain; some ids
        // only have to exist and are not kept in the binding.
        val adhesiveButton: Button? = e_2.s(rootView, 2131230858) as Button?
        if (adhesiveButton != null) {
            i = 2131231093
            if (e_2.s(rootView, 2131231093) as ImageView? != null) {
                i = 2131231109
                val imageView: ImageView? = e_2.s(rootView, 2131231109) as ImageView?
                if (imageView != null) {
                    i = 2131231114
                    if (e_2.s(rootView, 2131231114) as ImageView? != null) {
                        i = 2131231180
                        val linearLayout: LinearLayout? = e_2.s(rootView, 2131231180) as LinearLayout?
                        if (linearLayout != null) {
                            i = 2131231216
                            val imageView2: ImageView? = e_2.s(rootView, 2131231216) as ImageView?
                            if (imageView2 != null) {
                                i = 2131231269
                                if (e_2.s(rootView, 2131231269) as LinearLayout? != null) {
                                    i = 2131231474
                                    if (e_2.s(rootView, 2131231474) as RelativeLayout? != null) {
                                        i = 2131231812
                                        val textView: TextView? = e_2.s(rootView, 2131231812) as TextView?
                                        if (textView != null) {
                                            // Reached only when all nine lookups are non-null; the
                                            // root must be a ConstraintLayout or the cast throws.
                                            binding = DialogBinding(rootView as ConstraintLayout, adhesiveButton, imageView, linearLayout, imageView2, textView)

                                            return rootView
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failed id into its resource name for the message.
        val resourceName: String = rootView.getResources().getResourceName(i)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the parent after detaching.
        switcher = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        e_2.I(binding.root as ConstraintLayout)

        ViewUtils.applyTypeface(binding.titleText as TextView, VehicleDocumentApi.getMediumTypeface())
        (binding.menuLayout as LinearLayout).setOnClickListener(LocationClickListener(this, 0))
        (binding.iconView as ImageView).setOnClickListener(SimpleClickListener(8))
        (binding.actionButton as Button).setOnClickListener(LocationClickListener(this, 1))

        (binding.closeIcon as ImageView).setOnClickListener(LocationClickListener(this, 2))

        (parentFragment as? MapHostFragment)?.getMapController()?.clearMarker()
        // The view takes focus in touch mode so that key events reach the listener set below;
        // without focus the listener receives none.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(LocationKeyListener(this))
    }
}
