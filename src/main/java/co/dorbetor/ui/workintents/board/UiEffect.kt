/*
 * Sealed root of effects, so a when over them can be exhaustive.
 */
package co.dorbetor.ui.workintents.board

sealed class UiEffect
