package co.dorbetor.dorbetor.ui.cases

import co.dorbetor.data.entities.reporting.cases.Case

import com.google.gson.reflect.TypeToken

/**
 * Mark StructSeen's Case Token
 *
 */
class MarkStructSeenCaseToken : TypeToken<Case>()
