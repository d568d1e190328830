/*
 * Shows a trip's origin and destination pins on a map screen and fits the camera around all of
 * them. onCreate sets up the window and then, 200 ms later, hands the layout to MapBuilder.setup.
 * When the map arrives through d, it is stored, centered on the saved location, pinned, and framed
 * to the pins' bounds. destinationAddress must already hold JSON array text when d runs. onStart
 * and onResume register this activity as MyApplication.mainActivity.
 */
package ir.cybevik.taxi.activity

import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.l_2

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import e.g_2

import ir.cybevik.taxi.app.MyApplication
import ir.cybevik.taxi.turbo.R
import ir.cybevik.taxi.turbo.databinding.ActivityGetServiceBinding

import j0.h0_2
import j0.n0_2
import j0.o0_2
import j0.p0_2
import j0.t0

import model.DestinationItem

import n2.b_2 as n2b
import n2.c_2 as n2c
import n2.e_2

import o2.e_2 as o2e

import org.json.JSONArray

import p2.b_2 as p2b
import p2.f_2
import p2.h

import util.FontUtils

import y1.n_2

class GetServiceActivity : g_2(), e_2 {
    /**
     * JSON array text that parseDestinations reads in d. If it is unset at that point, lateinit
     * access throws.
     */
    lateinit var destinationAddress: kotlin.String
    private var originAddress: kotlin.String? = null
    lateinit var mGoogleMap: n2c

    private var originLatitude = 0.0
    private var originLongitude = 0.0

    companion object {
        const val ZERO = 0
        /**
         * Returns the text unchanged when the "fullAddress" preference is 1 or the text is at most
         * 10 characters. Otherwise it keeps the first 10 characters and adds "...", so "Azadi
         * Street 12" (15 characters) becomes "Azadi Stre...".
         */
        fun shortenAddress(str: kotlin.String): kotlin.String {
            return if (MyApplication.getSettings().preferences.getInt("fullAddress", ZERO) == 1 || str.length <= 10)
                (str)
            else {
                val shortenedString = str.substring(ZERO, 10)
                shortenedString + "..."
            }
        }

        /**
         * Keeps the array's order. Each element needs "address", "lat" and "long", or the org.json
         * getters throw. An empty array gives an empty list.
         */
        fun parseDestinations(destinations: JSONArray): ArrayList<DestinationItem> {
            val parsedDestinations = ArrayList<DestinationItem>()
            for (i in 0 until destinations.length()) {
                val destObj = destinations.getJSONObject(i)
                val address = destObj.getString("address")
                val location = LatLng(destObj.getDouble("lat"), destObj.getDouble("long"))
                parsedDestinations.add(DestinationItem(address, location))
            }

            return parsedDestinations
        }
    }

    override fun d(googleMap: n2c) {
        mGoogleMap = googleMap
        mGoogleMap.e()
        // UI settings are applied directly through the settings delegate
        try {
            (mGoogleMap.c().a as o2e).l0()
        } catch (e: RemoteException) {
            throw h(e)
        }
        try {
            (mGoogleMap.c().a as o2e).K()
        } catch (e: RemoteException) {
            throw h(e)
        }
        // Sets an initial view at the saved location, zoom 13.8, with no tilt or bearing. The
        // bounds update at the end of this method replaces it.
        mGoogleMap.d(
            n2b.a(
                CameraPosition(MyApplication.getSettings().getSavedLocation(), 13.8f, 0f, 0f)
            )
        )
        val position = LatLng(originLatitude, originLongitude)
        val destinations = parseDestinations(JSONArray(destinationAddress))
        val boundsBuilder = LatLngBounds.Builder()
        val originPinBitmap = p2b.a(R.mipmap.origin_pin)
        val originMarkerOptions = f_2()
        originMarkerOptions.e = originPinBitmap
        originMarkerOptions.k(LatLng(position.latitude, position.longitude))
        mGoogleMap.a(originMarkerOptions)!!
        // The origin is always included, so the builder has at least one point and build() below
        // cannot fail for lack of points.
        boundsBuilder.include(LatLng(position.latitude, position.longitude))

        // Adds one pin per destination and widens the bounds to cover each one.
        for (i in destinations.indices) {
            val destinationIcon = p2b.a(R.mipmap.destination_pin)
            val destinationMarkerOptions = f_2()
            destinationMarkerOptions.e = destinationIcon
            destinationMarkerOptions.k(LatLng(destinations[i].location.latitude, destinations[i].location.longitude))
            mGoogleMap.a(destinationMarkerOptions)
            boundsBuilder.include(LatLng(destinations[i].location.latitude, destinations[i].location.longitude))
        }

        val bounds = boundsBuilder.build()
        val width = MyApplication.getContext().resources.displayMetrics.widthPixels
        val height = MyApplication.getContext().resources.displayMetrics.heightPixels
        // Padding is 40% of the screen width, for example 432 px on a 1080 px screen. This keeps
        // the pins well inside the edges.
        val padding = (width * 0.40).toInt()
        // Any RemoteException from building or applying the update is rethrown as h(e), the same
        // as for the earlier settings calls.
        val cu = try {
            val factoryDelegate = n2b.a
            n_2.f(factoryDelegate, "CameraUpdateFactory is not initialized")
            val update = factoryDelegate.v(bounds, width, height, padding)
            n_2.e(update)
            update
        } catch (e: RemoteException) {
            throw h(e)
        }
        try {
            mGoogleMap.a.M(cu)
        } catch (e: RemoteException) {
            throw h(e)
        }
    }

    override fun onBackPressed() {
        val backStackCount = q().d
        // The elvis binds before the comparison, so a null list counts as size 0. Only a non-empty
        // list falls through to the default back handling; otherwise the activity simply finishes.
        if (backStackCount?.size ?: 0 > 0) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        l_2.a(this)
        super.onCreate(savedInstanceState)

        val binding: ActivityGetServiceBinding = ActivityGetServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val window = window
        // Draw bar backgrounds, keep the screen on and show over the lock screen
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        window.setNavigationBarColor(resources.getColor(R.color.grayLighter))
        window.setStatusBarColor(resources.getColor(R.color.actionBar))
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        // The same SDK-based choice is made again below for the second call.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> t0(window)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> p0_2(window)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> o0_2(window)
            else -> n0_2(window)
        }.g(false)
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> t0(window)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> p0_2(window)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> o0_2(window)
            else -> n0_2(window)
        }.f(true)
        FontUtils.applyFont(binding.root, MyApplication.getTypeface())
        // Setup is posted to the application handler with a 200 ms delay instead of running inline
        // in onCreate.
        MyApplication.getHandler().postDelayed(Runnable {
            MapBuilder.setup(this, binding)
        }, 200L)
    }

    override fun onResume() {
        super.onResume()
        // Set here and in onStart, so the reference points back to this activity each time it
        // comes to the foreground.
        MyApplication.mainActivity = this
        h0_2.j()
    }

    override fun onStart() {
        super.onStart()
        MyApplication.mainActivity = this
    }
}
