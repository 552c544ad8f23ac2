/*
 * Three singleton outcomes that a linking operation can report.
 */
package co.dorbetor.data.entities.linking

sealed class LinkingResult {
    object Success : LinkingResult()
    object Duplicate : LinkingResult()
    object Missing : LinkingResult()
}
