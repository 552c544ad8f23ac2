/*
 * Holds an instruction's icon as optional PNG and SVG strings, each nullable.
 */
package co.dorbetor.data.entities.reporting.cases

data class CaseInstructionIcons(
   val png: String? = null,
   val svg: String? = null
)
