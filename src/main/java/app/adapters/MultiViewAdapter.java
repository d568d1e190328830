/*
 * Drives a RecyclerView in one of seven modes, fixed by whichever constructor built the adapter
 * and stored in viewType. Each callback switches on that mode, and the itemViewType argument is
 * never read, so one instance produces only one kind of row. The modes show service records, a
 * wrapping banner strip, cart entries, categories, two product card layouts and shops.
 * onCreateViewHolder inflates the mode's layout, checks each required child and wraps it in a
 * binding and holder. onBindViewHolder casts that holder back, fills it from items and attaches
 * click listeners that receive the bound item.
 */
package app.adapters;

import kotlin.text.StringsKt;
import android.content.res.ColorStateList;
import android.support.v4.media.session.e_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.t1_2;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickHandler;
import app.callback.DispatchingFunction1;
import app.holder.AppComponent;
import app.viewbinding.BindingContent;
import app.databinding.ButtonBinding;
import app.databinding.CategoryBinding;
import app.databinding.InputDialogBinding;
import app.di.VehicleDocumentApi;
import app.fragment.BannerClickHandler;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.maps.MapsLoader;
import app.model.ServiceModel;
import app.nearby.ServicesCallback;
import app.room.ClubCartItem;
import app.club.model.BannerItem;
import app.club.model.CategoryItem;
import app.club.model.ProductItem;
import app.club.model.ClubSellerModel;
import app.ui.base.CommonUtils;
import app.ui.helper.CrashLogger;
import app.util.DbUtils;
import app.viewbinding.FragmentVehicleListBinding;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adapter whose row layout, binding and click handling depend on the constructor
 * that created it, stored in {@link #viewType}.
 */
public final class MultiViewAdapter extends RecyclerView.Adapter {
    /**
     * Mode number set by the constructor, from 0 to 6. getItemCount, onCreateViewHolder and
     * onBindViewHolder each switch on it. Any value outside 0 to 5 falls to their default
     * branches, which handle mode 6.
     */
    public final int viewType;
    /**
     * Callback given at construction, typed as Function1 so each mode can store its own handler
     * type. No method shown here reads it directly; the click listeners built in onBindViewHolder
     * are given this adapter, or the holder's adapter, instead.
     */
    public final Function1 listener;
    /**
     * Rows for every mode. Elements are cast on bind to the mode's model class (ServiceModel,
     * BannerItem, ClubCartItem, CategoryItem, ProductItem or ClubSellerModel), so a list mixing
     * types fails with ClassCastException. Modes 2, 5 and 6 keep the caller's list by reference,
     * so later changes to that list are seen here; the other modes start from a new empty list.
     */
    public final ArrayList items;

    /**
     * Mode 0 with an empty list; the ServicesCallback becomes the listener.
     */
    public MultiViewAdapter(ServicesCallback servicesCallback) {
        super();
        this.viewType = 0;
        this.listener = servicesCallback;
        this.items = new ArrayList();
    }

    /** The services list screen: its rows, a tap opening the tapped service (ServicesCallback kind 1). */
    public MultiViewAdapter(java.util.List items, app.nearby.ServicesFragment fragment) {
        // Delegates first so the mode, the listener and a fresh empty list are in place. The given
        // rows are then copied in with addAll, so later changes to the caller's list are not seen
        // here.
        this(new ServicesCallback(fragment, 1));
        this.items.addAll(items);
    }

    /**
     * Mode 1 (banners). The byte is never read; it only gives this constructor a signature
     * distinct from the mode 3 one, which takes the same handler type alone.
     */
    public MultiViewAdapter(BannerClickHandler bannerClickHandler, byte b) {
        super();
        this.viewType = 1;
        this.listener = bannerClickHandler;
        this.items = new ArrayList();
    }

    /**
     * Mode 2 (cart entries); the list is stored, not copied.
     */
    public MultiViewAdapter(ArrayList items, DispatchingFunction1 listener) {
        super();
        this.viewType = 2;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Mode 3 (categories), starting with an empty list.
     */
    public MultiViewAdapter(BannerClickHandler bannerClickHandler) {
        super();
        this.viewType = 3;
        this.listener = bannerClickHandler;
        this.items = new ArrayList();
    }

    /**
     * Mode 4 (product cards). Like the byte in the mode 1 constructor, the char is unused and only
     * separates this overload from the other BannerClickHandler ones.
     */
    public MultiViewAdapter(BannerClickHandler bannerClickHandler, char c) {
        super();
        this.viewType = 4;
        this.listener = bannerClickHandler;
        this.items = new ArrayList();
    }

    /**
     * Mode 5 (product cards with a featured badge). The byte only separates this overload from the
     * mode 2 and mode 6 ones, which take the same list and listener types.
     */
    public MultiViewAdapter(ArrayList items, DispatchingFunction1 listener, byte b) {
        super();
        this.viewType = 5;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Mode 6 (shops), reached through the default branch of every switch; the char is unused.
     */
    public MultiViewAdapter(ArrayList items, DispatchingFunction1 listener, char c) {
        super();
        this.viewType = 6;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // Every mode except 1 reports the plain list size, so an empty list shows no rows.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                ArrayList banners = this.items;
                // No banners gives no rows. A lone banner is counted once rather than repeated,
                // since wrapping a single item would fill the whole range with copies of it.
                if (banners.isEmpty()) {
                    return 0;
                }
                // More than one banner scrolls endlessly; positions are wrapped when binding.
                return banners.size() == 1 ? 1 : Integer.MAX_VALUE;
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            case 5:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // All bind work sits in one try so that checked exceptions, such as the JSONException from
        // parsing destinationAddress, leave the method through sneakyThrow. This avoids declaring
        // or wrapping them.
        try {
            switch (this.viewType) {
                case 0: {
                    SimpleViewHolder simpleViewHolder = (SimpleViewHolder) viewHolder;
                    InputDialogBinding inputDialogBinding = simpleViewHolder.binding;
                    // Mode 0 fetches its model by the holder's current binding position instead of
                    // the position argument.
                    ServiceModel serviceModel = (ServiceModel) this.items.get(simpleViewHolder.getBindingAdapterPosition());
                    // destinationAddress is parsed as a JSON array of objects, each holding an
                    // "address" string. Text that is not a JSON array throws here and ends the
                    // whole bind.
                    JSONArray addresses = new JSONArray(serviceModel.destinationAddress);
                    int length = addresses.length();
                    ((LinearLayout) inputDialogBinding.secondAddressLayout).setVisibility(View.GONE);
                    ((LinearLayout) inputDialogBinding.thirdAddressLayout).setVisibility(View.GONE);
                    // The second and third rows were hidden just above because holders are
                    // recycled. Without that, a row that once showed three addresses would keep
                    // stale ones when rebound to a service with fewer. The loop then reveals only
                    // the rows that exist: index 0 always fills the first text, and entries past
                    // index 2 are ignored. Example: a two-element array fills the first text,
                    // shows the second row and leaves the third hidden.
                    for (int index = 0; index < length; index++) {
                        // Each entry is guarded on its own. An element that is not an object or
                        // lacks "address" is logged, and the remaining entries still bind.
                        try {
                            JSONObject address = addresses.getJSONObject(index);
                            if (index != 0) {
                                if (index != 1) {
                                    if (index == 2) {
                                        ((LinearLayout) inputDialogBinding.thirdAddressLayout).setVisibility(View.VISIBLE);
                                        ((TextView) inputDialogBinding.thirdAddressText)
                                                .setText(DbUtils.toLocalDigits(address.getString("address")));
                                    }
                                } else {
                                    ((LinearLayout) inputDialogBinding.secondAddressLayout).setVisibility(View.VISIBLE);
                                    ((TextView) inputDialogBinding.secondAddressText)
                                            .setText(DbUtils.toLocalDigits(address.getString("address")));
                                }
                            } else {
                                ((TextView) inputDialogBinding.firstAddressText)
                                        .setText(DbUtils.toLocalDigits(address.getString("address")));
                            }
                        } catch (Exception e) {
                            CrashLogger.log(e, e);
                        }
                    }
                    ((LinearLayout) inputDialogBinding.infoLayout).setOnClickListener(new ClickHandler(1, serviceModel));
                    // Objects.equals tolerates a null price, which takes the else branch. Only the
                    // exact string "0" hides the block, and it uses INVISIBLE so the block keeps
                    // its space in the layout.
                    if (Objects.equals(serviceModel.price, "0")) {
                        ((LinearLayout) inputDialogBinding.priceLayout).setVisibility(View.INVISIBLE);
                    } else {
                        ((LinearLayout) inputDialogBinding.priceLayout).setVisibility(View.VISIBLE);
                        CommonUtils.setPriceText((TextView) inputDialogBinding.priceText, serviceModel.price);
                    }
                    ((TextView) inputDialogBinding.subtitleText).setText(DbUtils.toLocalDigits(
                            DbUtils.cleanText(DbUtils.decodeText(serviceModel.description, null))));
                    ((TextView) inputDialogBinding.nameText).setText(serviceModel.customerName);
                    ((TextView) inputDialogBinding.codeText).setText(DbUtils.toLocalDigits(serviceModel.trackingCode));
                    // The listener captures the position argument and the model at bind time; a
                    // later rebind of this holder replaces it with a new one.
                    simpleViewHolder.itemView.setOnClickListener(new AdapterClickListener(this, position, serviceModel));
                    return;
                }
                case 1: {
                    // Mode 1 builds its click listener with the holder's adapter, which CardHolder
                    // received from onCreateViewHolder.
                    CardHolder changeListener = (CardHolder) viewHolder;
                    ArrayList banners = this.items;
                    int index;
                    if (banners.isEmpty()) {
                        index = 0;
                    } else {
                        // Wrap the endless position back into the list.
                        int size = position % banners.size();
                        // Java's % keeps the sign of the dividend, so a negative position gives a
                        // negative remainder, and adding the size brings it back into range.
                        // Example with 3 banners: position 7 gives 1, and -1 gives -1, then 2.
                        index = size < 0 ? size + banners.size() : size;
                    }
                    // The wrapped index, not the position, selects the banner, so positions that
                    // differ by a multiple of the size show the same banner.
                    BannerItem bannerItem = (BannerItem) banners.get(index);
                    AppComponent binding = changeListener.binding;
                    MultiViewAdapter adapter = changeListener.adapter;
                    String imageUrl = bannerItem.imageUrl;
                    // A blank URL skips the loader and sets the fallback resource directly.
                    // Otherwise the same resource serves as the placeholder while loading and as
                    // the image on failure, with fading off and centre cropping.
                    if (!StringsKt.isBlank(imageUrl)) {
                        ImageRequest request = ImageLoader.get().load(imageUrl);
                        request.placeholderResId = 2131165475;
                        request.errorResId = 2131165475;
                        request.noFade = true;
                        request.centerCrop();
                        request.into((ImageView) binding.delegate);
                    } else {
                        ((ImageView) binding.delegate).setImageResource(2131165475);
                    }
                    ((CardView) binding.dialog).setOnClickListener(new AdapterClickListener(4, adapter, bannerItem));
                    return;
                }
                case 2: {
                    RelativeHolder viewCompatHelper = (RelativeHolder) viewHolder;
                    // Mode 2 reads its row by the position argument directly.
                    ClubCartItem clubCartItem = (ClubCartItem) this.items.get(position);
                    FragmentVehicleListBinding fragmentVehicleListBinding = viewCompatHelper.binding;
                    ((TextView) fragmentVehicleListBinding.titleText).setText(clubCartItem.productTitle);
                    ((TextView) fragmentVehicleListBinding.descriptionText).setText(clubCartItem.shopName);
                    TextView priceText = (TextView) fragmentVehicleListBinding.priceText;
                    // finalPrice is turned into text, split into digit groups, then converted to
                    // local digits. The result is joined by one space to a string resource read
                    // through the context from VehicleDocumentApi rather than the row view.
                    String price = DbUtils.toLocalDigits(DbUtils.groupDigits(String.valueOf(clubCartItem.finalPrice)));
                    priceText.setText(price + ' ' + VehicleDocumentApi.getContext().getString(2131820699));
                    ((TextView) fragmentVehicleListBinding.payButton)
                            .setOnClickListener(new AdapterClickListener(5, this, clubCartItem));
                    return;
                }
                case 3: {
                    ItemHolder clickListener = (ItemHolder) viewHolder;
                    CategoryItem categoryItem = (CategoryItem) this.items.get(position);
                    CategoryBinding categoryBinding = clickListener.binding;
                    MultiViewAdapter adapter = clickListener.adapter;
                    TextView categoryTitle = categoryBinding.titleText;
                    View root = categoryBinding.root;
                    ImageView categoryImage = categoryBinding.image;
                    categoryTitle.setText(categoryItem.name);
                    String imageUrl = categoryItem.imageUrl;
                    // The category picture falls back from imageUrl to icon. Only when both are
                    // blank is the fallback resource shown, tinted with a colour resource.
                    if (StringsKt.isBlank(imageUrl)) {
                        imageUrl = categoryItem.icon;
                    }
                    if (StringsKt.isBlank(imageUrl)) {
                        categoryImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(root.getContext(), 2131034188)));
                        categoryImage.setImageResource(2131165475);
                    } else {
                        // The tint is cleared on this branch because a recycled view may still
                        // carry the tint set earlier for a category that had no image.
                        categoryImage.setImageTintList(null);
                        ImageRequest request = ImageLoader.get().load(imageUrl);
                        request.placeholderResId = 2131165475;
                        request.errorResId = 2131165475;
                        request.noFade = true;
                        request.centerCrop();
                        request.into(categoryImage);
                    }
                    root.setOnClickListener(new AdapterClickListener(6, adapter, categoryItem));
                    return;
                }
                case 4: {
                    CardItemHolder vehicleClickListener = (CardItemHolder) viewHolder;
                    ProductItem productItem = (ProductItem) this.items.get(position);
                    long finalPrice = productItem.finalPrice;
                    String imageUrl = productItem.imageUrl;
                    long basePrice = productItem.originalPrice;
                    int discountPercent = productItem.discountPercent;
                    String label = productItem.shopName;
                    ButtonBinding buttonBinding = vehicleClickListener.binding;
                    MultiViewAdapter adapter = vehicleClickListener.adapter;
                    TextView theaterName = (TextView) buttonBinding.titleText;
                    ImageView theaterImage = (ImageView) buttonBinding.image;
                    TextView labelTextView = (TextView) buttonBinding.labelText;
                    CardView root = (CardView) buttonBinding.root;
                    TextView badgeTextView = (TextView) buttonBinding.discountText;
                    TextView priceTextView = (TextView) buttonBinding.basePriceText;
                    theaterName.setText(productItem.title);
                    TextView types = (TextView) buttonBinding.subtitleText;
                    String subtitle = productItem.shortDescription;
                    types.setText(subtitle);
                    // A blank subtitle is made INVISIBLE (4) rather than GONE, so it keeps its
                    // space. The label and base-price views below use GONE (8) and collapse
                    // instead.
                    types.setVisibility(!StringsKt.isBlank(subtitle) ? 0 : 4);
                    // hasSpecialDiscount decides the special case from the percent and both
                    // prices. The final price text is always set through formatFinalPrice,
                    // whatever the discount case.
                    boolean specialDiscount = MapsLoader.hasSpecialDiscount(discountPercent, basePrice, finalPrice);
                    ((TextView) buttonBinding.finalPriceText).setText(MapsLoader.formatFinalPrice(productItem.originalPrice,
                            productItem.finalPrice, productItem.discountPercent, productItem.discountCeiling, false));
                    // A regular discount shows the crossed-out base price.
                    boolean regularDiscount = !specialDiscount && discountPercent > 0 && basePrice > finalPrice;
                    // A regular discount needs all three conditions: not special, a positive
                    // percent, and a base price above the final one. Example: percent 20, base
                    // 100000, final 80000, not special, counts as regular, so the base price is
                    // shown struck through and the badge shows 20. A special discount shows only
                    // the badge, and a percent of 0 hides both.
                    priceTextView.setVisibility(regularDiscount ? 0 : 8);
                    if (regularDiscount) {
                        priceTextView.setText(MapsLoader.formatPrice(basePrice));
                        // 16 is the strike-through paint flag. It is only ever ORed in here, and
                        // the view is GONE whenever the discount is not regular.
                        priceTextView.setPaintFlags(priceTextView.getPaintFlags() | 16);
                    }
                    // The badge shows for either kind of discount. Its text is a format string
                    // resource filled with the percent in local digits.
                    badgeTextView.setVisibility(!regularDiscount && !specialDiscount ? 8 : 0);
                    if (regularDiscount || specialDiscount) {
                        badgeTextView.setText(root.getContext().getString(2131820660,
                                DbUtils.toLocalDigits(String.valueOf(discountPercent))));
                    }
                    // The shop name label shows only when non-blank. setText is skipped otherwise,
                    // so the hidden view may still hold text from a recycled row.
                    labelTextView.setVisibility(!StringsKt.isBlank(label) ? 0 : 8);
                    if (!StringsKt.isBlank(label)) {
                        labelTextView.setText(label);
                    }
                    if (!StringsKt.isBlank(imageUrl)) {
                        ImageRequest request = ImageLoader.get().load(imageUrl);
                        request.placeholderResId = 2131165475;
                        request.errorResId = 2131165475;
                        request.noFade = true;
                        request.centerCrop();
                        request.into(theaterImage);
                    } else {
                        theaterImage.setImageResource(2131165475);
                    }
                    // Mode 4 clicks go through the holder's adapter, whereas mode 5 below passes
                    // this directly.
                    root.setOnClickListener(new AdapterClickListener(7, adapter, productItem));
                    return;
                }
                case 5: {
                    ServiceViewHolder serviceViewHolder = (ServiceViewHolder) viewHolder;
                    View itemView = serviceViewHolder.itemView;
                    // Mode 5 repeats the mode 4 price, discount, label and image rules. It differs
                    // in always showing the subtitle, in the featured badge and in making the
                    // whole itemView clickable.
                    ProductItem productItem = (ProductItem) this.items.get(position);
                    String imageUrl = productItem.imageUrl;
                    long basePrice = productItem.originalPrice;
                    int discountPercent = productItem.discountPercent;
                    String label = productItem.shopName;
                    BindingContent bindingContent = serviceViewHolder.binding;
                    TextView name = (TextView) bindingContent.titleText;
                    ImageView productImage = (ImageView) bindingContent.image;
                    TextView productLabel = (TextView) bindingContent.labelText;
                    TextView discount = bindingContent.discountText;
                    TextView price = (TextView) bindingContent.basePriceText;
                    name.setText(productItem.title);
                    ((TextView) bindingContent.subtitleText).setText(productItem.shortDescription);
                    long finalPrice = productItem.finalPrice;
                    boolean specialDiscount = MapsLoader.hasSpecialDiscount(discountPercent, basePrice, finalPrice);
                    ((TextView) bindingContent.finalPriceText).setText(MapsLoader.formatFinalPrice(productItem.originalPrice,
                            productItem.finalPrice, productItem.discountPercent, productItem.discountCeiling, false));
                    // Only an isFeatured value of exactly 1 shows the badge; any other value hides
                    // it with GONE.
                    bindingContent.featuredBadge.setVisibility(productItem.isFeatured == 1 ? 0 : 8);
                    // A regular discount shows the crossed-out base price.
                    boolean regularDiscount = !specialDiscount && discountPercent > 0 && basePrice > finalPrice;
                    price.setVisibility(regularDiscount ? 0 : 8);
                    if (regularDiscount) {
                        price.setText(MapsLoader.formatPrice(basePrice));
                        price.setPaintFlags(price.getPaintFlags() | 16);
                    }
                    discount.setVisibility(!regularDiscount && !specialDiscount ? 8 : 0);
                    if (regularDiscount || specialDiscount) {
                        discount.setText(itemView.getContext().getString(2131820660,
                                DbUtils.toLocalDigits(String.valueOf(discountPercent))));
                    }
                    productLabel.setVisibility(!StringsKt.isBlank(label) ? 0 : 8);
                    if (!StringsKt.isBlank(label)) {
                        productLabel.setText(label);
                    }
                    if (!StringsKt.isBlank(imageUrl)) {
                        ImageRequest request = ImageLoader.get().load(imageUrl);
                        request.placeholderResId = 2131165475;
                        request.errorResId = 2131165475;
                        request.noFade = true;
                        request.centerCrop();
                        request.into(productImage);
                    } else {
                        productImage.setImageResource(2131165475);
                    }
                    itemView.setOnClickListener(new AdapterClickListener(8, this, productItem));
                    return;
                }
                default: {
                    // Mode 6, and any other mode value, binds shop rows through the t1_2 binding
                    // held by the holder.
                    AwaitCloseContinuation awaitCloseContinuation = (AwaitCloseContinuation) viewHolder;
                    ClubSellerModel shopItem = (ClubSellerModel) this.items.get(position);
                    String phone = shopItem.shopPhone;
                    t1_2 binding = awaitCloseContinuation.binding;
                    TextView shopName = (TextView) binding.g;
                    TextView phoneNumber = (TextView) binding.h;
                    shopName.setText(shopItem.shopName);
                    TextView descriptionText = (TextView) binding.f;
                    String description = shopItem.shopAddress;
                    descriptionText.setText(description);
                    // Address and phone are each set to GONE when blank. The phone's visibility is
                    // judged on the raw string, before digit conversion.
                    descriptionText.setVisibility(StringsKt.isBlank(description) ? 8 : 0);
                    phoneNumber.setText(DbUtils.toLocalDigits(phone));
                    phoneNumber.setVisibility(StringsKt.isBlank(phone) ? 8 : 0);
                    TextView deliveryFeeText = (TextView) binding.e;
                    String deliveryFeeLabel = VehicleDocumentApi.getContext().getString(2131820681);
                    // The delivery fee line is a string resource, a colon and the fee formatted by
                    // MapsLoader.formatPrice. The minimum order that follows uses the same
                    // formatter without a label.
                    deliveryFeeText.setText(deliveryFeeLabel + ": " + MapsLoader.formatPrice(shopItem.deliveryFee));
                    ((TextView) binding.d).setText(MapsLoader.formatPrice(shopItem.minimumOrder));
                    ((TextView) binding.b).setText(VehicleDocumentApi.getContext().getString(2131820659) + ": "
                            + DbUtils.toLocalDigits(String.valueOf(shopItem.discountPercent)) + "\u066a");
                    // The discount line just above ends with the Arabic percent sign U+066A after
                    // the percent in local digits. Each row's click carries its ClubSellerModel.
                    awaitCloseContinuation.itemView.setOnClickListener(new AdapterClickListener(9, this, shopItem));
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws and never returns. The throw keyword here only tells the
            // compiler that this path ends, and the original Throwable, checked or not, reaches
            // the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        // The row kind follows the adapter's mode, not itemViewType. Each branch inflates without
        // attaching to parent, since RecyclerView attaches the view itself. It then checks the
        // children the binding needs and returns the holder class that the matching branch of
        // onBindViewHolder casts back to.
        switch (this.viewType) {
            case 0: {
                // Modes 0, 2, 5 and 6 inflate with the current activity from VehicleDocumentApi,
                // while modes 1, 3 and 4 use the parent's context.
                View view = LayoutInflater.from(VehicleDocumentApi.getCurrentActivity()).inflate(2131427442, parent, false);
                // missingId is moved to each ID just before its lookup, so when a lookup returns
                // null the shared throw below names exactly that ID. Example: a null on the fifth
                // lookup reports the fifth ID, and later lookups are never attempted.
                int missingId = 2131231183;
                LinearLayout firstLayout = (LinearLayout) e_2.s(view, 2131231183);
                if (firstLayout != null) {
                    missingId = 2131231245;
                    LinearLayout secondLayout = (LinearLayout) e_2.s(view, 2131231245);
                    if (secondLayout != null) {
                        missingId = 2131231263;
                        LinearLayout thirdLayout = (LinearLayout) e_2.s(view, 2131231263);
                        if (thirdLayout != null) {
                            missingId = 2131231281;
                            LinearLayout fourthLayout = (LinearLayout) e_2.s(view, 2131231281);
                            if (fourthLayout != null) {
                                missingId = 2131231687;
                                TextView firstText = (TextView) e_2.s(view, 2131231687);
                                if (firstText != null) {
                                    missingId = 2131231689;
                                    TextView secondText = (TextView) e_2.s(view, 2131231689);
                                    if (secondText != null) {
                                        missingId = 2131231713;
                                        TextView thirdText = (TextView) e_2.s(view, 2131231713);
                                        if (thirdText != null) {
                                            missingId = 2131231745;
                                            TextView fourthText = (TextView) e_2.s(view, 2131231745);
                                            if (fourthText != null) {
                                                missingId = 2131231760;
                                                TextView fifthText = (TextView) e_2.s(view, 2131231760);
                                                if (fifthText != null) {
                                                    missingId = 2131231781;
                                                    TextView sixthText = (TextView) e_2.s(view, 2131231781);
                                                    if (sixthText != null) {
                                                        missingId = 2131231809;
                                                        TextView seventhText = (TextView) e_2.s(view, 2131231809);
                                                        if (seventhText != null) {
                                                            // The root cast expects the layout's top element to
                                                            // be a LinearLayout; any other type fails here with
                                                            // ClassCastException.
                                                            LinearLayout root = (LinearLayout) view;
                                                            InputDialogBinding binding = new InputDialogBinding(root,
                                                                    firstLayout, secondLayout, thirdLayout, fourthLayout,
                                                                    firstText, secondText, thirdText, fourthText,
                                                                    fifthText, sixthText, seventhText);
                                                            e_2.J(root, VehicleDocumentApi.getMediumTypeface());
                                                            return new SimpleViewHolder(binding);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached by falling out of the nested checks. The message carries the resource
                // name of whichever ID was recorded last.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131427449, parent, false);
                // Banner rows need only the image view, so its ID is named directly in the
                // message.
                ImageView imageView = (ImageView) e_2.s(view, 2131231094);
                if (imageView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131231094)));
                }
                CardView root = (CardView) view;
                AppComponent binding = new AppComponent(4, root, imageView);
                // CardHolder keeps this adapter, which the mode 1 bind later reads back from the
                // holder for its click listener.
                return new CardHolder(this, binding);
            }
            case 2: {
                View view = LayoutInflater.from(VehicleDocumentApi.getCurrentActivity()).inflate(2131427450, parent, false);
                int missingId = 2131230852;
                TextView firstText = (TextView) e_2.s(view, 2131230852);
                if (firstText != null) {
                    missingId = 2131231710;
                    TextView secondText = (TextView) e_2.s(view, 2131231710);
                    if (secondText != null) {
                        missingId = 2131231762;
                        TextView thirdText = (TextView) e_2.s(view, 2131231762);
                        if (thirdText != null) {
                            missingId = 2131231793;
                            TextView fourthText = (TextView) e_2.s(view, 2131231793);
                            if (fourthText != null) {
                                RelativeLayout root = (RelativeLayout) view;
                                FragmentVehicleListBinding binding = new FragmentVehicleListBinding(root, firstText,
                                        secondText, thirdText, fourthText, 5);
                                e_2.J(root, VehicleDocumentApi.getMediumTypeface());
                                return new RelativeHolder(binding);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 3: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131427452, parent, false);
                int missingId = 2131231096;
                ImageView imageView = (ImageView) e_2.s(view, 2131231096);
                if (imageView != null) {
                    missingId = 2131231671;
                    TextView textView = (TextView) e_2.s(view, 2131231671);
                    if (textView != null) {
                        LinearLayout root = (LinearLayout) view;
                        CategoryBinding binding = new CategoryBinding(root, imageView, textView, 0);
                        e_2.I(root);
                        // ItemHolder likewise keeps this adapter for the category click.
                        return new ItemHolder(this, binding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 4: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131427453, parent, false);
                int missingId = 2131231116;
                ImageView imageView = (ImageView) e_2.s(view, 2131231116);
                if (imageView != null) {
                    missingId = 2131231694;
                    TextView firstText = (TextView) e_2.s(view, 2131231694);
                    if (firstText != null) {
                        missingId = 2131231710;
                        TextView secondText = (TextView) e_2.s(view, 2131231710);
                        if (secondText != null) {
                            missingId = 2131231747;
                            TextView thirdText = (TextView) e_2.s(view, 2131231747);
                            if (thirdText != null) {
                                missingId = 2131231785;
                                TextView fourthText = (TextView) e_2.s(view, 2131231785);
                                if (fourthText != null) {
                                    missingId = 2131231795;
                                    TextView fifthText = (TextView) e_2.s(view, 2131231795);
                                    if (fifthText != null) {
                                        missingId = 2131231812;
                                        TextView sixthText = (TextView) e_2.s(view, 2131231812);
                                        if (sixthText != null) {
                                            CardView root = (CardView) view;
                                            ButtonBinding binding = new ButtonBinding(root, imageView, firstText,
                                                    secondText, thirdText, fourthText, fifthText, sixthText);
                                            e_2.I(root);
                                            // Mode 4's card checks one image and six text views,
                                            // one text view fewer than the mode 5 card below.
                                            return new CardItemHolder(this, binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            case 5: {
                View view = LayoutInflater.from(VehicleDocumentApi.getCurrentActivity()).inflate(2131427455, parent, false);
                int missingId = 2131231116;
                ImageView imageView = (ImageView) e_2.s(view, 2131231116);
                if (imageView != null) {
                    missingId = 2131231694;
                    TextView firstText = (TextView) e_2.s(view, 2131231694);
                    if (firstText != null) {
                        missingId = 2131231708;
                        TextView secondText = (TextView) e_2.s(view, 2131231708);
                        if (secondText != null) {
                            missingId = 2131231710;
                            TextView thirdText = (TextView) e_2.s(view, 2131231710);
                            if (thirdText != null) {
                                missingId = 2131231747;
                                TextView fourthText = (TextView) e_2.s(view, 2131231747);
                                if (fourthText != null) {
                                    missingId = 2131231785;
                                    TextView fifthText = (TextView) e_2.s(view, 2131231785);
                                    if (fifthText != null) {
                                        missingId = 2131231795;
                                        TextView sixthText = (TextView) e_2.s(view, 2131231795);
                                        if (sixthText != null) {
                                            missingId = 2131231812;
                                            TextView seventhText = (TextView) e_2.s(view, 2131231812);
                                            if (seventhText != null) {
                                                CardView root = (CardView) view;
                                                BindingContent binding = new BindingContent(root, imageView, firstText,
                                                        secondText, thirdText, fourthText, fifthText, sixthText,
                                                        seventhText);
                                                e_2.I(root);
                                                // Mode 5 passes the medium typeface for three of its
                                                // text views one at a time, where modes 0, 2 and 6
                                                // pass the root view.
                                                e_2.J(seventhText, VehicleDocumentApi.getMediumTypeface());
                                                e_2.J(thirdText, VehicleDocumentApi.getMediumTypeface());
                                                e_2.J(firstText, VehicleDocumentApi.getMediumTypeface());
                                                return new ServiceViewHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default: {
                // Default branch serves mode 6 and any other value: six text views under a
                // RelativeLayout root.
                View view = LayoutInflater.from(VehicleDocumentApi.getCurrentActivity()).inflate(2131427456, parent, false);
                int missingId = 2131231694;
                TextView firstText = (TextView) e_2.s(view, 2131231694);
                if (firstText != null) {
                    missingId = 2131231710;
                    TextView secondText = (TextView) e_2.s(view, 2131231710);
                    if (secondText != null) {
                        missingId = 2131231747;
                        TextView thirdText = (TextView) e_2.s(view, 2131231747);
                        if (thirdText != null) {
                            missingId = 2131231791;
                            TextView fourthText = (TextView) e_2.s(view, 2131231791);
                            if (fourthText != null) {
                                missingId = 2131231793;
                                TextView fifthText = (TextView) e_2.s(view, 2131231793);
                                if (fifthText != null) {
                                    missingId = 2131231794;
                                    TextView sixthText = (TextView) e_2.s(view, 2131231794);
                                    if (sixthText != null) {
                                        RelativeLayout root = (RelativeLayout) view;
                                        t1_2 binding = new t1_2(root, firstText, secondText, thirdText, fourthText,
                                                fifthText, sixthText);
                                        e_2.J(root, VehicleDocumentApi.getMediumTypeface());
                                        return new AwaitCloseContinuation(binding);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check runs and any Throwable passes
        // through. T is inferred as RuntimeException at the call site, so the caller needs no
        // throws clause.
        throw (T) thrown;
    }
}
