/*
 * Gson reads and writes these constant names as the literal JSON strings.
 */
package co.dorbetor.data.entities.vaccinations

enum class Divergence {
    exempt,
    opt_out,
    none
}
