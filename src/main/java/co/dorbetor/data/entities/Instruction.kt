/*
 * Holds a block of text with a title and subtitle, all three strings empty by default. Equality
 * and hashing use all three fields.
 */
package co.dorbetor.data.entities

data class Instruction (
    val title: String = "",
    val subTitle: String = "",
    val content: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Instruction) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (content != other.content) return false
        return true
    }

    /**
     * Folds the fields in the same order that equals checks them, with multiplier 31, so equal
     * instances always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }
}
