/*
 * Parcels exactly the five constructor values in declaration order and reads them back in the same
 * order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One condition of a reward plan (RewardPlanModel.conditions): for [condition] services (the
 * period) the driver gets [reward] (the value), at most [ceiling] (the cap, 0 for none).
 */
data class RewardCondition(
    @JvmField val id: Int,
    val condition: Int,
    val reward: Int,
    @JvmField val rewardPlanId: Int,
    val ceiling: Int,
) : Parcelable {
    /**
     * Declared in the body, these copies are left out of the data class's equals, hashCode,
     * toString and copy, and are recomputed from the constructor rather than parcelled.
     */
    @JvmField val period: Int = condition
    @JvmField val value: Int = reward
    @JvmField val cap: Int = ceiling

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(condition)
        dest.writeInt(reward)
        dest.writeInt(rewardPlanId)
        dest.writeInt(ceiling)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RewardCondition> {
            override fun createFromParcel(source: Parcel) =
                RewardCondition(source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<RewardCondition>(size)
        }
    }
}
