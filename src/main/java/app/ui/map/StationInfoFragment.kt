/*
 * Shows a station information overlay inside MapHostFragment, with back and close buttons handled
 * by OverlayClickListener and a back-press callback tied to the view's lifecycle. The parent is
 * held as an OverlaySwitcher from attach to detach. onCreateView must build binding before
 * onViewCreated reads it.
 */
package app.ui.map

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.callback.BackPressCallback
import app.di.VehicleDocumentApi
import ir.cybevik.taxi.fragment.map.OverlaySwitcher
import app.binding.FileUploader
import app.ui.map.OverlayClickListener as LoadCallback

class StationInfoFragment() : Fragment() {


    /**
     * Null outside the attach window, or when the parent is not an OverlaySwitcher.
     */
    @JvmField var switcher: OverlaySwitcher? = null
    lateinit var binding: FileUploader
    override fun onAttach(context: Context) {
        super.onAttach(context)
        switcher = parentFragment as? OverlaySwitcher
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(2131427431, container, false)
        // i tracks the id being checked, so the thrown error names the first missing view.
        var i = 2131231093
        val adhesiveButton1: ImageView? = e_2.s(rootView, 2131231093) as ImageView?
        if (adhesiveButton1 != null) {
            i = 2131231111
            val adhesiveButton: ImageView? = e_2.s(rootView, 2131231111) as ImageView?
            if (adhesiveButton != null) {
                i = 2131231285
                // The LinearLayout and TextView only need to exist; just the two image views go
                // into the binding.
                if (e_2.s(rootView, 2131231285) as LinearLayout? != null) {
                    i = 2131231798
                    if (e_2.s(rootView, 2131231798) as TextView? != null) {
                        // The root must be a ConstraintLayout or the cast throws.
                        binding = FileUploader(rootView as ConstraintLayout,adhesiveButton1,adhesiveButton,7)
                        e_2.I(rootView)
                        val constraintLayout: ConstraintLayout = binding.root as ConstraintLayout

                        return constraintLayout
                    }
                }
            }
        }
        val resourceName: String = rootView.getResources().getResourceName(i)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so no reference to the parent outlives the attachment.
        switcher = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.backButton as ImageView).setOnClickListener(
            LoadCallback(
                this,0
            )
        )
        (binding.closeButton as ImageView).setOnClickListener(
            LoadCallback(
                this,1
            )
        )


        (parentFragment as? MapHostFragment)?.getMapController()?.apply {
            // Both map calls run only when the parent is a MapHostFragment with a map fragment in
            // place; otherwise they are skipped without error. The marker uses the last saved
            // location and the saved online and selected flags.
            addMarker(
                VehicleDocumentApi.getPrefManager().getLastLocation().latitude,
                VehicleDocumentApi.getPrefManager().getLastLocation()
                    .longitude,
                VehicleDocumentApi.getPrefManager().isOnline(),
                VehicleDocumentApi.getPrefManager().isSelected()
            )
        }

        (parentFragment as? MapHostFragment)?.getMapController()?.clearMarker()



        // Registered with viewLifecycleOwner, so the dispatcher drops it when this view is
        // destroyed, and a recreated view adds a fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(2,this))
    }


}
