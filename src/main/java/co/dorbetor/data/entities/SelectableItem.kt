/*
 * Pairs any value with a read-only selection flag; changing the selection means copying.
 */
package co.dorbetor.data.entities

data class SelectableItem<T>(val data: T, val isSelected: Boolean)
