/*
 * Marker type for UI events that a ViewModelContract receives in process.
 */
package co.dorbetor.dorbetor.arch

interface ViewStateEvent
