/*
 * Builds a BadgeDisplay from a Badge: the id comes first and the second positional argument is
 * left null. The colour is derived rather than copied. Each reservation becomes a
 * BadgeReservationDisplay of its location name and reservedOn value. Organization uid, person uid
 * and person type are grouped into one Person.
 */
package co.dorbetor.data.mappers

import co.dorbetor.data.entities.badges.Badge
import co.dorbetor.data.extensions.reservedOn
import co.dorbetor.data.resultentities.BadgeDisplay
import co.dorbetor.data.resultentities.BadgeReservationDisplay
import co.dorbetor.data.resultentities.Person

import javax.inject.Inject

class BadgeMapper @Inject constructor()
    : Mapper<Badge, BadgeDisplay> {

  /**
   * determineColor turns any non-pass status red, whatever colour the badge holds.
   */
  override suspend fun map(from: Badge): BadgeDisplay =
      BadgeDisplay(
          from.id,
          null,
          badgeColor = from.determineColor(),
          compliance = from.compliance,
          reservations = from.reservations.map {
            // There is one display entry per reservation, in the same order; an empty reservation
            // list gives an empty list.
            BadgeReservationDisplay(
                it.locationName,
                it.reservedOn)
          },
          instructions = from.instructions,
          person = Person(
              from.organizationUid,
              from.personUid,
              from.personType),
          badgeStatus = from.badgeStatus,
          title = from.title,
          certifications = from.certifications,
          qrCodeUrl = from.qrCodeUrl
      )
}
