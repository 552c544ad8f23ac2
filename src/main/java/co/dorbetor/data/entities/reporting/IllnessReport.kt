/*
 * Wraps a Report under the property case, which nests its three string fields one level down.
 */
package co.dorbetor.data.entities.reporting

data class IllnessReport(val case: Report) {
    /**
     * Shortcut that builds the nested Report from three strings.
     */
    constructor(onsite: String, reason: String, details: String) : this(Report(onsite, reason, details))
    data class Report(val onsite: String, val reason: String, val details: String)
}
