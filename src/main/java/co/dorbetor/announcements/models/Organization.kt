/*
 * Identifies an organization by name and uid, defaulting uid to a random UUID.
 */
package co.dorbetor.announcements.models

import java.util.UUID

data class Organization(
    val uid: String = UUID.randomUUID().toString(),
    val name: String
)
