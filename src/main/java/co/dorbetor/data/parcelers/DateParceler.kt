/*
 * Stores a nullable date as a presence flag, 1 or 0, followed by its epoch milliseconds when
 * present.
 */
package co.dorbetor.data.parcelers

import android.os.Parcel
import java.util.Date
import kotlinx.parcelize.Parceler

internal object DateParceler : Parceler<Date?> {
    override fun create(parcel: Parcel): Date? {
        val nullFlag = parcel.readInt()
        // takeIf skips the long read when the flag is 0 and returns null.
        return parcel.takeIf { nullFlag != 0 }?.readLong()?.let(::Date)
    }

    override fun Date?.write(parcel: Parcel, flags: Int) {
        this?.let {
            parcel.writeInt(1)
            parcel.writeLong(it.time)
        } ?: parcel.writeInt(0)
    }
}
