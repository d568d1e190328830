/*
 * Shows the cart rows stored in the local database as a list with a summed total, or an empty
 * state when there are none. onCreateView looks up each required child of fragment_club_cart,
 * builds the binding from them and wires the adapter and two ShopCheckoutClickListener instances.
 * It then fills the list, and onResume fills it again when the screen returns. refreshItems
 * reloads all rows, replaces the adapter's contents and switches the flipper and summary between
 * the empty and filled states.
 */
package app.fragment

import android.os.Bundle
import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ArgumentCallback
import app.adapters.MultiViewAdapter
import app.callback.DispatchingFunction1
import app.databinding.ButtonBinding
import app.di.VehicleDocumentApi
import app.maps.MapsLoader
import app.room.ClubCartItem
import app.ui.view.ViewUtils
import ir.cybevik.taxi.R

class TransactionListFragment : Fragment() {
    val items = ArrayList<ClubCartItem>()
    /**
     * Assigned in onCreateView before its refreshItems call; reading it before that throws
     * UninitializedPropertyAccessException, so refreshItems needs the view to have been created.
     */
    lateinit var adapter: MultiViewAdapter
    @JvmField val actionHandler = ArgumentCallback(2, this)
    lateinit var binding: ButtonBinding
    override fun onResume() {
        super.onResume()
        refreshItems()
    }

    fun refreshItems() {
        // getAll() runs on the calling thread, and its result is used directly to fill the adapter
        // and compute the total.
        val items = VehicleDocumentApi.getDatabase().cartDao().getAll()
        val cartAdapter = adapter
        // The adapter's own list is cleared and refilled in place rather than replaced, and
        // notifyDataSetChanged then redraws every row.
        val adapterItems = cartAdapter.items
        adapterItems.clear()
        adapterItems.addAll(items)
        cartAdapter.notifyDataSetChanged()
        // An empty cart shows the empty state and hides the total
        if (items.isEmpty()) {
            (binding.flipper as ViewFlipper).setDisplayedChild(0)
            (binding.summaryLayout as LinearLayout).visibility = View.GONE
            return
        }
        (binding.flipper as ViewFlipper).setDisplayedChild(1)
        (binding.summaryLayout as LinearLayout).visibility = View.VISIBLE
        // Sums finalPrice over every item into a Long. For example, prices 12000 and 8500 give
        // 20500, which is passed to formatPrice and appended after the label and ": ".
        val time = items.iterator()
        var totalPrice = 0L
        while (time.hasNext()) {
            totalPrice += time.next().finalPrice
        }
        val label = getString(R.string.label_club_purchase)
        (binding.totalText as TextView).text = label + ": " + MapsLoader.formatPrice(totalPrice)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Inflated with attachToRoot false; the root is returned to the fragment rather than added
        // to group here.
        val view = inflater.inflate(R.layout.fragment_club_cart, group, false)
        // i always holds the ID of the lookup in progress. If any lookup returns null, the nested
        // ifs fall through with i still set to that ID, and the exception below names it. For
        // example, a missing rvClubCart reports rvClubCart.
        var i = R.id.btnAyandeh
        val button = e_2.s(view, i) as Button?
        if (button != null) {
            i = R.id.rvClubCart
            val recyclerView = e_2.s(view, i) as RecyclerView?
            if (recyclerView != null) {
                i = R.id.rvEmptyButton
                val emptyButton = e_2.s(view, i) as LinearLayout?
                if (emptyButton != null) {
                    i = R.id.rvEmptyButtonw
                    val emptyButton2 = e_2.s(view, i) as LinearLayout?
                    if (emptyButton2 != null) {
                        i = R.id.rvEmptyTextView
                        // This RelativeLayout must be present, but it is only checked and is not
                        // passed into the binding.
                        if ((e_2.s(view, i) as RelativeLayout?) != null) {
                            i = 2131231812
                            val textView = e_2.s(view, i) as TextView?
                            if (textView != null) {
                                i = 2131231813
                                val textView2 = e_2.s(view, i) as TextView?
                                if (textView2 != null) {
                                    i = 2131231851
                                    val flipper = e_2.s(view, i) as ViewFlipper?
                                    if (flipper != null) {
                                        // The layout's root must be a LinearLayout; any other root
                                        // type makes this cast throw ClassCastException.
                                        val root = view as LinearLayout
                                        binding = ButtonBinding(
                                            root, button, recyclerView, emptyButton, emptyButton2,
                                            textView, textView2, flipper, 1
                                        )
                                        e_2.I(root)
                                        val tv = binding.headerText as TextView
                                        ViewUtils.applyTypeface(tv, VehicleDocumentApi.getMediumTypeface())
                                        (binding.actionLayout as LinearLayout).setOnClickListener(
                                            ShopCheckoutClickListener(this, 0)
                                        )
                                        val callback = DispatchingFunction1(12, this)
                                        val multiViewAdapter = MultiViewAdapter(items, callback)
                                        adapter = multiViewAdapter
                                        (binding.recycler as RecyclerView).adapter = multiViewAdapter
                                        (binding.button as Button).setOnClickListener(
                                            ShopCheckoutClickListener(this, 1)
                                        )
                                        // First fill happens here once the adapter exists;
                                        // onResume repeats it on every return to the screen.
                                        refreshItems()
                                        return binding.root as LinearLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required lookups above returned null; getResourceName turns
        // the ID left in i into its resource name for the message.
        val name = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + name)
    }


}
