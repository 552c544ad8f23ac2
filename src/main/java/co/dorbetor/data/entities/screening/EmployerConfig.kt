/*
 * Holds an employer uid and name; both default to empty, so no-argument construction works.
 */
package co.dorbetor.data.entities.screening

data class EmployerConfig(val uid: String = "", val name: String = "")
