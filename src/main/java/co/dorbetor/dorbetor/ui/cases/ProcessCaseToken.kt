package co.dorbetor.dorbetor.ui.cases

import co.dorbetor.data.entities.reporting.cases.Case

import com.google.gson.reflect.TypeToken

/**
 * Process's Case Token
 *
 */
class ProcessCaseToken : TypeToken<Case>()
