/*
 * Contract through which view models receive UI events of type T via process.
 */
package co.dorbetor.dorbetor.arch

interface ViewModelContract<T : ViewStateEvent> {
    fun  process(event: T)
}
