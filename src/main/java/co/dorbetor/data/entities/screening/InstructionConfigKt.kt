/*
 * Builds a display label from an instruction's result string.
 */
package co.dorbetor.data.entities.screening

import co.dorbetor.base.extensions.titleCase

fun InstructionConfig.resultString(): String {
    // Underscores are replaced with spaces before titleCase runs.
    return this.result.replace("_", " ").titleCase()
}
