/*
 * Builds the work-history screen. It inflates and binds the layout, wires the back button, applies
 * edge-to-edge insets and the medium typeface to the title, and resets the flipper while the
 * animation plays. It then sends a request to the history endpoint, with retryCallback set as the
 * target that receives the outcome.
 */
package app.lottie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.adapters.ArgumentCallback
import app.callback.ClickHandler
import app.databinding.HistoryBinding
import app.di.VehicleDocumentApi
import app.network.RequestBuilder
import app.prefs.ApiEndpoints
import app.ui.view.ViewUtils
import ir.cybevik.taxi.R

class HistoryFragment : Fragment() {

    lateinit var binding: HistoryBinding
    @JvmField val items = ArrayList<Any>()
        private val retryCallback = ArgumentCallback(10, this)

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_work_history, container, false)
        binding = HistoryBinding.bind(view).apply {
            backButton.setOnClickListener(ClickHandler(24, this@HistoryFragment))
        }
        ViewUtils.applyEdgeToEdge(binding.root)
        ViewUtils.applyTypeface(binding.title, VehicleDocumentApi.mediumTypeface)
        // The flipper is reset to its first page before the request goes out, so a view that is
        // created again starts from that page.
        binding.flipper.displayedChild = 0
        binding.lottieView.playAnimation()
        // A new request is sent on every view creation. The target must be assigned before
        // execute() so the callback is in place when the response arrives.
        RequestBuilder.create(ApiEndpoints.historyUrl).apply { target = retryCallback }.execute()
        return binding.root
    }

}
