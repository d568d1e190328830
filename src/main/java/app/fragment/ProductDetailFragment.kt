/*
 * Shows one product's details, or, when opened without arguments, hosts the product list as a
 * child fragment instead. With arguments, onCreateView binds the layout's views by hand. It then
 * fills the title, subtitle, contact lines, featured badge, price and image from the lazily loaded
 * product and attaches click listeners. showInfoDialog runs later against the same fragment: it
 * reuses the binding set in onCreateView to show or hide the info, address and map rows, then
 * opens a message dialog, or a link dialog instead when the info text is a web address.
 */
package app.fragment

import android.os.Bundle
import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.adapters.ArgumentCallback
import app.callback.AppSetupProvider
import app.databinding.ChargeLayoutBinding
import app.availability.DynamicColorHelper as MessageDialog
import app.di.VehicleDocumentApi
import app.util.DbUtils
import app.ui.view.ViewUtils
import app.image.ImageLoader
import app.club.model.ProductItem
import app.maps.MapsLoader
import app.service.ui.ActionButtonModel
import app.service.ui.ViewActionFunction
import ir.cybevik.taxi.R

class ProductDetailFragment : Fragment() {

    lateinit var binding: ChargeLayoutBinding
    /**
     * Initialized once, on the first getProduct call; getProduct casts the result, so a value that
     * is not a ProductItem throws ClassCastException.
     */
    @JvmField val product = lazy(ProductOrderAction(this, 0))
    @JvmField val callback = ArgumentCallback(4, this)

    fun getProduct(): ProductItem = product.value as ProductItem

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The drawer's entry (MainMenuClickListener 14) opens this screen without a product: it then
        // holds the shop's whole product list (category 0, the list's own title), whose rows open
        // the product.
        if (arguments == null) {
            // The holder gets a generated id because the child fragment transaction needs a
            // container id to place the list into.
            val holder = android.widget.FrameLayout(inflater.context)
            holder.id = View.generateViewId()
            val list = CategoryProductsFragment()
            list.arguments = app.util.BundleFactory.bundleOf(Pair("categoryId", 0), Pair("categoryName", ""))
            // commit() is asynchronous, so the list is attached after this method returns the
            // empty holder; binding stays uninitialized on this path.
            childFragmentManager.beginTransaction().replace(holder.id, list).commit()
            return holder
        }
        val view = inflater.inflate(R.layout.charge_layout, container, false)

