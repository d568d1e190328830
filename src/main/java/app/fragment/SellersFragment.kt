/*
 * Lists the sellers of one product. onCreateView inflates the shared list layout, sets a fixed
 * title and back button, and shows the flipper's first child with the loader running. It then
 * requests the sellers path built from the product id, and the response goes to the callback field
 * created once with the fragment.
 */
package app.fragment

import android.os.Bundle
import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.adapters.ArgumentCallback
import app.callback.ClickHandler
import app.databinding.FragmentListBinding
import app.di.VehicleDocumentApi as FontProvider
import app.ui.view.ViewUtils
import kotlin.Lazy
import app.network.RequestBuilder
import app.prefs.ApiEndpoints
import ir.cybevik.taxi.R
import java.util.ArrayList

class SellersFragment : Fragment() {

    @JvmField val items = ArrayList<Any>()
    @JvmField val productId = lazy(ProductArgumentGetter(this, 0)::invoke)
    @JvmField val title = lazy(ProductArgumentGetter(this, 1)::invoke)
    lateinit var binding: FragmentListBinding

    @JvmField val callback = ArgumentCallback(6, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentListBinding.inflate(inflater, container)
        e_2.I(binding.root)

        ViewUtils.setFont(binding.titleText, FontProvider.getFont())
        binding.titleText.setText(R.string.parts_list)
        binding.backButton.setOnClickListener(ClickHandler(18, this))

        binding.flipper.displayedChild = 0
        binding.loader.start()

        val baseUrl = ApiEndpoints.baseUrl
        val id = (productId.value as Number).toInt()
        // The id is cast to Number and truncated to Int, so a stored 42L gives
        // .../club/products/42/sellers; this address is built from baseUrl, not apiUrl.
        val request = RequestBuilder.create("${ApiEndpoints.baseUrl}/club/products/$id/sellers")
        request.callback = callback
        request.send()

        return binding.root
    }
}
