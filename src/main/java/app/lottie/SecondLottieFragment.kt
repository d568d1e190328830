/*
 * Inflates a list layout, styles its title, attaches a click handler to the action area, shows the
 * flipper's first child and starts the loading animation, then sends one request whose response
 * goes to itemListener. The request carries a fromDate of seven days before now and a toDate of
 * now, each cut to the first ten characters of DbUtils.strPersianFive.
 */
package app.lottie

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.prefs.ApiEndpoints as ApiUrls
import app.viewbinding.FragmentListBinding
import app.callback.ClickHandler
import app.adapters.ArgumentCallback
import app.di.VehicleDocumentApi
import app.network.RequestBuilder
import app.util.DbUtils
import app.ui.view.ViewUtils

import ir.cybevik.taxi.app.MyApplication

import java.util.ArrayList
import java.util.Date

class SecondLottieFragment : Fragment() {
        val items = ArrayList<Any>()
    val itemListener = ArgumentCallback(9, this)
    lateinit var binding: FragmentListBinding


        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            binding = FragmentListBinding.inflate(inflater, container, false)
            ViewUtils.setupView(binding.root)
            val appContext: Context = MyApplication.context
            ViewUtils.setLabel(binding.titleText, VehicleDocumentApi.getMediumTypeface())
            binding.actionLayout.setOnClickListener(ClickHandler(23, this))
            binding.viewFlipper.displayedChild = 0
            binding.lottieView.startLoading()
            val request = RequestBuilder.create(ApiUrls.LOTTIESAPI2)
            request.target = itemListener
            // Requested range: the last seven days
            val date = Date()
            // Subtracts 604,800,000 ms (7 × 86,400,000). The product still fits in an Int, so it
            // does not overflow before it is taken from the Long time.
            date.time -= 7 * 24 * 60 * 60 * 1000
            var Fd = DbUtils.strPersianFive(date.time)
            // substring throws StringIndexOutOfBoundsException if the formatted string is shorter
            // than ten characters.
            Fd = Fd.substring(0, 10)
            request.addParam(
                "fromDate",
                    Fd
            )
            Fd = DbUtils.strPersianFive(
                    Date().time
            )
            Fd = Fd.substring(0, 10)
            request.addParam(
                "toDate",
                    Fd
            )
            // The request is sent only after both date parameters are added.
            request.send()
            return binding.root
        }
    }
