/*
 * Holds one email address as a single-field value type.
 */
package co.dorbetor.data.entities

data class EmailLink(
    val email: String
)
