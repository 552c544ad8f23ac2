/*
 * Abstraction for where badge data comes from, delivered as one response.
 */
package co.dorbetor.data.repositories.badges

import co.dorbetor.data.entities.badges.BadgeResponse

interface BadgeSource {

  suspend fun getBadges(): BadgeResponse
}
