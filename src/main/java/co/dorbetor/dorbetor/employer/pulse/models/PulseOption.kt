/*
 * Option model made Parcelable by hand, writing its five fields in one fixed order that
 * createFromParcel reads back.
 */
package co.dorbetor.dorbetor.employer.pulse.models

import android.os.Parcel
import android.os.Parcelable

data class PulseOption(val id: Int, val title: String, val descriptor: String, val color: Int, val selected: Boolean = false): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(descriptor)
        parcel.writeInt(color)
        // Stored as 1 for selected, 0 otherwise; read back as non-zero means true.
        parcel.writeInt(if (selected) {1} else {0})
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PulseOption> {
        override fun createFromParcel(parcel: Parcel): PulseOption {
            // Reads must match writeToParcel's order exactly; the !! throws if a null string was
            // written.
            return PulseOption(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PulseOption?> {
            return arrayOfNulls(size)
        }
    }
}
