/*
 * Holds an organisation and one of its locations, plus a primary flag. It flattens them to an
 * Android parcel as four strings and then an int, and the reading constructor takes them back in
 * the same order.
 */
package co.dorbetor.data.resultentities

import android.os.Parcel
import android.os.Parcelable

data class LocationItem(val orgUid: String, val orgName: String, val locationUid: String, val locationName: String, val primary: Boolean) :
    Parcelable{
    /**
     * Every string is read with a non-null assertion, so a null in the parcel throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeString(orgUid)
        writeString(orgName)
        writeString(locationUid)
        writeString(locationName)
        // The primary flag is written as 1 or 0.
        writeInt(if (primary) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LocationItem> {
        override fun createFromParcel(parcel: Parcel): LocationItem {
            return LocationItem(parcel)
        }

        override fun newArray(size: Int): Array<LocationItem?> {
            return arrayOfNulls(size)
        }
    }

}
