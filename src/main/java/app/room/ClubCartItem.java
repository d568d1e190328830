/*
 * Value type for one club_cart row, holding a shop's product with its pricing. The constructor
 * passes the four text fields through NullChecks.checkNotNull and stores all eleven values as
 * given. equals, hashCode and toString each walk every field in declaration order, so equality and
 * hash stay in step.
 */
package app.room;

import app.checks.NullChecks;

public final class ClubCartItem {
    /**
     * Primary key of club_cart, so inserting another item with the same value replaces the stored
     * row.
     */
    public final int shopProductId;
    public final int productId;
    public final String productTitle;
    public final int shopId;
    public final String shopName;
    public final String shopPhone;
    public final String shopAddress;
    public final long originalPrice;
    public final int discountPercent;
    public final long discountCeiling;
    /**
     * Stored as given: nothing here derives it from originalPrice, discountPercent or
     * discountCeiling, so keeping the four consistent is left to whoever builds the item.
     */
    public final long finalPrice;

    public ClubCartItem(int shopProductId, int productId,
                        String productTitle, int shopId,
                        String shopName, String shopPhone,
                        String shopAddress, long originalPrice,
                        int discountPercent, long discountCeiling,
                        long finalPrice) {
        NullChecks.checkNotNull("productTitle", productTitle);
        NullChecks.checkNotNull("shopName", shopName);
        NullChecks.checkNotNull("shopPhone", shopPhone);
        NullChecks.checkNotNull("shopAddress", shopAddress);

        this.shopProductId = shopProductId;
        this.productId = productId;
        this.productTitle = productTitle;
        this.shopId = shopId;
        this.shopName = shopName;
        this.shopPhone = shopPhone;
        this.shopAddress = shopAddress;
        this.originalPrice = originalPrice;
        this.discountPercent = discountPercent;
        this.discountCeiling = discountCeiling;
        this.finalPrice = finalPrice;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ClubCartItem)) {
            return false;
        } else {
            ClubCartItem that = (ClubCartItem) other;
            // Fields are checked in declaration order, and the first one that differs returns
            // false; strings go through NullChecks.areEqual, primitives through !=.
            if (this.shopProductId != that.shopProductId) {
                return false;
            } else if (this.productId != that.productId) {
                return false;
            } else if (!NullChecks.areEqual(this.productTitle, that.productTitle)) {
                return false;
            } else if (this.shopId != that.shopId) {
                return false;
            } else if (!NullChecks.areEqual(this.shopName, that.shopName)) {
                return false;
            } else if (!NullChecks.areEqual(this.shopPhone, that.shopPhone)) {
                return false;
            } else if (!NullChecks.areEqual(this.shopAddress, that.shopAddress)) {
                return false;
            } else if (this.originalPrice != that.originalPrice) {
                return false;
            } else if (this.discountPercent != that.discountPercent) {
                return false;
            } else if (this.discountCeiling != that.discountCeiling) {
                return false;
            } else {
                return this.finalPrice == that.finalPrice;
            }
        }
    }

    public int hashCode() {
        int result = this.shopProductId;
        int productId = this.productId;
        // Each step multiplies the running value by 31 before adding the next field, the same
        // scheme as Chat.hashCode; overflow wraps silently in int arithmetic.
        result = (result * 31 + productId) * 31;
        String productTitle = this.productTitle;
        result = (result + productTitle.hashCode()) * 31;
        result = (result + this.shopId) * 31;
        String shopName = this.shopName;
        result = (result + shopName.hashCode()) * 31;
        String shopPhone = this.shopPhone;
        result = (result + shopPhone.hashCode()) * 31;
        String shopAddress = this.shopAddress;
        long originalPrice = this.originalPrice;
        // Long fields fold their high and low halves by xor. For example, originalPrice 5000000000
        // (0x12A05F200) gives 0x2A05F200 ^ 1 = 0x2A05F201, a price of 100 stays 100, and -1 folds
        // to 0.
        int longHash = (int) (originalPrice ^ originalPrice >>> 32);
        // shopAddress's hash enters here, after shopPhone, keeping the field order of equals.
        int total = (((result + shopAddress.hashCode()) * 31 + longHash) * 31 + this.discountPercent) * 31;
        long discountCeiling = this.discountCeiling;
        longHash = (int) (discountCeiling ^ discountCeiling >>> 32);
        total = (total + longHash) * 31;
        long finalPrice = this.finalPrice;
        longHash = (int) (finalPrice ^ finalPrice >>> 32);
        return total + longHash;
    }

    /**
     * Copies every field to a local and appends them in declaration order as name=value pairs.
     */
    public String toString() {
        int shopProductId = this.shopProductId;
        int productId = this.productId;
        String productTitle = this.productTitle;
        int shopId = this.shopId;
        String shopName = this.shopName;
        String shopPhone = this.shopPhone;
        String shopAddress = this.shopAddress;
        long originalPrice = this.originalPrice;
        int discountPercent = this.discountPercent;
        long discountCeiling = this.discountCeiling;
        long finalPrice = this.finalPrice;
        StringBuilder builder = new StringBuilder();
        builder.append("ClubCartItem(shopProductId=");
        builder.append(shopProductId);
        builder.append(", productId=");
        builder.append(productId);
        builder.append(", productTitle=");
        builder.append(productTitle);
        builder.append(", shopId=");
        builder.append(shopId);
        builder.append(", shopName=");
        builder.append(shopName);
        builder.append(", shopPhone=");
        builder.append(shopPhone);
        builder.append(", shopAddress=");
        builder.append(shopAddress);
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
}
