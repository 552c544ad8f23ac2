/*
 * Optional dose counts plus a check for whether every dose was received.
 */
package co.dorbetor.data.entities.badges

data class Metadata(
    val doses: Int? = null,
    val received: Int? = null
) {
    /**
     * False when received is null, and a null doses counts as 0; with doses 2, received 1 gives
     * false and received 2 gives true.
     */
    val hasReceivedAllDoses: Boolean
        get() = received != null && received >= (doses ?: 0)
}
