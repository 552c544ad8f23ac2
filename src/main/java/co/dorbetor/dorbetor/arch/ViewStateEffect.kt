/*
 * Marker type for one-off effects that CTGViewModel sends through its event emitter.
 */
package co.dorbetor.dorbetor.arch

interface ViewStateEffect
