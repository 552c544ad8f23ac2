/*
 * Holds three string identifiers and makes them Parcelable, so they can be passed between Android
 * components. The fields are written and read back in the same fixed order.
 */
package co.dorbetor.data.resultentities

import android.os.Parcel
import android.os.Parcelable

data class Person(
    val orgUid: String,
    val personUid: String,
    val personType: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orgUid)
        parcel.writeString(personUid)
        parcel.writeString(personType)
    }

    companion object CREATOR: Parcelable.Creator<Person> {
        /**
         * Reads must follow the order used in writeToParcel. A null string here throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) =
            Person(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<Person?> {
            return arrayOfNulls(size)
        }
    }
}
