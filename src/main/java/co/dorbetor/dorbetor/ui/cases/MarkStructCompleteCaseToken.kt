/*
 * Gson type token that captures Case so its generic type survives erasure.
 */
package co.dorbetor.dorbetor.ui.cases

import co.dorbetor.data.entities.reporting.cases.Case
import com.google.gson.reflect.TypeToken

class MarkStructCompleteCaseToken: TypeToken<Case>()
