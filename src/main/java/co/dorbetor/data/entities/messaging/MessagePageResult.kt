/*
 * A paged message response holding page links, with messages defaulting to empty.
 */
package co.dorbetor.data.entities.messaging

data class MessagePageResult(
    val links: Links,
    val data: List<Message> = listOf()
) {
    data class Links (
        val base: String,
        val prev: String? = null,
        val next: String? = null
    )
}
