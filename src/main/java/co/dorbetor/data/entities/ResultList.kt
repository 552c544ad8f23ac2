package co.dorbetor.data.entities

/**
 * Convenience class to wrap the result list
 */
data class ResultList(
    var linked: List<Result>
)
