package co.dorbetor.dorbetor.ui.cases

import co.dorbetor.data.entities.reporting.cases.Case

import com.google.gson.reflect.TypeToken

/**
 * Submit Document's Case Token
 *
 */
class SubmitDocumentCaseToken : TypeToken<Case>()
