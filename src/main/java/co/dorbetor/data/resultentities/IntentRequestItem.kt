/*
 * Carries one intent request across Android parcels: a status, an optional location uid, a date
 * and a removable flag. The nested status is written inline, so the reading constructor must take
 * the fields in the same order.
 */
package co.dorbetor.data.resultentities

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class IntentRequestItem(val status: IntentStatusItem,val locationUid: String?, val date: Date, val canBeRemoved: Boolean = true) : Parcelable{
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side
     * misaligns every later read.
     */
    constructor(parcel: Parcel) : this(
        IntentStatusItem.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readSerializable() as Date,
        parcel.readInt() != 0
    )



    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        status.writeToParcel(parcel,flags)
        // locationUid may be null, so it is written and read back without any non-null assertion.
        writeString(locationUid)
        writeSerializable(date)
        // Booleans travel as an int, 1 or 0; reading treats any nonzero value as true.
        writeInt(if (canBeRemoved) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IntentRequestItem> {
        override fun createFromParcel(parcel: Parcel): IntentRequestItem {
            return IntentRequestItem(parcel)
        }

        override fun newArray(size: Int): Array<IntentRequestItem?> {
            return arrayOfNulls(size)
        }
    }

}
