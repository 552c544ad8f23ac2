/*
 * Holds a badge's display data and derives screening and instruction flags from it for the UI. It
 * is Parcelable so it can be passed between Android components, with custom parcelers for the
 * instructions and certification list.
 */
package co.dorbetor.data.resultentities

import android.os.Parcelable

import co.dorbetor.data.entities.badges.BadgeColor
import co.dorbetor.data.entities.badges.Certification
import co.dorbetor.data.entities.badges.CertificationType
import co.dorbetor.data.entities.badges.ResultStatus
import co.dorbetor.data.entities.badges.ScreeningInstruction
import co.dorbetor.data.parcelers.CertificationListParceler
import co.dorbetor.data.parcelers.ScreeningInstructionParceler

import java.util.Date

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
data class BadgeDisplay(
        val id: Long,
        val companyLogoUri: String?,
        val compliance: String?,
        val reservations: List<BadgeReservationDisplay>,
        @TypeParceler<ScreeningInstruction?, ScreeningInstructionParceler>
        val instructions: ScreeningInstruction?,
        val person: Person,
        val badgeStatus: ResultStatus,
        val badgeColor: BadgeColor,
        val title: String,
        @TypeParceler<List<Certification>, CertificationListParceler>
        val certifications: List<Certification>,
        val qrCodeUrl: String
): Parcelable {
        // Screening is required when the screening certification is expired or has no complete validity range
        fun isScreeningRequired(): Boolean = certifications.firstOrNull{
                // Only the first screening certification is checked. With no screening
                // certification, the result is false rather than required. A screening
                // certification with an expired status, or one missing either date, yields true.
                it.type == CertificationType.screening
        }?.let {
                (it.status == ResultStatus.expired || it.validTo == null || it.validFrom == null)
        } ?: false

        /**
         * Returns null in two cases: when there is no screening certification, and when that
         * certification has no end date.
         */
        fun screeningValidTo(): Date? = certifications.firstOrNull{
                it.type == CertificationType.screening
        }?.validTo

        /**
         * A badge without instructions never requires on-site screening.
         */
        fun requiresOnSiteScreening(): Boolean = instructions?.requiresOnSiteScreening() ?: false

        /**
         * A badge without instructions never counts as a failure.
         */
        fun isFailure(): Boolean = instructions?.isFailure ?: false

}
