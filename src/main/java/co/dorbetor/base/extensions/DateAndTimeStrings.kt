/*
 * Holds a date and a time already formatted as separate strings.
 */
package co.dorbetor.base.extensions

data class DateAndTimeStrings(val date: String, val time: String)
