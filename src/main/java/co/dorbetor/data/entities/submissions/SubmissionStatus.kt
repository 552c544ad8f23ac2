/*
 * Gson matches enum constants by name, so these lowercase names must match the incoming status
 * strings.
 */
package co.dorbetor.data.entities.submissions

enum class SubmissionStatus {
    pending, rejected, approved
}
