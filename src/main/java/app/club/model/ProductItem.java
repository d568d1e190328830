/*
 * Parcelable record of a product as offered by one shop. It carries category and catalog text, an
 * image URL, the shop's contact and location, price figures, and the isFeatured and sortOrder
 * values. Construction rejects null for each of its ten String fields through NullChecks, so later
 * methods dereference them freely. equals, hashCode, toString and writeToParcel each walk the same
 * twenty-three fields in constructor-parameter order, and writeToParcel's order is the layout the
 * shared CREATOR has to read back.
 */
package app.club.model;

import app.checks.NullChecks;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

import app.model.ModelCreator;

public final class ProductItem implements Parcelable {
	@NotNull
	public static final Parcelable.Creator<ProductItem> CREATOR = new ModelCreator(15);
	public final int categoryId;
	public final String categoryName;
	public final long discountCeiling;
	public final int discountPercent;
	public final String description;
	public final long finalPrice;
	public final String imageUrl;
	public final int id;
	/**
	 * Held as an int rather than a boolean, and compared, hashed and parcelled as an int.
	 */
	public final int isFeatured;
	public final long originalPrice;
	public final int productId;
	public final int shopId;
	public final int shopProductId;
	public final int sortOrder;
	public final String title;
	public final String shortDescription;
	public final String shopAddress;
	public final String shopDescription;
	public final double shopLat;
	public final double shopLng;
	public final String shopName;
	public final String shopPhone;
	public final String shopWebsite;
	/**
	 * Arguments are stored as given with no range checks; only the ten Strings are validated, and
	 * that happens before any field is assigned.
	 */
	public ProductItem(
			int id,
			int shopProductId,
			int productId,
			int categoryId,
			String categoryName,
			String title,
			String shortDescription,
			String description,
			String shopDescription,
			String imageUrl,
			int shopId,
			String shopName,
			String shopPhone,
			String shopAddress,
			double shopLat,
			double shopLng,
			String shopWebsite,
			long originalPrice,
			int discountPercent,
			long discountCeiling,
			long finalPrice,
			int isFeatured,
			int sortOrder) {
		NullChecks.checkNotNull("categoryName", categoryName);
		NullChecks.checkNotNull("title", title);
		NullChecks.checkNotNull("shortDescription", shortDescription);
		NullChecks.checkNotNull("description", description);
		NullChecks.checkNotNull("shopDescription", shopDescription);
		NullChecks.checkNotNull("imageUrl", imageUrl);
		NullChecks.checkNotNull("shopName", shopName);
		NullChecks.checkNotNull("shopPhone", shopPhone);
		NullChecks.checkNotNull("shopAddress", shopAddress);
		NullChecks.checkNotNull("shopWebsite", shopWebsite);
		this.id = id;
		this.shopProductId = shopProductId;
		this.productId = productId;
		this.categoryId = categoryId;
		this.categoryName = categoryName;
		this.title = title;
		this.shortDescription = shortDescription;
		this.description = description;
		this.shopDescription = shopDescription;
		this.imageUrl = imageUrl;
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
		this.isFeatured = isFeatured;
		this.sortOrder = sortOrder;
	}
	public int describeContents() {
		return 0;
	}
	/**
	 * Compares all twenty-three fields and returns false at the first difference; the class is
	 * final, so the instanceof test means only ProductItem instances can be equal.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ProductItem)) {
			return false;
		}
		ProductItem other = (ProductItem) obj;
		if (id != other.id) {
			return false;
		}
		if (shopProductId != other.shopProductId) {
			return false;
		}
		if (productId != other.productId) {
			return false;
		}
		if (categoryId != other.categoryId) {
			return false;
		}
		if (!NullChecks.areEqual(categoryName, other.categoryName)) {
			return false;
		}
		if (!NullChecks.areEqual(title, other.title)) {
			return false;
		}
		if (!NullChecks.areEqual(shortDescription, other.shortDescription)) {
			return false;
		}
		if (!NullChecks.areEqual(description, other.description)) {
			return false;
		}
		if (!NullChecks.areEqual(shopDescription, other.shopDescription)) {
			return false;
		}
		if (!NullChecks.areEqual(imageUrl, other.imageUrl)) {
			return false;
		}
		if (shopId != other.shopId) {
			return false;
		}
		
		if (!NullChecks.areEqual(shopName, other.shopName)) {
			return false;
		}
		if (!NullChecks.areEqual(shopPhone, other.shopPhone)) {
			return false;
		}
		if (!NullChecks.areEqual(shopAddress, other.shopAddress)) {
			return false;
		}
		// Double.compare treats NaN as equal to itself and separates 0.0 from -0.0, matching how
		// Double.hashCode hashes these values, so equal objects get equal hashes.
		if (Double.compare(shopLat, other.shopLat) != 0) {
			return false;
		}
		if (Double.compare(shopLng, other.shopLng) != 0) {
			return false;
		}
		if (!NullChecks.areEqual(shopWebsite, other.shopWebsite)) {
			return false;
		}
		if (originalPrice != other.originalPrice) {
			return false;
		}
		if (discountPercent != other.discountPercent) {
			return false;
		}
		if (discountCeiling != other.discountCeiling) {
			return false;
		}
		if (finalPrice != other.finalPrice) {
			return false;
		}
		if (isFeatured != other.isFeatured) {
			return false;
		}
		// sortOrder is compared last, so its result decides the answer once every earlier field
		// has matched.
		return sortOrder == other.sortOrder;
	}
	/**
	 * Folds the fields in equals order with multiplier 31, wrapping on int overflow; with id 2,
	 * shopProductId 5 and productId 7 the first steps give 2, 67 and 2084.
	 */
	public int hashCode() {
		int result = id;
		result = result * 31 + shopProductId;
		result = result * 31 + productId;
		result = result * 31 + categoryId;
		// No null guard is needed because the constructor has already rejected null for every
		// String field.
		result = result * 31 + categoryName.hashCode();
		result = result * 31 + title.hashCode();
		result = result * 31 + shortDescription.hashCode();
		result = result * 31 + description.hashCode();
		result = result * 31 + shopDescription.hashCode();
		result = result * 31 + imageUrl.hashCode();
		result = result * 31 + shopId;
		
		result = result * 31 + shopName.hashCode();
		result = result * 31 + shopPhone.hashCode();
		result = result * 31 + shopAddress.hashCode();
		// Double.hashCode XORs the high and low 32-bit halves of the value's 64-bit
		// representation.
		result = result * 31 + Double.hashCode(shopLat);
		result = result * 31 + Double.hashCode(shopLng);
		result = result * 31 + shopWebsite.hashCode();
		// Long.hashCode XORs the two halves of the long, so a small non-negative price such as 5
		// hashes to 5.
		result = result * 31 + Long.hashCode(originalPrice);
		result = result * 31 + discountPercent;
		result = result * 31 + Long.hashCode(discountCeiling);
		result = result * 31 + Long.hashCode(finalPrice);
		result = result * 31 + isFeatured;
		result = result * 31 + sortOrder;
		return result;
	}
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ClubProductModel(id=").append(id).append(", shopProductId=").append(shopProductId).append(", productId=").append(productId).append(", categoryId=").append(categoryId).append(", categoryName=").append(categoryName).append(", title=").append(title).append(", shortDescription=").append(shortDescription).append(", description=").append(description).append(", shopDescription=").append(shopDescription).append(", imageUrl=").append(imageUrl).append(", shopId=").append(shopId).append(", shopName=").append(shopName).append(", shopPhone=").append(shopPhone).append(", shopAddress=").append(shopAddress).append(", shopLat=").append(shopLat).append(", shopLng=").append(shopLng).append(", shopWebsite=").append(shopWebsite).append(", originalPrice=").append(originalPrice).append(", discountPercent=").append(discountPercent).append(", discountCeiling=").append(discountCeiling).append(", finalPrice=").append(finalPrice).append(", isFeatured=").append(isFeatured).append(", sortOrder=").append(sortOrder).append(')');
		return sb.toString();
	}
	/**
	 * The write order here is the parcel format: ints, Strings, doubles and longs must come back
	 * in exactly this sequence, and a new field needs a matching read at the same position.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		NullChecks.checkNotNull("dest", dest);
		dest.writeInt(id);
		dest.writeInt(shopProductId);
		dest.writeInt(productId);
		dest.writeInt(categoryId);
		dest.writeString(categoryName);
		dest.writeString(title);
		dest.writeString(shortDescription);
		dest.writeString(description);
		dest.writeString(shopDescription);
		dest.writeString(imageUrl);
		// shopId sits between two runs of Strings, so a reader has to switch to readInt at this
		// point.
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
		dest.writeInt(isFeatured);
		dest.writeInt(sortOrder);
	}
}
