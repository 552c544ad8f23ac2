/*
 * The message is the supplied property's current value followed by "not registered".
 */
package co.dorbetor.dorbetor.core.di.components

import kotlin.reflect.KProperty0

class ComponentNotRegisteredException(name: KProperty0<String?>) : RuntimeException("${name.get()} not registered")
