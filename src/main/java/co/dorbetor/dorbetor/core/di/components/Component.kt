/*
 * Marker type for registered components, with a reified lazy lookup helper.
 */
package co.dorbetor.dorbetor.core.di.components

interface Component

inline fun <reified C : Component> components(): Lazy<C> =
  ComponentLazy(C::class)