        // Binding manual: every child view must exist, otherwise the missing id is reported
        var missingId = R.id.charge_order_button
        // Returning null from the labeled block stops at the first missing view, and the remaining
        // lookups are skipped.
        val boundViews: ChargeLayoutBinding? = run bind@{
            missingId = R.id.charge_order_button
            val orderButton = e_2.s(view, R.id.charge_order_button) as Button? ?: return@bind null
            missingId = R.id.charge_contact_container
            val contactContainer = e_2.s(view, R.id.charge_contact_container) as LinearLayout? ?: return@bind null
            missingId = R.id.charge_info_image
            val infoImage = e_2.s(view, R.id.charge_info_image) as ImageView? ?: return@bind null
            missingId = R.id.charge_map_image
            val mapImage = e_2.s(view, R.id.charge_map_image) as ImageView? ?: return@bind null
            missingId = R.id.charge_info_container
            val infoContainer = e_2.s(view, R.id.charge_info_container) as LinearLayout? ?: return@bind null
            missingId = R.id.charge_address_container
            val addressContainer = e_2.s(view, R.id.charge_address_container) as LinearLayout? ?: return@bind null
            missingId = R.id.charge_map_container
            val mapContainer = e_2.s(view, R.id.charge_map_container) as LinearLayout? ?: return@bind null
            missingId = R.id.charge_shop_title_badge
            val shopTitleBadge = e_2.s(view, R.id.charge_shop_title_badge) as LinearLayout? ?: return@bind null
            missingId = R.id.charge_back_title
            val backTitle = e_2.s(view, R.id.charge_back_title) as TextView? ?: return@bind null
            missingId = R.id.charge_shop_name_text
            val shopNameText = e_2.s(view, R.id.charge_shop_name_text) as TextView? ?: return@bind null
            missingId = R.id.charge_shop_name
            val shopName = e_2.s(view, R.id.charge_shop_name) as TextView? ?: return@bind null
            missingId = R.id.charge_fax_text
            val faxText = e_2.s(view, R.id.charge_fax_text) as TextView? ?: return@bind null
            missingId = R.id.charge_shop_title_text
            val shopTitleText = e_2.s(view, R.id.charge_shop_title_text) as TextView? ?: return@bind null
            missingId = R.id.charge_image
            val imageText = e_2.s(view, R.id.charge_image) as TextView? ?: return@bind null
            missingId = R.id.charge_info_text
            val infoText = e_2.s(view, R.id.charge_info_text) as TextView? ?: return@bind null
            missingId = R.id.charge_address_text
            val addressText = e_2.s(view, R.id.charge_address_text) as TextView? ?: return@bind null
            // Required by the layout, but not kept in the binding
            missingId = 2131231812
            e_2.s(view, 2131231812) as TextView? ?: return@bind null
            // The arguments are positional: changing their order changes which view each binding
            // property refers to. The root must be a LinearLayout, or the cast throws.
            ChargeLayoutBinding(
                view as LinearLayout,
                orderButton,
                contactContainer,
                infoImage,
                mapImage,
                infoContainer,
                addressContainer,
                mapContainer,
                shopTitleBadge,
                backTitle,
                shopNameText,
                shopName,
                faxText,
                shopTitleText,
                imageText,
                infoText,
                addressText
            )
        }
        if (boundViews == null) {
            // getResourceName gives the package:id/name form, so an absent info image is reported
            // as .../id/charge_info_image.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = boundViews

        e_2.I(binding.root)

        ViewUtils.setFont(binding.shopNameText, VehicleDocumentApi.getFont())
        ViewUtils.setFont(binding.title, VehicleDocumentApi.getFont())

        binding.backLayout.setOnClickListener(HomeActionClickListener(this, 0))

        binding.shopNameText.text = DbUtils.normalizeDigits(getProduct().title)

        // Falls back to categoryName only when shortDescription is blank, and the row is hidden when
        // both are blank.
        val subtitle = getProduct().shortDescription.ifBlank { getProduct().categoryName }
        binding.shopTitleText.text = subtitle
        binding.shopTitleText.visibility = if (subtitle.isNotBlank()) View.VISIBLE else View.GONE

        binding.backTitle.text = getProduct().description
        // Both flags are computed once and reused for the row visibility, the fax margin and the
        // contact container.
        val hasPhone = getProduct().shopName.isNotBlank()
        val hasFax = getProduct().shopDescription.isNotBlank()
        binding.shopName.text = getProduct().shopName
        binding.shopName.visibility = if (hasPhone) View.VISIBLE else View.GONE
        binding.fax.text = getProduct().shopDescription
        binding.fax.visibility = if (hasFax) View.VISIBLE else View.GONE

        // Top margin on fax only when the phone line is shown above it
        (binding.fax.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            if (hasPhone && hasFax) resources.getDimensionPixelSize(R.dimen.dimen_12dp) else 0

        // Example: shopName "A" with a blank shopDescription keeps the container and the name line
        // visible, hides fax and leaves its top margin at 0.
        binding.shopContactContainer.visibility = if (!hasPhone && !hasFax) View.GONE else View.VISIBLE
        // Only the exact value 1 shows the badge; 0, 2 or any other value hides it.
        binding.chargeShopTitleBadge.visibility = if (getProduct().isFeatured != 1) View.GONE else View.VISIBLE

        binding.title.text = MapsLoader.formatFinalPrice(getProduct().originalPrice, getProduct().finalPrice, getProduct().discountPercent, getProduct().discountCeiling, true)

        if (getProduct().imageUrl.isNotBlank()) {
            val request = ImageLoader.get().load(getProduct().imageUrl)
            // The placeholder and error images are the same drawable as in the blank-URL case, so
            // a failed load looks the same as having no image.
            request.placeholderResId = R.drawable.img_default_service
            request.errorResId = R.drawable.img_default_service
            request.fit = true
            val data = request.data
            // Center-crop and center-inside are mutually exclusive. Because centerInside is set
            // directly on the request data, this check enforces that rule by hand.
            if (data.centerCrop) {
                throw IllegalStateException("Center inside can not be used after calling centerCrop")
            }
            data.centerInside = true
            request.into(binding.image)
        } else {
            binding.image.setImageResource(R.drawable.img_default_service)
        }

        binding.orderButton.setOnClickListener(HomeActionClickListener(this, 1))

        return binding.root
    }

    companion object {
        /**
         * Callable from Java as a static method. It requires binding to have been set by
         * onCreateView with arguments; on the no-arguments path, reading fragment.binding throws
         * UninitializedPropertyAccessException. The link branch returns before any view is
         * touched.
         */
        @JvmStatic
        fun showInfoDialog(fragment: ProductDetailFragment, productId: String, info: String) {
            if (info.isNotBlank()) {
                val trimmed = info.trim()
                if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) {
                    MessageDialog.createMessage(
                        fragment.getString(R.string.load_content, productId),
                        ActionButtonModel(fragment.getString(R.string.import_property), ViewActionFunction(fragment, info, 1)),
                        ActionButtonModel(fragment.getString(R.string.i_accept), AppSetupProvider(3))
                    ).show(fragment.parentFragmentManager, "s")
                    return
                }
            }
            val hasDesc = fragment.getProduct().shopPhone.isNotBlank()
            val hasAddr = fragment.getProduct().shopAddress.isNotBlank()
            // When both are blank, only the outer container is hidden; the inner image, address
            // and map views keep their earlier visibility.
            if (!hasDesc && !hasAddr) {
                fragment.binding.infoContainer.visibility = View.GONE
            } else {
                fragment.binding.infoContainer.visibility = View.VISIBLE
                if (hasDesc) {
                    fragment.binding.infoImage.visibility = View.VISIBLE
                    fragment.binding.infoImage.setOnClickListener(HomeActionClickListener(fragment, 2))
                } else fragment.binding.infoImage.visibility = View.GONE
                if (hasAddr) {
                    fragment.binding.addressContainer.visibility = View.VISIBLE
                    fragment.binding.addressText.text = fragment.getProduct().shopAddress
                    val p = fragment.getProduct()
                    // The map row needs both coordinates to be non-zero: latitude 35.7 with
                    // longitude 0.0 hides it.
                    if (p.shopLat != 0.0 && p.shopLng != 0.0) {
                        fragment.binding.mapContainer.visibility = View.VISIBLE
                        fragment.binding.mapContainer.setOnClickListener(HomeActionClickListener(fragment, 3))
                    } else fragment.binding.mapContainer.visibility = View.GONE
                } else { fragment.binding.addressContainer.visibility = View.GONE; fragment.binding.mapContainer.visibility = View.GONE }
            }
            // Example: productId "12" with info "abc" gives "12", a blank line, then "abc"; blank
            // info gives just "12".
            val content = if (info.isNotBlank()) "$productId\n\n$info" else productId
            // Both buttons get an AppSetupProvider built with the same argument 3, and this dialog
            // uses the same tag "s" as the link dialog.
            MessageDialog.createMessage(content, ActionButtonModel(fragment.getString(R.string.add_cart_shop_list), AppSetupProvider(3)), ActionButtonModel(fragment.getString(R.string.clear_all_carts), AppSetupProvider(3)))
                .show(fragment.parentFragmentManager, "s")
        }
    }
}
