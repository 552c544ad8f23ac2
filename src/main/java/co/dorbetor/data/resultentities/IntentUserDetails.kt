/*
 * Pairs a user's uid with a type string; it holds no logic.
 */
package co.dorbetor.data.resultentities

data class IntentUserDetails(val uid: String, val type: String)
