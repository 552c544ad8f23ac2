/*
 * Wraps an optional Case under the property case, which may be null.
 */
package co.dorbetor.data.entities.reporting.cases

data class CaseHolder(val case: Case?)
