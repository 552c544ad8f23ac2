/*
 * Plain value holding an illness report's fields, with onsite as a Boolean and a list of
 * employers.
 */
package co.dorbetor.data.entities.reporting

data class CollatedIllnessReport(
        val onsite: Boolean,
        val reason: String,
        val employers: List<String>,
        val details: String
)
