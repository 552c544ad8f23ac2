package co.dorbetor.dorbetor

import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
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

/**
 * WorkManager is one per process, so under Robolectric it stays bound to the first test's app. This binds it to this
 * app and its worker factory; call it before taking anything that holds WorkManager from the graph.
 */
fun CTGApp.bindWorkManager() {
    WorkManagerTestInitHelper.initializeTestWorkManager(this, Configuration.Builder().setWorkerFactory(workerFactory).build())
}
