/*
 * Writes nullable metadata as an outer presence flag, then each of its two optional ints as its
 * own flag-and-value pair, and create reads them back in the same order.
 */
package co.dorbetor.data.parcelers

import android.os.Parcel
import co.dorbetor.data.entities.badges.Metadata
import kotlinx.parcelize.Parceler

internal object MetadataParceler : Parceler<Metadata?> {
    override fun create(parcel: Parcel): Metadata? {
        val nullFlag = parcel.readInt()
        return if (nullFlag != 0) {
            Metadata(
                doses = parcel.readNullable { parcel.readInt() },
                received = parcel.readNullable { parcel.readInt() }
            )
        } else {
            null
        }
    }

    override fun Metadata?.write(parcel: Parcel, flags: Int) {
        if (this != null) {
            parcel.writeInt(1)
            // For example, doses 3 and received null write 1, 1, 3, 0.
            doses?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)

            received?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
        } else {
            parcel.writeInt(0)
        }
    }
}
