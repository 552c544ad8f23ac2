/*
 * Stores a selected location uid plus group and locality uid filters.
 */
package co.dorbetor.data.entities.intents

data class FilterCache(
    val locationUid: String?,
    val groupUids: List<String>,
    val localityUids: List<String>,
) {
    companion object {
        /**
         * Null location and both uid lists empty.
         */
        val Empty = FilterCache(null, emptyList(), emptyList())
    }
}
