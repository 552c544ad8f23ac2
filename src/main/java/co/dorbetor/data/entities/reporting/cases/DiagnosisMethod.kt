/*
 * Lists how a case was diagnosed; toString swaps underscores for spaces before title-casing, so
 * positive_test becomes two words.
 */
package co.dorbetor.data.entities.reporting.cases

import co.dorbetor.base.extensions.titleCase

enum class DiagnosisMethod {
   self_reported,
   physician,
   positive_test,
   failed_onsite,
   exposure;

   override fun toString() =
      titleCase(name.replace("_", " "))
}
