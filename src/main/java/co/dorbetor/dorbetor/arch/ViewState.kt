/*
 * Marker type for screen state, which CTGViewModel keeps in a StateFlow.
 */
package co.dorbetor.dorbetor.arch

interface ViewState
