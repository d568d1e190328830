/*
 * A fragment that builds the help home screen on every view creation: it styles the inflated tree,
 * wires the search box to InputWatcher and the two buttons to ResetClickListener, then requests
 * the home content. The reply lands in HomeContent, which fills the category and frequent-article
 * lists or shows a message; job, lastRequestTime and the two intervals are read by the search
 * callbacks.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ArgumentCallback
import app.adapters.ItemAdapter
import app.driver.info.DriverCarsCallback
import app.network.RequestBuilder
import app.prefs.ApiEndpoints
import app.callback.DispatchingFunction1
import app.databinding.ChargeLayoutBinding
import app.di.VehicleDocumentApi
import app.service.ui.BranchingFunction
import app.service.ui.InputWatcher
import app.ui.view.applyFont
import app.ui.view.applyRootStyle
import ir.cybevik.taxi.R
import kotlinx.coroutines.Job

/**
 * The support/help home (arg stepTitle): a search box over the help articles. Typing more than two
 * characters waits delayMillis (InputWatcher, delayedInvoke), then runs action, the search of
 * d_2 kind 15, which asks the server only once requestInterval has passed since lastRequestTime.
 * Flipper children: 0 the help home (categories and the most read articles, asked for on every
 * onCreateView), 1 loading, 2 results, 3 nothing found.
 */
class DetailAdapterHolder : Fragment() {

    lateinit var binding: ChargeLayoutBinding

    /** The pending delayed search; the next keystroke cancels it. */
    @JvmField
    var job: Job? = null

    @JvmField
    var lastRequestTime = 0L

    @JvmField
    val requestInterval = 500L

    @JvmField
    val delayMillis = 700L

    @JvmField
    val action: (String) -> Any? = DispatchingFunction1(26, this)

    /**
     * Computed on first use in onCreateView and cached for the fragment's lifetime, so later views
     * reuse the same title.
     */
    val stepTitle: String by lazy { BranchingFunction(15, this).invoke() as String }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_support_home, container, false)
        binding = ChargeLayoutBinding.bindSearch(view)
        view.applyRootStyle()
        // Runs after applyRootStyle and covers the whole tree, so every text view ends in the
        // medium typeface; swapping the two calls would leave the regular one.
        view.applyFont(VehicleDocumentApi.getMediumTypeface())
        binding.title.text = stepTitle
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.inputView.addTextChangedListener(InputWatcher(1, this))
        binding.backLayout.setOnClickListener(ResetClickListener(this, 0))
        view.findViewById<View>(R.id.supportClear).setOnClickListener(ResetClickListener(this, 1))
        val home = RequestBuilder.create(ApiEndpoints.SUPPORT_HOME)
        // The callback is attached before send, so a reply always finds its handler; HomeContent
        // keeps only the view, not this fragment.
        home.callback = ArgumentCallback(26, HomeContent(view))
        home.send()
        return view
    }

    /**
     * The help home's reply as d_2 kind 26 reads it: the categories (ItemAdapter kind 6) and the most
     * read articles (kind 7), or null lists and the server's message ("" when the request failed).
     */
    class HomeContent(private val view: View) : DriverCarsCallback {
        override fun invoke(categories: Any?, articles: Any?, message: Any?): Any? {
            // Either list missing counts as failure: with message "" the string resource is shown,
            // otherwise the server's own text.
            if (categories == null || articles == null) {
                val text = message as String
                view.findViewById<TextView>(R.id.supportHomeMessage).text =
                    if (text.isEmpty()) view.context.getString(R.string.support_home_error) else text
                return null
            }
            // Each adapter gets its own ArrayList copy of the reply's list.
            view.findViewById<RecyclerView>(R.id.supportCategories).adapter = ItemAdapter(ArrayList(categories as List<*>), 6)
            view.findViewById<RecyclerView>(R.id.supportFrequent).adapter = ItemAdapter(ArrayList(articles as List<*>), 7)
            return null
        }
    }
}
