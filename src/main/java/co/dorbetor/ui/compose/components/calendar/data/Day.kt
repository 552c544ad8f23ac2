/*
 * Seven weekdays starting at Sunday, the same order as Calendar's day constants.
 */
package co.dorbetor.ui.compose.components.calendar.data

enum class Day {
  SUNDAY,
  MONDAY,
  TUESDAY,
  WEDNESDAY,
  THURSDAY,
  FRIDAY,
  SATURDAY;
}
