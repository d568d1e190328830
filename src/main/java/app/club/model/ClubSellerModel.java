/*
 * Parcelable record of one shop's offer for a product, made of identifiers, shop contact and
 * location, and price figures, plus two mutable shop-term fields set afterwards through
 * withShopTerms. The constructor passes every String to NullChecks, so hashCode calls hashCode on
 * them without guards of its own. equals, hashCode, toString and writeToParcel each cover the same
 * fourteen constructor fields, and the parcel order is the layout CREATOR must read back.
 */
package app.club.model;

import app.checks.NullChecks;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

import app.model.ModelCreator;

public final class ClubSellerModel implements Parcelable {
	/**
	 * Unparcelling goes through the shared ModelCreator; its reads must follow the exact field
	 * order and types written by writeToParcel, or every later field is misread.
	 */
	@NotNull
	public static final Parcelable.Creator<ClubSellerModel> CREATOR = new ModelCreator(16);
	public final int productId;
	public final String productTitle;
	public final double shopLat;
	public final double shopLng;
	public final int shopId;
	public final String shopName;
	public final int shopProductId;
	public final long discountCeiling;
	public final int discountPercent;
	public final long finalPrice;
	public final String shopAddress;
	public final long originalPrice;
	public final String shopPhone;
	public final String shopWebsite;
	/**
	 * Parameter order differs from field declaration order; callers pass shopProductId first and
	 * productTitle last, the same sequence writeToParcel uses.
	 */
	public ClubSellerModel(int shopProductId, int productId, int shopId, String shopName, String shopPhone, String shopAddress, double shopLat, double shopLng, String shopWebsite, long originalPrice, int discountPercent, long discountCeiling, long finalPrice, String productTitle) {
		NullChecks.checkNotNull("shopName", shopName);
		NullChecks.checkNotNull("shopPhone", shopPhone);
		NullChecks.checkNotNull("shopAddress", shopAddress);
		NullChecks.checkNotNull("shopWebsite", shopWebsite);
		NullChecks.checkNotNull("productTitle", productTitle);
		this.shopProductId = shopProductId;
		this.productId = productId;
		this.shopId = shopId;
		this.shopName = shopName;
		this.shopPhone = shopPhone;
		this.shopAddress = shopAddress;
		this.shopLat = shopLat;
		this.shopLng = shopLng;
		this.shopWebsite = shopWebsite;
		this.originalPrice = originalPrice;
		this.discountPercent = discountPercent;
		this.discountCeiling = discountCeiling;
		this.finalPrice = finalPrice;
		this.productTitle = productTitle;
	}

	/** The shop's terms the sellers row shows (deliveryFee and minimumOrder of the reply); not parcelled. */
	public long deliveryFee, minimumOrder;

	/**
	 * Sets the terms on this same instance and returns it for chaining instead of a copy; equals
	 * and hashCode ignore both fields, so calling it never changes equality or hash.
	 */
	public ClubSellerModel withShopTerms(long deliveryFee, long minimumOrder) {
		this.deliveryFee = deliveryFee;
		this.minimumOrder = minimumOrder;
		return this;
	}
	public int describeContents() {
		return 0;
	}
	/**
	 * Checks fields in parcel order and returns at the first mismatch; the coordinates use
	 * Double.compare, so NaN equals NaN and 0.0 differs from -0.0, consistent with
	 * Double.hashCode.
	 */
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ClubSellerModel)) {
			return false;
		}
		ClubSellerModel other2 = (ClubSellerModel) other;
		if (shopProductId != other2.shopProductId) {
			return false;
		}
		if (productId != other2.productId) {
			return false;
		}
		if (shopId != other2.shopId) {
			return false;
		}
		if (!NullChecks.areEqual(shopName, other2.shopName)) {
			return false;
		}
		if (!NullChecks.areEqual(shopPhone, other2.shopPhone)) {
			return false;
		}
		if (!NullChecks.areEqual(shopAddress, other2.shopAddress)) {
			return false;
		}
		if (Double.compare(shopLat, other2.shopLat) != 0) {
			return false;
		}
		if (Double.compare(shopLng, other2.shopLng) != 0) {
			return false;
		}
		if (!NullChecks.areEqual(shopWebsite, other2.shopWebsite)) {
			return false;
		}
		if (originalPrice != other2.originalPrice) {
			return false;
		}
		if (discountPercent != other2.discountPercent) {
			return false;
		}
		if (discountCeiling != other2.discountCeiling) {
			return false;
		}
		if (finalPrice != other2.finalPrice) {
			return false;
		}
		return NullChecks.areEqual(productTitle, other2.productTitle);
	}
	/**
	 * Folds the same fields as equals, in the same order, with multiplier 31 and wrapping int
	 * overflow; for shopProductId 1, productId 2 and shopId 3 the running value is 1, then 33,
	 * then 1026.
	 */
	public int hashCode() {
		int result = shopProductId;
		result = result * 31 + productId;
		result = result * 31 + shopId;
		// The nested parentheses only inline several fold steps; each still computes result * 31 +
		// next field.
		result = (result * 31 + shopName.hashCode()) * 31 + shopPhone.hashCode();
		result = (((((((result * 31) + shopAddress.hashCode()) * 31) + Double.hashCode(shopLat)) * 31) + Double.hashCode(shopLng)) * 31) + shopWebsite.hashCode();
		return ((((((((result * 31) + Long.hashCode(originalPrice)) * 31) + discountPercent) * 31) + Long.hashCode(discountCeiling)) * 31) + Long.hashCode(finalPrice)) * 31 + productTitle.hashCode();
	}
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ClubSellerModel(shopProductId=").append(shopProductId).append(", productId=").append(productId).append(", shopId=").append(shopId).append(", shopName=").append(shopName).append(", shopPhone=").append(shopPhone).append(", shopAddress=").append(shopAddress).append(", shopLat=").append(shopLat).append(", shopLng=").append(shopLng).append(", shopWebsite=").append(shopWebsite).append(", originalPrice=").append(originalPrice).append(", discountPercent=").append(discountPercent).append(", discountCeiling=").append(discountCeiling).append(", finalPrice=").append(finalPrice).append(", productTitle=").append(productTitle).append(')');
		return sb.toString();
	}
	/**
	 * Writes the fourteen constructor fields in constructor-parameter order; adding a field means
	 * adding it here and adding the matching read at the same position.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		NullChecks.checkNotNull("dest", dest);
		dest.writeInt(shopProductId);
		dest.writeInt(productId);
		dest.writeInt(shopId);
		dest.writeString(shopName);
		dest.writeString(shopPhone);
		dest.writeString(shopAddress);
		dest.writeDouble(shopLat);
		dest.writeDouble(shopLng);
		dest.writeString(shopWebsite);
		dest.writeLong(originalPrice);
		dest.writeInt(discountPercent);
		dest.writeLong(discountCeiling);
		dest.writeLong(finalPrice);
		dest.writeString(productTitle);
	}
}
