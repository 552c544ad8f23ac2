/*
 * Holds a choice flag and a modified flag, both false by default.
 */
package co.dorbetor.illness.view

data class OnSiteChoice(
	val modified: Boolean = false,
	val choice: Boolean = false // user's choice
)
