/*
 * Writes title, id and description in that order and reads them back in the same order; any change
 * must be made on both sides.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/** A support (help) category from the support content response; passed to ShimmerListFragment as its "model" argument. */
data class HelpCategory(@JvmField val title: String, @JvmField val id: Int, @JvmField val description: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(id)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HelpCategory> {
            // !! makes a null string from the parcel fail with a NullPointerException instead of
            // building a category.
            override fun createFromParcel(source: Parcel) = HelpCategory(source.readString()!!, source.readInt(), source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<HelpCategory>(size)
        }
    }
}
