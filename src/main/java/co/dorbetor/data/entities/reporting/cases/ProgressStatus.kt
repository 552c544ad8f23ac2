/*
 * Lists the progress stages of a case; toString title-cases each name after replacing underscores
 * with spaces.
 */
package co.dorbetor.data.entities.reporting.cases

import co.dorbetor.base.extensions.titleCase

enum class ProgressStatus {
   observing,
   treatment,
   recovering,
   cleared;

   override fun toString() =
      titleCase(name.replace("_", " "))
}
