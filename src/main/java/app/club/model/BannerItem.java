/*
 * Immutable banner record holding an id, a target type, a link, a reference id, an image URL and a
 * sort order, passed between Android components as a Parcelable. The constructor null-checks the
 * three strings. equals and hashCode both cover all six fields, so equal banners hash alike.
 * writeToParcel writes the same six fields in declaration order, and any reader must follow that
 * order.
 */
package app.club.model;

import app.ui.helper.CrashLogger;

import app.checks.NullChecks;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.a0_2;

import org.jetbrains.annotations.NotNull;

import app.model.ModelCreator;

public final class BannerItem implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<BannerItem> CREATOR = new ModelCreator(12);
    public final int bannerId;

    @NotNull
    public final String targetType;

    @NotNull
    public final String link;

    public final int refId;

    @NotNull
    public final String imageUrl;

    public final int sortOrder;

    /**
     * Only the three strings are null-checked, and before any field is set; the ints take any
     * value, including zero or negatives.
     */
    public BannerItem(int bannerId, @NotNull String targetType, @NotNull String link, int refId, @NotNull String imageUrl, int sortOrder) {
        NullChecks.checkParameter("targetType", targetType);
        NullChecks.checkParameter("link", link);
        NullChecks.checkParameter("imageUrl", imageUrl);
        this.bannerId = bannerId;
        this.targetType = targetType;
        this.link = link;
        this.refId = refId;
        this.imageUrl = imageUrl;
        this.sortOrder = sortOrder;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof BannerItem)) return false;
        BannerItem item = (BannerItem) object;
        if (this.bannerId != item.bannerId) return false;
        if (!NullChecks.areEqual(targetType, item.targetType)) return false;
        if (!NullChecks.areEqual(link, item.link)) return false;
        if (refId != item.refId) return false;
        if (!NullChecks.areEqual(imageUrl, item.imageUrl)) return false;
        return sortOrder == item.sortOrder;
    }

    @Override
    public final int hashCode() {
        // Uses the same six fields that equals compares, so two equal banners always give the same
        // hash.
        return a0_2.a((a0_2.a(a0_2.a(this.bannerId * 31, 31, targetType), 31, link) + refId) * 31, 31, imageUrl) + sortOrder;
    }

    @NotNull
    @Override
    public final String toString() {
        // The text is labelled ClubBannerModel rather than BannerItem, so that prefix is what
        // shows up in logs.
        StringBuilder builder = new StringBuilder("ClubBannerModel(id=");
        builder.append(bannerId);
        builder.append(", targetType=");
        builder.append(targetType);
        builder.append(", link=");
        CrashLogger.appendTextAndNumber(builder, link, ", refId=", refId, ", imageUrl=");
        builder.append(imageUrl);
        builder.append(", sortOrder=");
        builder.append(sortOrder);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(@NotNull Parcel parcel, int i) {
        NullChecks.checkParameter("dest", parcel);
        // The write order is the wire format: int, string, string, int, string, int. A reader that
        // reads them back in another order mixes up the fields.
        parcel.writeInt(this.bannerId);
        parcel.writeString(targetType);
        parcel.writeString(link);
        parcel.writeInt(refId);
        parcel.writeString(imageUrl);
        parcel.writeInt(sortOrder);
    }
}
