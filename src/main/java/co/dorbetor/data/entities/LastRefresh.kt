/*
 * Records a refresh time under an integer uid. Two records are equal only when both uid and date
 * match.
 */
package co.dorbetor.data.entities

import java.util.Date

data class LastRefresh (
    val uid: Int = 0,
    val date: Date
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastRefresh) return false
        if (uid != other.uid) return false
        if (date != other.date) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from the Int uid itself, so a uid of 2 gives 62 plus date.hashCode().
        var result = uid
        result = 31 * result + date.hashCode()
        return result
    }
}
