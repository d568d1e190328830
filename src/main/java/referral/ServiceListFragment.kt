/*
 * Shows a list screen with a title font and a back button. After the view is created, it picks a
 * flipper page based on items. Since nothing in this class adds to items, the empty page, child 1,
 * is what shows unless entries reach it some other way. Only a non-empty list gets an
 * OfferAdapter.
 */
package referral

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.di.VehicleDocumentApi
import databinding.FragmentListBinding
import ir.cybevik.taxi.R
import ir.cybevik.taxi.app.MyApplication
import app.adapters.OfferAdapter
import app.ui.view.applyFont

class ServiceListFragment: Fragment() {

    private lateinit var binding: FragmentListBinding
    /**
     * Created on first access, which is the isEmpty check in onViewCreated.
     */
    private val items by lazy { ArrayList<Any>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_list, container, false)
        binding = FragmentListBinding.bind(view)
        e_2.I(binding.root)

        val appContext: Context = MyApplication.appContext
        binding.txtTitle.applyFont(VehicleDocumentApi.getMediumTypeface())

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view ,savedInstanceState)

        binding.lottie.startLoading()
        binding.layoutBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        binding.lottie.stopLoading()

        // Child 1 is the empty page; child 3 holds the recycler view, which only gets an adapter
        // in that branch.
        if (items.isEmpty()){
            binding.viewFlipper.displayedChild = 1
        }
        else{
            binding.viewFlipper.displayedChild = 3
            val adapter = OfferAdapter(items)
            binding.recyclerView.adapter = adapter
        }

    }

}
