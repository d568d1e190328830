/*
 * Builds the order form screen by inflating the layout into a view binding and styling the title.
 * Each click, check, text change and order-state update goes to a handler object built from this
 * fragment plus a small integer selector. The order view model belongs to this fragment, while the
 * nearby view model is shared with the host activity.
 */
package app.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.callback.DispatchingFunction1
import app.ui.map.FunctionObserver as ObserverWrapper
import app.di.VehicleDocumentApi
import app.settings.NearbyViewModel
import app.ui.view.ViewUtils
import app.viewbinding.ButtonBinding
import app.widget.CheckChangeHandler
import ir.cybevik.taxi.R

class OrderFragment : Fragment() {

    private lateinit var binding: ButtonBinding
    @JvmField val rideViewModel: Lazy<OrderViewModel> = viewModels()
    private val walletViewModel: NearbyViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, c: ViewGroup?, s: Bundle?): View {
        val v = inflater.inflate(R.layout.order_fragment, c, false)
        // The binding is lateinit, so reading it before this assignment throws.
        binding = ButtonBinding.bind(v)

        android.support.v4.media.session.e_2.I(binding.root)
        ViewUtils.applyTypeface(
            binding.titleText,
            VehicleDocumentApi.getMediumTypeface()
        )

        binding.clickLayout.setOnClickListener(OrderClickListener(this, 0))

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        rideViewModel.value.orderState.observe(viewLifecycleOwner, ObserverWrapper(3, DispatchingFunction1(22, this)))

        binding.checkBox.setOnCheckedChangeListener(CheckChangeHandler(1, this))

        binding.nameInput.addTextChangedListener(OrderTextWatcher(this, 0))

        // This is the same watcher class as the name field, told apart only by the selector: 0 for
        // name, 1 for mobile.
        binding.mobileInput.addTextChangedListener(OrderTextWatcher(this, 1))

        binding.button.setOnClickListener(OrderClickListener(this, 1))
        return binding.root
    }

}
