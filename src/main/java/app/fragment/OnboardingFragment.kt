/*
 * Builds the onboarding screen from an inflated list binding and starts a list request when the
 * view is created. The title gets the medium typeface and the onboarding text, and the flipper's
 * second child is relabelled if it is a TextView. The action view gets a click handler, and the
 * flipper is set back to its first child. The status view is reset before the request is built,
 * and dialogListener is attached to that request before it runs.
 */
package app.fragment

import android.os.Bundle
import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.adapters.ArgumentCallback
import app.callback.ClickHandler
import app.databinding.FragmentListBinding
import app.di.VehicleDocumentApi
import app.network.RequestBuilder
import app.prefs.ApiEndpoints
import app.room.ClubCartItem
import app.ui.view.ViewUtils
import ir.cybevik.taxi.R

class OnboardingFragment : Fragment() {
    val items = ArrayList<ClubCartItem>()
    val dialogListener = ArgumentCallback(3, this)
    lateinit var binding: FragmentListBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        val fragmentlistbinding = FragmentListBinding.inflate(inflater, group)
        this.binding = fragmentlistbinding
        e_2.I(fragmentlistbinding.root)
        val tv = binding.titleText
        ViewUtils.applyTypeface(tv, VehicleDocumentApi.getMediumTypeface())
        binding.titleText.setText(getString(R.string.onboarding_title))
        val childAt = binding.flipper.getChildAt(1)
        // The second child is relabelled only when it is a TextView; any other view, or no child
        // at all, leaves the flipper's text untouched.
        val textView: TextView? = if (childAt is TextView) childAt else null
        if (textView != null) {
            textView.setText(getString(R.string.guest_benefits_title))
        }
        binding.actionView.setOnClickListener(ClickHandler(16, this))
        binding.flipper.setDisplayedChild(0)
        binding.statusView.reset()
        // A new request is built and executed each time the view is created, so recreating the
        // view issues it again.
        val builder2 = RequestBuilder.create(ApiEndpoints.listEndpoint)
        builder2.listener = dialogListener
        builder2.execute()
        return binding.root
    }


}
