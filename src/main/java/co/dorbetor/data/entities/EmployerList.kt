/*
 * Holds the linked employers in a list that can be reassigned.
 */
package co.dorbetor.data.entities

data class EmployerList(
        var linked: List<Employer>
)
