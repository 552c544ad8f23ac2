/*
 * Describes an intent status as a uid, a display name, a category, a type and a location
 * requirement. It is flattened to a parcel as four strings and then an int. The reading
 * constructor mirrors that order. CREATOR is exposed as a static field so the Android parcel
 * machinery can find it, and IntentRequestItem calls it to rebuild this object.
 */
package co.dorbetor.data.resultentities

import android.os.Parcel
import android.os.Parcelable
import co.dorbetor.data.entities.intents.IntentCategory
import co.dorbetor.data.entities.intents.IntentCategoryType

data class IntentStatusItem(val uid: String, val name: String, val category: IntentCategory, val type: IntentCategoryType, val requiresLocation: Boolean) : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        IntentCategory.valueOf(parcel.readString()!!),
        IntentCategoryType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeString(uid)
        writeString(name)
        writeString(category.name)
        writeString(type.name)
        writeInt(if (requiresLocation) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntentStatusItem> = object : Parcelable.Creator<IntentStatusItem> {
            override fun createFromParcel(parcel: Parcel): IntentStatusItem {
                return IntentStatusItem(parcel)
            }

            override fun newArray(size: Int): Array<IntentStatusItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Shared default instance with blank uid and name, category none, type Not_Working and no
         * location requirement.
         */
        val Empty = IntentStatusItem("","",IntentCategory.none,IntentCategoryType.Not_Working,false)
    }

}
