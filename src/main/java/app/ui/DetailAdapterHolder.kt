package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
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
 * Flipper children: 0 idle, 1 loading, 2 results, 3 nothing found.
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

    val stepTitle: String by lazy { BranchingFunction(15, this).invoke() as String }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_support_home, container, false)
        binding = ChargeLayoutBinding.bindSearch(view)
        view.applyRootStyle()
        view.applyFont(VehicleDocumentApi.getMediumTypeface())
        binding.title.text = stepTitle
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.inputView.addTextChangedListener(InputWatcher(1, this))
        binding.backLayout.setOnClickListener(ResetClickListener(this, 0))
        view.findViewById<View>(R.id.supportClear).setOnClickListener(ResetClickListener(this, 1))
        return view
    }
}
