package co.dorbetor.dorbetor

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

private fun roots(view: View): List<RootForTest> = when (view) {
    is RootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
}

/** The Compose nodes drawn now, after a frame and the measuring that lays out lazy lists' items, as Compose tests do. */
@OptIn(ExperimentalComposeUiApi::class)
private fun Activity.composeNodes(): List<SemanticsNode> {
    frame()
    roots(window.decorView).forEach { it.measureAndLayoutForTest() }
    return roots(window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
}

private fun SemanticsNode.labels(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

/** The texts and descriptions the activity's Compose screens show now, after a frame. */
fun Activity.composeTexts(): List<String> = composeNodes().flatMap { it.labels() }

/** Taps the Compose element that shows [label] once it is drawn and enabled, as a finger on it would. */
fun Activity.tapText(label: String) {
    var target: SemanticsNode? = null
    waitUntil {
        target = composeNodes().firstOrNull {
            SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config && label in it.labels()
        }
        target != null
    }
    target!!.config[SemanticsActions.OnClick].action!!.invoke()
}
