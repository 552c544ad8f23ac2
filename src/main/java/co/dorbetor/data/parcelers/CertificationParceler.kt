/*
 * Serialises one certification field by field. The optional fields go through the nullable-flag
 * helpers and their own parcelers, and the rest use serializable and string writes. The reads in
 * create must follow the exact order of the writes, or every later field shifts.
 */
package co.dorbetor.data.parcelers

import android.os.Parcel
import co.dorbetor.data.entities.badges.Certification
import co.dorbetor.data.entities.badges.CertificationType
import co.dorbetor.data.entities.badges.ResultStatus
import kotlinx.parcelize.Parceler

internal object CertificationParceler : Parceler<Certification> {
    override fun create(parcel: Parcel): Certification {
        return Certification(
            metadata = parcel.readNullable { MetadataParceler.create(parcel) },
            validTo = parcel.readNullable { DateParceler.create(parcel) },
            validFrom = parcel.readNullable { DateParceler.create(parcel) },
            type = parcel.readSerializable() as CertificationType,
            title = parcel.readString().orEmpty(),
            status = parcel.readSerializable() as ResultStatus,
        )
    }

    override fun Certification.write(parcel: Parcel, flags: Int) {
        parcel.writeNullable(metadata) { with(MetadataParceler) { it.write(parcel, flags) } }
        parcel.writeNullable(validTo) { with(DateParceler) { it.write(parcel, flags) } }
        parcel.writeNullable(validFrom) { with(DateParceler) { it.write(parcel, flags) } }
        parcel.writeSerializable(type)
        parcel.writeString(title)
        parcel.writeSerializable(status)
    }
}
