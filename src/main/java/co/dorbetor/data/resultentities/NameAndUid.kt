/*
 * A name and uid pair with an extra map, empty by default.
 */
package co.dorbetor.data.resultentities

data class NameAndUid(val name: String, val uid: String, val data: Map<String,Any?> = emptyMap())
