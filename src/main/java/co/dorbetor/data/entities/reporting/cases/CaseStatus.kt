/*
 * Enumerates case states and shows each one as title case, with underscores turned into spaces. It
 * also sorts the states into open and closed.
 */
package co.dorbetor.data.entities.reporting.cases

import co.dorbetor.base.extensions.titleCase

enum class CaseStatus {
   newly_detected,
   active,
   closed,
   closed_invalid;

   override fun toString() =
      titleCase(name.replace("_", " "))

   /**
    * Only newly_detected and active count as open, and isClosed is simply the negation of this.
    */
   fun isOpen() = this == newly_detected || this == active

   fun isClosed() = this.isOpen().not()

   fun toOpenOrClosed() = when(this) {
      newly_detected -> "Open Case"
      active -> "Open Case"
      closed -> "Closed Case"
      closed_invalid -> "Closed Case"
   }
}
