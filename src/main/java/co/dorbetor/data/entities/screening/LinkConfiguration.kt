/*
 * A link given as a display title and its URL string.
 */
package co.dorbetor.data.entities.screening

data class LinkConfiguration(
    val title: String,
    val url: String
)
