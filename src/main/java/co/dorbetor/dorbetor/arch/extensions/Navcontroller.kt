/*
 * Tests whether an id is a node of the nav graph. If reading the graph throws, it installs the
 * fallback graph and tries again, and otherwise answers false.
 */
package co.dorbetor.dorbetor.arch.extensions

import androidx.navigation.NavController
import androidx.navigation.NavGraph

private fun NavController.canNavigateTo(id: Int): Boolean? {
    return try {
        graph.any { it.id == id }
    } catch (exception: Throwable) {
        null
    }
}

fun NavController.canNavigateTo(fallbackGraph: NavGraph? = null, id: Int): Boolean {
    return canNavigateTo(id) ?: let {
        fallbackGraph?.let { graph = it }
        canNavigateTo(id)
    } ?: false
}
