package co.dorbetor.dorbetor

import javax.inject.Provider

/**
 * What the app's own Hilt singleton component hands out under [name]: one of its provider fields
 * (e.g. `providesLinkingRepositoryProvider`) or its private binding methods (e.g. `badgesDao`).
 */
@Suppress("UNCHECKED_CAST")
fun <T> CTGApp.fromGraph(name: String): T {
    val component = generatedComponent()
    component.javaClass.declaredMethods.firstOrNull { it.name == name && it.parameterCount == 0 }?.let {
        it.isAccessible = true
        return it.invoke(component) as T
    }
    val field = component.javaClass.getDeclaredField(name).apply { isAccessible = true }
    return (field.get(component) as Provider<*>).get() as T
}
