/*
 * Turns a null EmployerList into one with an empty linked list.
 */
package co.dorbetor.data.entities

fun EmployerList?.orEmpty(): EmployerList {
	return this ?: EmployerList(listOf())
}
