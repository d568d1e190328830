/*
 * Immutable reward plan record with ids, dates and hours as strings, numeric codes, a list of
 * condition entries and station data, passed between Android components as a Parcelable. The full
 * constructor null-checks its ten string arguments and stores all thirty-two values. A second
 * constructor reads a bit mask, substitutes defaults for the last eight values, and then delegates
 * to the full one. writeToParcel sends every field in a fixed order, with the conditions list
 * written as a count followed by each element's own data, and CREATOR is the Creator Android uses
 * to rebuild instances. equals and hashCode cover all thirty-two fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.checks.NullChecks;

public final class RewardPlanModel implements Parcelable {

    public final int id;
    public final int rewardPlanId;
    public final int companyId;
    public final int driverId;
    public final int counter;
    public final int rewardPlanConditionId;
    @NotNull
    public final String saveDate;
    public final int rewardPlanTemplateId;
    @NotNull
    public final String rewardPlanName;
    public final int rewardPlanArchive;
    @NotNull
    public final String startDate;
    @NotNull
    public final String finishDate;
    @NotNull
    public final String effectiveHourStart;
    @NotNull
    public final String effectiveHourFinish;
    public final int status;
    public final int carClassId;
    public final int scopeId;
    @NotNull
    public final String description;
    @NotNull
    public final String scopeName;
    public final int type;
    public final int condition;
    public final int reward;
    @NotNull
    public final String typeName;
    /**
     * Elements must be RewardCondition instances, because writeToParcel casts each one. ArrayList
     * hashes by content, so changing the list after construction changes this model's hashCode and
     * equality, which breaks lookups in any hash set holding it.
     */
    @NotNull
    public final ArrayList conditions;
    public final int dayReferred;
    public final boolean isReferral;
    public final int rewardType;
    public final int rewardAmountForm;
    public final int recurringCondition;
    public final int stationCode;
    @NotNull
    public final String stationName;
    public final int stationPosition;
    /**
     * Android locates the Creator through this public static field named CREATOR when unparceling.
     * The read order it follows must match writeToParcel exactly.
     */
    @NotNull
    public static final Parcelable.Creator<RewardPlanModel> CREATOR = new android.support.v4.media.session.SharedParcelableCreator(27);

    /**
     * Keeps the conditions list by reference, not as a copy, so later changes the caller makes to
     * that list show up in this model.
     */
    public RewardPlanModel(int id,
            int rewardPlanId,
            int companyId,
            int driverId,
            int counter,
            int rewardPlanConditionId,
            @NotNull String saveDate,
            int rewardPlanTemplateId,
            @NotNull String rewardPlanName,
            int rewardPlanArchive,
            @NotNull String startDate,
            @NotNull String finishDate,
            @NotNull String effectiveHourStart,
            @NotNull String effectiveHourFinish,
            int status,
            int carClassId,
            int scopeId,
            @NotNull String description,
            @NotNull String scopeName,
            int type,
            int condition,
            int reward,
            @NotNull String typeName,
            @NotNull ArrayList conditions,
            int dayReferred,
            boolean isReferral,
            int rewardType,
            int rewardAmountForm,
            int recurringCondition,
            int stationCode,
            @NotNull String stationName,
            int stationPosition) {
        // Every check runs before any assignment, so a null string throws before the instance is
        // built.
        NullChecks.checkNotNull("saveDate", saveDate);
        NullChecks.checkNotNull("rewardPlanName", rewardPlanName);
        NullChecks.checkNotNull("startDate", startDate);
        NullChecks.checkNotNull("finishDate", finishDate);
        NullChecks.checkNotNull("effectiveHourStart", effectiveHourStart);
        NullChecks.checkNotNull("effectiveHourFinish", effectiveHourFinish);
        NullChecks.checkNotNull("description", description);
        NullChecks.checkNotNull("scopeName", scopeName);
        NullChecks.checkNotNull("typeName", typeName);
        NullChecks.checkNotNull("stationName", stationName);

        this.id = id;
        this.rewardPlanId = rewardPlanId;
        this.companyId = companyId;
        this.driverId = driverId;
        this.counter = counter;
        this.rewardPlanConditionId = rewardPlanConditionId;
        this.saveDate = saveDate;
        this.rewardPlanTemplateId = rewardPlanTemplateId;
        this.rewardPlanName = rewardPlanName;
        this.rewardPlanArchive = rewardPlanArchive;
        this.startDate = startDate;
        this.finishDate = finishDate;
        this.effectiveHourStart = effectiveHourStart;
        this.effectiveHourFinish = effectiveHourFinish;
        this.status = status;
        this.carClassId = carClassId;
        this.scopeId = scopeId;
        this.description = description;
        this.scopeName = scopeName;
        this.type = type;
        this.condition = condition;
        this.reward = reward;
        this.typeName = typeName;
        this.conditions = conditions;
        this.dayReferred = dayReferred;
        this.isReferral = isReferral;
        this.rewardType = rewardType;
        this.rewardAmountForm = rewardAmountForm;
        this.recurringCondition = recurringCondition;
        this.stationCode = stationCode;
        this.stationName = stationName;
        this.stationPosition = stationPosition;
    }

    // Set bits in defaultsMask replace the matching trailing arguments with their defaults;
    // isReferral has no argument and is true unless its bit is set.
    public RewardPlanModel(int id,
            int rewardPlanId,
            int companyId,
            int driverId,
            int counter,
            int rewardPlanConditionId,
            String saveDate,
            int rewardPlanTemplateId,
            String rewardPlanName,
            int rewardPlanArchive,
            String startDate,
            String finishDate,
            String effectiveHourStart,
            String effectiveHourFinish,
            int status,
            int carClassId,
            int scopeId,
            String description,
            String scopeName,
            int type,
            int condition,
            int reward,
            String typeName,
            ArrayList conditions,
            int dayReferred,
            int rewardType,
            int rewardAmountForm,
            int recurringCondition,
            int stationCode,
            String stationName,
            int stationPosition,
            int defaultsMask) {
        // The default bits are the high bits 24 to 31, one per trailing value in parameter order,
        // from dayReferred on bit 24 up to stationPosition on bit 31 (Integer.MIN_VALUE, the sign
        // bit); lower bits are ignored. Example: mask 50331648 sets bits 24 and 25, giving
        // dayReferred 0 and isReferral false while every other value passes through. The call
        // reaches the full constructor, so a null stationName passes its null check only when bit
        // 30 is set.
        this(id, rewardPlanId, companyId, driverId, counter, rewardPlanConditionId, saveDate, rewardPlanTemplateId,
                rewardPlanName, rewardPlanArchive,
                startDate, finishDate, effectiveHourStart, effectiveHourFinish, status, carClassId, scopeId,
                description, scopeName, type,
                condition, reward, typeName, conditions,
                (defaultsMask & 16777216) != 0 ? 0 : dayReferred,
                (defaultsMask & 33554432) == 0,
                (defaultsMask & 67108864) != 0 ? 0 : rewardType,
                (defaultsMask & 134217728) != 0 ? 0 : rewardAmountForm,
                (defaultsMask & 268435456) != 0 ? 0 : recurringCondition,
                (defaultsMask & 536870912) != 0 ? 0 : stationCode,
                (defaultsMask & 1073741824) != 0 ? "" : stationName,
                (defaultsMask & Integer.MIN_VALUE) != 0 ? 0 : stationPosition);
    }

    @Override
    public final int describeContents() {
        // Zero declares that the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel dest, int flags) {
        // Fails before writing anything, so a null destination never receives a partial record.
        NullChecks.checkNotNull("dest", dest);
        // This write sequence is the parcel layout. Adding, removing or reordering a field here
        // needs the same change on the read side, or every later value is read at the wrong
        // position.
        dest.writeInt(this.id);
        dest.writeInt(this.rewardPlanId);
        dest.writeInt(this.companyId);
        dest.writeInt(this.driverId);
        dest.writeInt(this.counter);
        dest.writeInt(this.rewardPlanConditionId);
        dest.writeString(this.saveDate);
        dest.writeInt(this.rewardPlanTemplateId);
        dest.writeString(this.rewardPlanName);
        dest.writeInt(this.rewardPlanArchive);
        dest.writeString(this.startDate);
        dest.writeString(this.finishDate);
        dest.writeString(this.effectiveHourStart);
        dest.writeString(this.effectiveHourFinish);
        dest.writeInt(this.status);
        dest.writeInt(this.carClassId);
        dest.writeInt(this.scopeId);
        dest.writeString(this.description);
        dest.writeString(this.scopeName);
        dest.writeInt(this.type);
        dest.writeInt(this.condition);
        dest.writeInt(this.reward);
        dest.writeString(this.typeName);
        List conditions = this.conditions;
        // The count comes first so a reader knows how many entries follow; an empty list writes 0
        // and nothing else.
        dest.writeInt(conditions.size());
        Iterator iterator = conditions.iterator();

        // Each element writes its own data with the same flags. An element of another type throws
        // ClassCastException, leaving the parcel partly written.
        while (iterator.hasNext()) {
            ((RewardCondition) iterator.next()).writeToParcel(dest, flags);
        }

        dest.writeInt(this.dayReferred);
        // Written as an int, and the nested conditional reduces to 1 for true and 0 for false.
        dest.writeInt((this.isReferral ? 1 : 0) != 0 ? 1 : 0);
        dest.writeInt(this.rewardType);
        dest.writeInt(this.rewardAmountForm);
        dest.writeInt(this.recurringCondition);
        dest.writeInt(this.stationCode);
        // Strings and ints are written with separate Parcel calls, so their types must line up on
        // the read side as well as their order.
        dest.writeString(this.stationName);
        dest.writeInt(this.stationPosition);
    }

    @NotNull
    @Override
    public final String toString() {
        // The conditions list prints through its own toString, which includes each element's
        // toString.
        return "RewardPlanModel(id=" + this.id + ", rewardPlanId=" + this.rewardPlanId + ", companyId=" + this.companyId + ", driverId=" + this.driverId + ", counter=" + this.counter + ", rewardPlanConditionId=" + this.rewardPlanConditionId + ", saveDate=" + this.saveDate + ", rewardPlanTemplateId=" + this.rewardPlanTemplateId + ", rewardPlanName=" + this.rewardPlanName + ", rewardPlanArchive=" + this.rewardPlanArchive + ", startDate=" + this.startDate + ", finishDate=" + this.finishDate + ", effectiveHourStart=" + this.effectiveHourStart + ", effectiveHourFinish=" + this.effectiveHourFinish + ", status=" + this.status + ", carClassId=" + this.carClassId + ", scopeId=" + this.scopeId + ", description=" + this.description + ", scopeName=" + this.scopeName + ", type=" + this.type + ", condition=" + this.condition + ", reward=" + this.reward + ", typeName=" + this.typeName + ", conditions=" + this.conditions + ", dayReferred=" + this.dayReferred + ", isReferral=" + this.isReferral + ", rewardType=" + this.rewardType + ", rewardAmountForm=" + this.rewardAmountForm + ", recurringCondition=" + this.recurringCondition + ", stationCode=" + this.stationCode + ", stationName=" + this.stationName + ", stationPosition=" + this.stationPosition + ")";
    }

    @Override
    public final int hashCode() {
        // The same 31-based fold as the other models. Strings and the list add their own hashCode
        // values, and isReferral adds 1231 for true and 1237 for false, the same values
        // Boolean.hashCode gives. Overflow wraps silently.
        return ((((((((((((((((((((((((((((((this.id * 31
                + this.rewardPlanId) * 31
                + this.companyId) * 31
                + this.driverId) * 31
                + this.counter) * 31
                + this.rewardPlanConditionId) * 31
                + this.saveDate.hashCode()) * 31
                + this.rewardPlanTemplateId) * 31
                + this.rewardPlanName.hashCode()) * 31
                + this.rewardPlanArchive) * 31
                + this.startDate.hashCode()) * 31
                + this.finishDate.hashCode()) * 31
                + this.effectiveHourStart.hashCode()) * 31
                + this.effectiveHourFinish.hashCode()) * 31
                + this.status) * 31
                + this.carClassId) * 31
                + this.scopeId) * 31
                + this.description.hashCode()) * 31
                + this.scopeName.hashCode()) * 31
                + this.type) * 31
                + this.condition) * 31
                + this.reward) * 31
                + this.typeName.hashCode()) * 31
                + this.conditions.hashCode()) * 31
                + this.dayReferred) * 31
                + (this.isReferral ? 1231 : 1237)) * 31
                + this.rewardType) * 31
                + this.rewardAmountForm) * 31
                + this.recurringCondition) * 31
                + this.stationCode) * 31
                + this.stationName.hashCode()) * 31
                + this.stationPosition;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // Identity returns true at once, before any field comparison.
        if (this != other) {
            if (other instanceof RewardPlanModel) {
                RewardPlanModel model = (RewardPlanModel) other;
                // Checks fields in declaration order and stops at the first mismatch. It uses
                // exactly the fields hashCode uses, so models that compare equal also hash equal.
                if (this.id == model.id
                        && this.rewardPlanId == model.rewardPlanId
                        && this.companyId == model.companyId
                        && this.driverId == model.driverId
                        && this.counter == model.counter
                        && this.rewardPlanConditionId == model.rewardPlanConditionId
                        && NullChecks.areEqual(this.saveDate, model.saveDate)
                        && this.rewardPlanTemplateId == model.rewardPlanTemplateId
                        && NullChecks.areEqual(this.rewardPlanName, model.rewardPlanName)
                        && this.rewardPlanArchive == model.rewardPlanArchive
                        && NullChecks.areEqual(this.startDate, model.startDate)
                        && NullChecks.areEqual(this.finishDate, model.finishDate)
                        && NullChecks.areEqual(this.effectiveHourStart, model.effectiveHourStart)
                        && NullChecks.areEqual(this.effectiveHourFinish, model.effectiveHourFinish)
                        && this.status == model.status
                        && this.carClassId == model.carClassId
                        && this.scopeId == model.scopeId
                        && NullChecks.areEqual(this.description, model.description)
                        && NullChecks.areEqual(this.scopeName, model.scopeName)
                        && this.type == model.type
                        && this.condition == model.condition
                        && this.reward == model.reward
                        && NullChecks.areEqual(this.typeName, model.typeName)
                        && NullChecks.areEqual(this.conditions, model.conditions)
                        && this.dayReferred == model.dayReferred
                        && this.isReferral == model.isReferral
                        && this.rewardType == model.rewardType
                        && this.rewardAmountForm == model.rewardAmountForm
                        && this.recurringCondition == model.recurringCondition
                        && this.stationCode == model.stationCode
                        && NullChecks.areEqual(this.stationName, model.stationName)
                        && this.stationPosition == model.stationPosition) {
                    return true;
                }
            }

            // Reached for null, for any non-RewardPlanModel object, or when any field differs.
            return false;
        } else {
            return true;
        }
    }
}
