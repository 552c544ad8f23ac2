/*
 * Bundles a UiMessage with a content string for parcelling. The message is written inline before
 * the string, so the reading constructor rebuilds both in that order.
 */
package co.dorbetor.data.resultentities

import android.os.Parcel
import android.os.Parcelable

data class MessageStorage(val msg: UiMessage,val content: String) : Parcelable{
    /**
     * Decodes msg directly through UiMessage.CREATOR, because writeToParcel stores it without a
     * class marker.
     */
    constructor(parcel: Parcel) : this(
        UiMessage.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        msg.writeToParcel(parcel,flags)
        writeString(content)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MessageStorage> {
        override fun createFromParcel(parcel: Parcel): MessageStorage {
            return MessageStorage(parcel)
        }

        override fun newArray(size: Int): Array<MessageStorage?> {
            return arrayOfNulls(size)
        }
    }
}
