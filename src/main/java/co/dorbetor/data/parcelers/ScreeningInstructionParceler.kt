/*
 * Parcels a nullable screening instruction behind a presence flag, followed by its result as a
 * serializable value and three strings.
 */
package co.dorbetor.data.parcelers

import android.os.Parcel
import co.dorbetor.data.entities.ResultType
import co.dorbetor.data.entities.badges.ScreeningInstruction
import kotlinx.parcelize.Parceler

internal object ScreeningInstructionParceler : Parceler<ScreeningInstruction?> {
    override fun create(parcel: Parcel): ScreeningInstruction? {
        val nullFlag = parcel.readInt()
        return if (nullFlag != 0) {
            // Reads follow the write order of result, subTitle, title, content. Swapping any two
            // strings would mislabel them, since they share a type and nothing would fail.
            ScreeningInstruction(
                result = parcel.readSerializable() as ResultType,
                subTitle = parcel.readString().orEmpty(),
                title = parcel.readString().orEmpty(),
                content = parcel.readString().orEmpty()
            )
        } else {
            null
        }
    }

    override fun ScreeningInstruction?.write(parcel: Parcel, flags: Int) {
        if (this != null) {
            parcel.writeInt(1)
            parcel.writeSerializable(result)
            parcel.writeString(subTitle)
            parcel.writeString(title)
            parcel.writeString(content)
        } else {
            parcel.writeInt(0)
        }
    }
}
