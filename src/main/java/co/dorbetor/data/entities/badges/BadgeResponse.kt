/*
 * Wraps the badge list that sits under a top-level badges key.
 */
package co.dorbetor.data.entities.badges

data class BadgeResponse(
    val badges: List<Badge>
)
