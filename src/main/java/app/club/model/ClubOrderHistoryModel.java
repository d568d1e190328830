/*
 * Immutable record of one shop-product order line, passed between Android components as a
 * Parcelable. It holds ids, save date, status, product and shop details with coordinates, redeem
 * info and four price figures. The constructor null-checks the seven strings, stores all eighteen
 * values, then fills the display fields by copying from them. equals, hashCode, toString and
 * writeToParcel use only the eighteen source values and never the display fields. This stays
 * consistent because the display fields are derived entirely from those values.
 */
package app.club.model;

import app.ui.helper.CrashLogger;

import app.checks.NullChecks;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.a0_2;

import org.jetbrains.annotations.NotNull;

import app.model.ModelCreator;

public final class ClubOrderHistoryModel implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<ClubOrderHistoryModel> CREATOR = new ModelCreator(14);
    public final int orderDetailId;
    public final int orderId;

    @NotNull
    public final String saveDate;

    public final int status;

    @NotNull
    public final String productTitle;

    @NotNull
    public final String imageUrl;

    public final int shopProductId;
    public final int shopId;

    @NotNull
    public final String shopName;

    @NotNull
    public final String shopPhone;

    @NotNull
    public final String shopAddress;

    /**
     * The shop coordinates are copied unchanged into latitude and longitude.
     */
    public final double shopLat;
    public final double shopLng;

    @NotNull
    public final String redeemInfo;

    /**
     * Prices are longs and the discount is a whole percent. Nothing here computes finalPrice from
     * the other three; it is stored as given.
     */
    public final long originalPrice;
    public final int discountPercent;
    public final long discountCeiling;
    public final long finalPrice;

    /**
     * The order as ItemAdapter's order card (row type 1) reads it: product title, shop name with
     * a map action at the shop's point, order date, redeem info as the note, the shop's phone as
     * the call action, no website, and the final price.
     */
    public final String title, subtitle, date, note, link, website;
    public final long price;
    public final double latitude, longitude;

    /**
     * Only the seven string arguments are checked. Ids, prices and coordinates pass unchecked, so
     * zero or negative values are accepted.
     */
    public ClubOrderHistoryModel(int orderDetailId, int orderId, @NotNull String saveDate, int status, @NotNull String productTitle, @NotNull String imageUrl, int shopProductId, int shopId, @NotNull String shopName, @NotNull String shopPhone, @NotNull String shopAddress, double shopLat, double shopLng, @NotNull String redeemInfo, long originalPrice, int discountPercent, long discountCeiling, long finalPrice) {
        NullChecks.checkParameter("saveDate", saveDate);
        NullChecks.checkParameter("productTitle", productTitle);
        NullChecks.checkParameter("imageUrl", imageUrl);
        NullChecks.checkParameter("shopName", shopName);
        NullChecks.checkParameter("shopPhone", shopPhone);
        NullChecks.checkParameter("shopAddress", shopAddress);
        NullChecks.checkParameter("redeemInfo", redeemInfo);
        this.orderDetailId = orderDetailId;
        this.orderId = orderId;
        this.saveDate = saveDate;
        this.status = status;
        this.productTitle = productTitle;
        this.imageUrl = imageUrl;
        this.shopProductId = shopProductId;
        this.shopId = shopId;
        this.shopName = shopName;
        this.shopPhone = shopPhone;
        this.shopAddress = shopAddress;
        this.shopLat = shopLat;
        this.shopLng = shopLng;
        this.redeemInfo = redeemInfo;
        this.originalPrice = originalPrice;
        this.discountPercent = discountPercent;
        this.discountCeiling = discountCeiling;
        this.finalPrice = finalPrice;
        // The display fields are plain aliases of source values; note that the shop phone number
        // becomes the link.
        this.title = productTitle;
        this.subtitle = shopName;
        this.date = saveDate;
        this.note = redeemInfo;
        this.link = shopPhone;
        // website is the empty string for every order, so code reading it never gets null.
        this.website = "";
        this.price = finalPrice;
        this.latitude = shopLat;
        this.longitude = shopLng;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ClubOrderHistoryModel)) return false;
        // Runs through every source value in declaration order and returns false at the first
        // difference.
        ClubOrderHistoryModel model = (ClubOrderHistoryModel) object;
        if (this.orderDetailId != model.orderDetailId) return false;
        if (this.orderId != model.orderId) return false;
        if (!NullChecks.areEqual(saveDate, model.saveDate)) return false;
        if (this.status != model.status) return false;
        if (!NullChecks.areEqual(productTitle, model.productTitle)) return false;
        if (!NullChecks.areEqual(imageUrl, model.imageUrl)) return false;
        if (this.shopProductId != model.shopProductId) return false;
        if (this.shopId != model.shopId) return false;
        if (!NullChecks.areEqual(this.shopName, model.shopName)) return false;
        if (!NullChecks.areEqual(this.shopPhone, model.shopPhone)) return false;
        if (!NullChecks.areEqual(this.shopAddress, model.shopAddress)) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the doubleToLongBits hashing.
        if (Double.compare(this.shopLat, model.shopLat) != 0) return false;
        if (Double.compare(this.shopLng, model.shopLng) != 0) return false;
        if (!NullChecks.areEqual(this.redeemInfo, model.redeemInfo)) return false;
        if (this.originalPrice != model.originalPrice) return false;
        if (this.discountPercent != model.discountPercent) return false;
        if (this.discountCeiling != model.discountCeiling) return false;
        return this.finalPrice == model.finalPrice;
    }

    @Override
    public final int hashCode() {
        // Mixes in the ids, save date, status, product strings and shop strings first, then the
        // coordinates, redeem info and prices, all in declaration order.
        int result = a0_2.a(a0_2.a(a0_2.a(((a0_2.a(a0_2.a((a0_2.a((this.orderDetailId * 31 + this.orderId) * 31, 31, saveDate) + this.status) * 31, 31, productTitle), 31, imageUrl) + this.shopProductId) * 31 + this.shopId) * 31, 31, shopName), 31, shopPhone), 31, shopAddress);
        // The doubles are hashed from their raw bits, which keeps the hash consistent with
        // Double.compare in equals.
        long latBits = Double.doubleToLongBits(this.shopLat);
        long lngBits = Double.doubleToLongBits(this.shopLng);
        result = a0_2.a(((result + (int) (latBits ^ (latBits >>> 32))) * 31 + (int) (lngBits ^ (lngBits >>> 32))) * 31, 31, redeemInfo);
        // Each long is folded as (int)(v ^ (v >>> 32)), the same as Long.hashCode. For v = 5 the
        // result is 5; for v = -1 the two 32-bit halves cancel and give 0.
        result = ((result + (int) (originalPrice ^ (originalPrice >>> 32))) * 31 + this.discountPercent) * 31;
        return (result + (int) (discountCeiling ^ (discountCeiling >>> 32))) * 31 + (int) (finalPrice ^ (finalPrice >>> 32));
    }

    @NotNull
    @Override
    public final String toString() {
        // All eighteen source values appear with their names. The display fields are left out
        // because they only repeat them.
        StringBuilder builder = CrashLogger.startWithNumbers(this.orderDetailId, orderId, "ClubOrderHistoryModel(orderDetailId=", ", orderId=", ", saveDate=");
        CrashLogger.appendTextAndNumber(builder, saveDate, ", status=", status, ", productTitle=");
        CrashLogger.appendTexts(builder, productTitle, ", imageUrl=", imageUrl, ", shopProductId=");
        a0_2.h(builder, shopProductId, ", shopId=", shopId, ", shopName=");
        CrashLogger.appendTexts(builder, shopName, ", shopPhone=", shopPhone, ", shopAddress=");
        builder.append(shopAddress);
        builder.append(", shopLat=");
        builder.append(shopLat);
        builder.append(", shopLng=");
        builder.append(shopLng);
        builder.append(", redeemInfo=");
        builder.append(redeemInfo);

        builder.append(", originalPrice=");
        builder.append(originalPrice);

        builder.append(", discountPercent=");
        builder.append(discountPercent);
        builder.append(", discountCeiling=");
        builder.append(discountCeiling);
        builder.append(", finalPrice=");
        builder.append(finalPrice);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(@NotNull Parcel parcel, int i) {
        NullChecks.checkParameter("dest", parcel);
        // The layout is: int, int, string, int, string, string, int, int, three strings, two
        // doubles, a string, then long, int, long, long. Only the eighteen source values are
        // written, and a reader must consume them in exactly this order.
        parcel.writeInt(this.orderDetailId);
        parcel.writeInt(orderId);
        parcel.writeString(saveDate);
        parcel.writeInt(status);
        parcel.writeString(productTitle);
        parcel.writeString(imageUrl);
        parcel.writeInt(shopProductId);
        parcel.writeInt(shopId);
        parcel.writeString(shopName);
        parcel.writeString(shopPhone);
        parcel.writeString(shopAddress);
        parcel.writeDouble(shopLat);
        parcel.writeDouble(shopLng);
        parcel.writeString(redeemInfo);
        parcel.writeLong(originalPrice);
        parcel.writeInt(discountPercent);
        parcel.writeLong(discountCeiling);
        parcel.writeLong(finalPrice);
    }
}
