package co.dorbetor.dorbetor.ui.cases

import co.dorbetor.data.entities.reporting.cases.Case

import com.google.gson.reflect.TypeToken

/**
 * Type token used by Gson to read a [Case].
 */
class CaseTypeToken : TypeToken<Case>()
