/*
 * Holds a named group of intent display rows.
 */
package co.dorbetor.data.resultentities

data class GroupedWorkIntents(val name: String,
                              val data: List<IntentDisplay>)
