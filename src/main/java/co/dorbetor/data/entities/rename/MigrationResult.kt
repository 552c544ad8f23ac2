/*
 * Models a migration outcome: either the Success singleton or an Error that holds a string.
 */
package co.dorbetor.data.entities.rename

sealed class MigrationResult {
    object Success : MigrationResult()
    data class Error(val data: String) : MigrationResult()
}
