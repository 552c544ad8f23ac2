/*
 * A UiEffect with no data, signalling that the filter sheet should open.
 */
package co.dorbetor.ui.workintents.board

object OpenFilterSheet : UiEffect()
