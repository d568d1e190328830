/*
 * Sets up the mobile-number screen by inflating its layout, binding it and attaching a
 * ClickHandler to the button. It also restyles the host activity's window: a grey navigation bar
 * with light icons, a white status bar with dark icons, and a flag that keeps the screen on. All
 * of this runs on each view creation, so a recreated view sets the window up again.
 */
package app.login.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import app.adapters.ArgumentCallback
import app.callback.ClickHandler
import app.databinding.FragmentMobileNumberBinding
import app.ui.view.ViewUtils
import ir.cybevik.taxi.R

class MobileNumberFragment : Fragment() {

    lateinit var binding: FragmentMobileNumberBinding
    lateinit var mobileNumber: String
        /**
         * Built with this fragment at construction time, so it exists before any view is created.
         */
        @JvmField val buttonCallback = ArgumentCallback(12, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_mobile_number, container, false)
        binding = FragmentMobileNumberBinding.bind(view).apply {
            button.setOnClickListener(ClickHandler(25, this@MobileNumberFragment))
        }
        ViewUtils.applyEdgeToEdge(binding.root)
        // activity!! throws NullPointerException if the fragment is not attached; onCreateView
        // normally runs while it is attached.
        val window = activity!!.getWindow()
        // Without this flag, the window ignores the colours set by setNavigationBarColor and
        // setStatusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The flag is set on the host window, not on this fragment's view. It therefore affects
        // every screen shown in that window until something clears it.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.setNavigationBarColor(resources.getColor(R.color.grey))
        window.setStatusBarColor(resources.getColor(R.color.white))
        // Each line builds its own controller on the same window; false asks for light icons so
        // they stay readable on the grey navigation bar.
        WindowInsetsControllerCompat(window, binding.root).isAppearanceLightNavigationBars = false
        WindowInsetsControllerCompat(window, binding.root).isAppearanceLightStatusBars = true
        return binding.root
    }

}
