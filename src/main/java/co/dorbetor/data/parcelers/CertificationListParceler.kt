/*
 * Reads and writes a list of certifications as an int count followed by each item in
 * CertificationParceler's layout, so create must consume exactly what write produced.
 */
package co.dorbetor.data.parcelers

import android.os.Parcel
import co.dorbetor.data.entities.badges.Certification
import kotlinx.parcelize.Parceler
import okhttp3.internal.toImmutableList

internal object CertificationListParceler : Parceler<List<Certification>> {
    override fun create(parcel: Parcel): List<Certification> {
        val list = mutableListOf<Certification>()

        val size = parcel.readInt()

        // A zero or negative count yields an empty list without reading any items.
        if (size > 0)
            repeat(size) {
                val certification = CertificationParceler.create(parcel)
                list += certification
            }

        return list.toImmutableList()
    }

    override fun List<Certification>.write(parcel: Parcel, flags: Int) {
        parcel.writeInt(size)
        forEach { element ->
            with(CertificationParceler) {
                element.write(parcel, flags)
            }
        }
    }
}
