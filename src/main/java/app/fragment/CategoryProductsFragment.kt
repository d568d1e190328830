/*
 * Shows a titled list for one category. onCreateView inflates the shared list layout, sets the
 * title and back button, and shows the flipper's first child with the loader running. It then
 * sends one request carrying the category id, and the response goes to the callback field created
 * with the fragment.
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

class CategoryProductsFragment : Fragment() {

    @JvmField val items = ArrayList<Any>()
    /**
     * The getter runs on the first .value access and the result is cached, so later changes to the
     * arguments are not seen.
     */
    @JvmField val categoryId = lazy(CategoryArgumentGetter(this, 0)::invoke)
    @JvmField val title = lazy(CategoryArgumentGetter(this, 1)::invoke)
    lateinit var binding: FragmentListBinding

    @JvmField val callback = ArgumentCallback(5, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentListBinding.inflate(inflater, container)
        e_2.I(binding.root)

        ViewUtils.setFont(binding.titleText, FontProvider.getFont())
        // A blank title, such as the empty categoryName the product screen passes, falls back to
        // the tickets string.
        binding.titleText.text = (title.value as String).ifBlank { getString(R.string.tickets) }
        binding.backButton.setOnClickListener(ClickHandler(17, this))

        binding.flipper.displayedChild = 0
        binding.loader.start()

        val request = RequestBuilder.create(ApiEndpoints.apiUrl)
        // Any Number is accepted and truncated by toInt, so 7L sends "7" and 3.9 sends "3".
        request.addParam("categoryId", (categoryId.value as Number).toInt().toString())
        request.callback = callback
        request.send()

        return binding.root
    }
}
