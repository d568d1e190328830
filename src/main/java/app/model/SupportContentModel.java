/*
 * Immutable support-content record that Android can pass between components as a Parcelable. The
 * constructor passes category, title and content to NullChecks.checkNotNull before assigning
 * anything, then stores all eleven values. equals, hashCode and toString cover the same eleven
 * fields. writeToParcel emits them in a fixed order that the CREATOR has to read back identically.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.a0_2;

import org.jetbrains.annotations.NotNull;

import app.ui.helper.CrashLogger;
import app.checks.NullChecks;

public final class SupportContentModel implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel, and it must
     * read values in exactly the order writeToParcel writes them. ModelCreator gets 0 here, while
     * VehicleActiveRequestDocumentModel uses 1 and VehicleActiveRequestModel uses 2.
     */
    @NotNull
    public static final Parcelable.Creator<SupportContentModel> CREATOR = new ModelCreator(0);
    public final int callSupportAction;
    public final String category;
    public final int categoryId;
    public final int chatBotAction;
    public final String content;
    public final int disLikeCount;
    public final int isNew;
    public final int likeCount;
    public final int supportId;
    public final int supportRequestAction;
    public final String title;

    /**
     * The null checks run before any field is assigned; the eight int parameters need none.
     */
    public SupportContentModel(int supportId, int categoryId, String category, String title, String content, int likeCount, int disLikeCount, int chatBotAction, int callSupportAction, int supportRequestAction, int isNew) {
        NullChecks.checkNotNull("category", category);
        NullChecks.checkNotNull("title", title);
        NullChecks.checkNotNull("content", content);
        this.supportId = supportId;
        this.categoryId = categoryId;
        this.category = category;
        this.title = title;
        this.content = content;
        this.likeCount = likeCount;
        this.disLikeCount = disLikeCount;
        this.chatBotAction = chatBotAction;
        this.callSupportAction = callSupportAction;
        this.supportRequestAction = supportRequestAction;
        this.isNew = isNew;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupportContentModel)) {
            return false;
        }
        SupportContentModel supportContentModel = (SupportContentModel) obj;
        // All eleven fields take part in constructor order, and the first difference
        // short-circuits to false.
        if (this.supportId != supportContentModel.supportId) {
            return false;
        }
        if (this.categoryId != supportContentModel.categoryId) {
            return false;
        }
        if (!NullChecks.areEqual(this.category, supportContentModel.category)) {
            return false;
        }
        if (!NullChecks.areEqual(this.title, supportContentModel.title)) {
            return false;
        }
        if (!NullChecks.areEqual(this.content, supportContentModel.content)) {
            return false;
        }
        if (this.likeCount != supportContentModel.likeCount) {
            return false;
        }
        if (this.disLikeCount != supportContentModel.disLikeCount) {
            return false;
        }
        if (this.chatBotAction != supportContentModel.chatBotAction) {
            return false;
        }
        if (this.callSupportAction != supportContentModel.callSupportAction) {
            return false;
        }
        if (this.supportRequestAction != supportContentModel.supportRequestAction) {
            return false;
        }
        return this.isNew == supportContentModel.isNew;
    }

    @Override
    public final int hashCode() {
        // The first seven fields are folded with the usual multiply-by-31 step. For example,
        // supportId 1 and categoryId 2 give (1*31+2)*31 = 1023 before category is mixed in.
        int hash = ((a0_2.a(a0_2.a(a0_2.a(((this.supportId * 31) + this.categoryId) * 31, 31, this.category), 31, this.title), 31, this.content) + this.likeCount) * 31) + this.disLikeCount;
        // Unrolled, this continues the same chain: hash*31+chatBotAction, then
        // *31+callSupportAction, *31+supportRequestAction and *31+isNew. isNew is therefore the
        // only field added without a following multiplication.
        return this.isNew + ((this.supportRequestAction + ((this.callSupportAction + ((this.chatBotAction + (hash * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        int supportId = this.supportId;
        int categoryId = this.categoryId;
        String category = this.category;
        String title = this.title;
        String content = this.content;
        int likeCount = this.likeCount;
        int disLikeCount = this.disLikeCount;
        int chatBotAction = this.chatBotAction;
        int callSupportAction = this.callSupportAction;
        int supportRequestAction = this.supportRequestAction;
        int isNew = this.isNew;
        // supportId is printed under the label id=.
        StringBuilder builder = CrashLogger.newBuilder(supportId, categoryId, "SupportContentModel(id=", ", categoryId=", ", category=");
        CrashLogger.appendStrings(builder, category, ", title=", title, ", content=");
        CrashLogger.appendStringAndInt(builder, content, ", likeCount=", likeCount, ", disLikeCount=");
        a0_2.h(builder, disLikeCount, ", chatBotAction=", chatBotAction, ", callSupportAction=");
        a0_2.h(builder, callSupportAction, ", supportRequestAction=", supportRequestAction, ", isNew=");
        return CrashLogger.finishWithInt(builder, isNew, ")");
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors, which fits because only ints and
        // strings are written.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes eleven values: two ints, three strings, then six ints. Reordering, adding or
        // dropping a write without the same change on the CREATOR side shifts every later read.
        NullChecks.checkNotNull("dest", parcel);
        parcel.writeInt(this.supportId);
        parcel.writeInt(this.categoryId);
        parcel.writeString(this.category);
        parcel.writeString(this.title);
        parcel.writeString(this.content);
        parcel.writeInt(this.likeCount);
        parcel.writeInt(this.disLikeCount);
        parcel.writeInt(this.chatBotAction);
        parcel.writeInt(this.callSupportAction);
        parcel.writeInt(this.supportRequestAction);
        parcel.writeInt(this.isNew);
    }
}
