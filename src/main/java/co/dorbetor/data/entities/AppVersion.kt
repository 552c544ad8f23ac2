/*
 * Stored app version code, keyed by a uid defaulting to 0.
 */
package co.dorbetor.data.entities

data class AppVersion(
    val uid: Int = 0,
    val versionCode: Int
)
