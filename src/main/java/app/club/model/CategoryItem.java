/*
 * Immutable category record (id, name, icon, image URL, sort order) passed between Android
 * components as a Parcelable. The constructor null-checks the strings, equals and hashCode both
 * use all five fields, and writeToParcel writes them in declaration order.
 */
package app.club.model;

import app.ui.helper.CrashLogger;

import app.checks.NullChecks;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.a0_2;

import org.jetbrains.annotations.NotNull;

import app.model.ModelCreator;

public final class CategoryItem implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<CategoryItem> CREATOR = new ModelCreator(13);

    public final int categoryId;

    @NotNull
    public final String name;

    @NotNull
    public final String icon;

    @NotNull
    public final String imageUrl;

    public final int sortOrder;

    /**
     * Arguments arrive as id, sortOrder, then the three strings, which differs from both the field
     * order and the parcel order. Callers passing positional values must put sortOrder second.
     * Only the strings are null-checked.
     */
    public CategoryItem(int categoryId, int sortOrder, @NotNull String name, @NotNull String icon, @NotNull String imageUrl) {
        NullChecks.checkParameter("name", name);
        NullChecks.checkParameter("icon", icon);
        NullChecks.checkParameter("imageUrl", imageUrl);
        this.categoryId = categoryId;
        this.name = name;
        this.icon = icon;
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
        if (!(object instanceof CategoryItem)) return false;
        CategoryItem item = (CategoryItem) object;
        if (categoryId != item.categoryId) return false;
        if (!NullChecks.areEqual(name, item.name)) return false;
        if (!NullChecks.areEqual(icon, item.icon)) return false;
        if (!NullChecks.areEqual(imageUrl, item.imageUrl)) return false;
        return sortOrder == item.sortOrder;
    }

    @Override
    public final int hashCode() {
        // Built from the same five fields that equals checks, so equal categories always hash
        // alike.
        return a0_2.a(a0_2.a(a0_2.a(categoryId * 31, 31, name), 31, icon), 31, imageUrl) + sortOrder;
    }

    @NotNull
    @Override
    public final String toString() {
        // The output is labelled ClubCategoryModel and is finished with the sort order followed by
        // ")".
        StringBuilder builder = new StringBuilder("ClubCategoryModel(id=");
        builder.append(categoryId);
        builder.append(", name=");
        builder.append(name);
        builder.append(", icon=");
        CrashLogger.appendTexts(builder, icon, ", imageUrl=", imageUrl, ", sortOrder=");
        return CrashLogger.finishWithNumber(builder, sortOrder, ")");
    }

    @Override
    public final void writeToParcel(@NotNull Parcel parcel, int i) {
        NullChecks.checkParameter("dest", parcel);
        // Writes int, string, string, string, int. This sequence, not the constructor's argument
        // order, is what a reader of the parcel must follow.
        parcel.writeInt(this.categoryId);
        parcel.writeString(name);
        parcel.writeString(icon);
        parcel.writeString(imageUrl);
        parcel.writeInt(sortOrder);
    }
}
